/*
 * Binds the Geosense DIG configuration layout, whose only checked child is the address list
 * container. inflate builds the tree and passes its root to bind. bind throws with that id's name
 * when the container is absent and otherwise wraps the root cast to ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

/**
 * Binding for fragment_dig_geosense_configuration. Only the root is exposed; addressesListContainer
 * must exist, since bind throws without it.
 */
public final class FragmentDigGeosenseConfigurationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private FragmentDigGeosenseConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressesListContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigGeosenseConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigGeosenseConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's root. The parent, if any, only supplies
    // layout params until addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dig_geosense_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigGeosenseConfigurationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addressesListContainer;
      LinearLayout addressesListContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressesListContainer == null) {
        break missingId;
      }

      // A rootView that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentDigGeosenseConfigurationBinding((ConstraintLayout) rootView,
          addressesListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
