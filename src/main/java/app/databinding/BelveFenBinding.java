package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

/**
 * Binding for R.layout.activity_change_node_id. The fragment container is required but not kept,
 * so only the root is exposed.
 */
public final class BelveFenBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  private BelveFenBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView fcvBelveFen) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BelveFenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BelveFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and then adds the view explicitly. A true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_node_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BelveFenBinding bind(@NonNull View rootView) {
    int id = R.id.fcv_change_node_id;
    FragmentContainerView fcvBelveFen = ViewBindings.findChildViewById(rootView, id);
    // A missing container fails at bind time, with the resource name in the message.
    if (fcvBelveFen == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
    return new BelveFenBinding((LinearLayoutCompat) rootView, fcvBelveFen);
  }
}
