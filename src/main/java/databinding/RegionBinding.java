/*
 * Binds the region fragment layout: a RecyclerView list and its title text. inflate builds the
 * tree, and bind looks up rv_region and then tv_region_title. It returns a binding with both or
 * throws a NullPointerException that names the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivano.loadsensing.wsapp.dataharvest.R;

/**
 * Holds the views of fragment_region: a title over the list of radio regions.
 */
public final class RegionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView regionList;

  @NonNull
  public final TextView title;

  private RegionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView regionList,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.regionList = regionList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own LinearLayout; parent only lends layout
    // params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup so the failure path below can report it; the list is
    // checked before the title.
    missingId: {
      id = R.id.rv_region;
      RecyclerView regionList = ViewBindings.findChildViewById(rootView, id);
      if (regionList == null) {
        break missingId;
      }

      id = R.id.tv_region_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException for a View that is not a LinearLayout.
      return new RegionBinding((LinearLayout) rootView, regionList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
