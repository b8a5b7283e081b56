/*
 * Gives typed access to the views of the Geoflex DIG configuration layout: an auto-setup button
 * and a power-supply threshold group made of a switch, input, label and unit. inflate creates the
 * view tree, and bind resolves six ids in order. It returns a binding when all are present and
 * otherwise throws with the name of the first missing id. The address list container is among the
 * required ids, but the constructor keeps no reference to it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.brivano.loadsensing.wsapp.dataharvest.R;

/**
 * Binding for fragment_dig_geoflex_configuration. addressesListContainer must exist, but it is not
 * kept as a field.
 */
public final class FragmentDigGeoflexConfigurationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton autoSetupButton;

  @NonNull
  public final TextInputEditText powerSupplyThresholdInput;

  @NonNull
  public final TextView powerSupplyThresholdLabel;

  @NonNull
  public final SwitchMaterial powerSupplyThresholdSwitch;

  @NonNull
  public final TextView powerSupplyThresholdUnit;

  /**
   * addressesListContainer arrives here but is not assigned; the other five child views and the
   * root become public final fields.
   */
  private FragmentDigGeoflexConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressesListContainer, @NonNull MaterialButton autoSetupButton,
      @NonNull TextInputEditText powerSupplyThresholdInput,
      @NonNull TextView powerSupplyThresholdLabel,
      @NonNull SwitchMaterial powerSupplyThresholdSwitch,
      @NonNull TextView powerSupplyThresholdUnit) {
    this.rootView = rootView;
    this.autoSetupButton = autoSetupButton;
    this.powerSupplyThresholdInput = powerSupplyThresholdInput;
    this.powerSupplyThresholdLabel = powerSupplyThresholdLabel;
    this.powerSupplyThresholdSwitch = powerSupplyThresholdSwitch;
    this.powerSupplyThresholdUnit = powerSupplyThresholdUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigGeoflexConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the inflated root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigGeoflexConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so root is the layout's ConstraintLayout, not parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_dig_geoflex_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigGeoflexConfigurationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first null, so later ids are not searched; for example, with
    // autoSetupButton missing, the four threshold views are never looked up.
    missingId: {
      id = R.id.addressesListContainer;
      LinearLayout addressesListContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressesListContainer == null) {
        break missingId;
      }

      id = R.id.autoSetupButton;
      MaterialButton autoSetupButton = ViewBindings.findChildViewById(rootView, id);
      if (autoSetupButton == null) {
        break missingId;
      }

      id = R.id.powerSupplyThresholdInput;
      TextInputEditText powerSupplyThresholdInput = ViewBindings.findChildViewById(rootView, id);
      if (powerSupplyThresholdInput == null) {
        break missingId;
      }

      id = R.id.powerSupplyThresholdLabel;
      TextView powerSupplyThresholdLabel = ViewBindings.findChildViewById(rootView, id);
      if (powerSupplyThresholdLabel == null) {
        break missingId;
      }

      id = R.id.powerSupplyThresholdSwitch;
      SwitchMaterial powerSupplyThresholdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (powerSupplyThresholdSwitch == null) {
        break missingId;
      }

      id = R.id.powerSupplyThresholdUnit;
      TextView powerSupplyThresholdUnit = ViewBindings.findChildViewById(rootView, id);
      if (powerSupplyThresholdUnit == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentDigGeoflexConfigurationBinding((ConstraintLayout) rootView,
          addressesListContainer, autoSetupButton, powerSupplyThresholdInput,
          powerSupplyThresholdLabel, powerSupplyThresholdSwitch, powerSupplyThresholdUnit);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // NullPointerException signals a layout that no longer matches this binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
