/*
 * Wraps the activity_set_last_config layout, whose root is a LinearLayoutCompat, in a ViewBinding.
 * The inflate overloads inflate the layout, optionally add it to a parent and pass the root to
 * bind. bind builds the binding only if a child with id fcv_set_last_config exists; otherwise it
 * throws a NullPointerException naming that resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySetLastConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Private, so an instance exists only after bind has found the required fragment container.
   */
  private ActivitySetLastConfigBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView fcvSetLastConfig) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLastConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLastConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, so bind receives the right view. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_set_last_config, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetLastConfigBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break out of this labeled block leaves id on the
    // view that was not found.
    missingId: {
      id = R.id.fcv_set_last_config;
      FragmentContainerView fcvSetLastConfig = ViewBindings.findChildViewById(rootView, id);
      if (fcvSetLastConfig == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; binding any other view type
      // throws ClassCastException.
      return new ActivitySetLastConfigBinding((LinearLayoutCompat) rootView, fcvSetLastConfig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
