/*
 * Binds fragment_dig_rst_configuration, exposing only the root and the switch stored in ipiSwitch.
 * inflate builds the tree and hands its root to bind. bind checks six children in a fixed order,
 * and any one of them missing ends in a NullPointerException that names its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class DigRstConfigurationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under R.id.swIpi; the field name differs from the id, so searching the layout for
   * this field's name will not find it.
   */
  @NonNull
  public final SwitchMaterial ipiSwitch;

  /**
   * Only bind calls this, after all six lookups succeeded; of the views passed in, only the switch
   * is kept beyond construction.
   */
  private DigRstConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressesListContainer, @NonNull ImageView ivInfo,
      @NonNull LinearLayout linearIpi, @NonNull SwitchMaterial ipiSwitch,
      @NonNull TextView tvLowPower, @NonNull View viewSeparator2) {
    this.rootView = rootView;
    this.ipiSwitch = ipiSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigRstConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigRstConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives this layout's root; attaching, when
    // requested, is done afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_dig_rst_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigRstConfigurationBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each search, so a break leaves it naming the first missing view. For
    // example, if swIpi is absent, the container, icon and linearIpi lookups pass, and the error
    // names swIpi.
    missingId: {
      id = R.id.addressesListContainer;
      LinearLayout addressesListContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressesListContainer == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.linearIpi;
      LinearLayout linearIpi = ViewBindings.findChildViewById(rootView, id);
      if (linearIpi == null) {
        break missingId;
      }

      id = R.id.swIpi;
      SwitchMaterial ipiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ipiSwitch == null) {
        break missingId;
      }

      id = R.id.tvLowPower;
      TextView tvLowPower = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPower == null) {
        break missingId;
      }

      id = R.id.viewSeparator2;
      View viewSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator2 == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; a different root fails with
      // ClassCastException.
      return new DigRstConfigurationBinding((ConstraintLayout) rootView, addressesListContainer,
          ivInfo, linearIpi, ipiSwitch, tvLowPower, viewSeparator2);
    }
    // Only reached by a break; the message carries the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
