/*
 * Binds the MDT configuration layout, a ConstraintLayout root, and exposes only the enable switch.
 * bind checks three children in a fixed order: linearEnabled, swEnabled, viewSeparator. The first
 * one absent ends the lookup with a NullPointerException naming it, so the layout must keep all
 * three ids even though only the switch becomes a field. Both inflate overloads end in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class DigMdtConfigurationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial swEnabled;

  /**
   * Receives every view bind checked, but stores only the root and the switch.
   */
  private DigMdtConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat linearEnabled, @NonNull SwitchMaterial swEnabled,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.swEnabled = swEnabled;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigMdtConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigMdtConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dig_mdt_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigMdtConfigurationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if swEnabled is missing, id already holds R.id.swEnabled when the block is left, so
    // the message names swEnabled and viewSeparator is never searched.
    missingId: {
      id = R.id.linearEnabled;
      LinearLayoutCompat linearEnabled = ViewBindings.findChildViewById(rootView, id);
      if (linearEnabled == null) {
        break missingId;
      }

      id = R.id.swEnabled;
      SwitchMaterial swEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swEnabled == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new DigMdtConfigurationBinding((ConstraintLayout) rootView, linearEnabled, swEnabled,
          viewSeparator);
    }
    // Converts the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
