/*
 * Binds the fragment_cmt_cloud_type layout, whose only required child is the rv_cmt_cloud_type
 * list. inflate produces the root and bind finds the list, throwing with the id's resource name
 * when the list is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class CmtCloudTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCmtCloudType;

  private CmtCloudTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCmtCloudType) {
    this.rootView = rootView;
    this.rvCmtCloudType = rvCmtCloudType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmtCloudTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmtCloudTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. The parent
    // receives it through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cmt_cloud_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmtCloudTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_cmt_cloud_type;
      RecyclerView rvCmtCloudType = ViewBindings.findChildViewById(rootView, id);
      if (rvCmtCloudType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CmtCloudTypeBinding((LinearLayout) rootView, rvCmtCloudType);
    }
    // Reached only through the break above, when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
