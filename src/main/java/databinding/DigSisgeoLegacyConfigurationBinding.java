/*
 * Gives typed access to the views of the legacy DIG configuration layout. These are a power-supply
 * checkbox with its label, unit and threshold field, plus the address and warming delay fields.
 * The inflate overloads create the tree and pass its root to bind, which checks seven ids in a
 * fixed order. It builds the binding only if each is found; otherwise it throws naming the id that
 * failed. The address list container counts among the seven but is dropped by the constructor, so
 * the binding holds six child views plus the root.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.brivano.loadsensing.wsapp.dataharvest.R;

/**
 * Binding for fragment_dig_sisgeo_legacy_configuration. addressesListContainer must exist, but it
 * is not kept as a field.
 */
public final class DigSisgeoLegacyConfigurationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbPowerSupply;

  @NonNull
  public final TextInputEditText etAddressDelay;

  @NonNull
  public final TextInputEditText etPowerSupplyThreshold;

  @NonNull
  public final TextInputEditText etWarmingDelay;

  @NonNull
  public final TextView tvPowerSupplyLabel;

  @NonNull
  public final TextView tvPowerSupplyUnit;

  /**
   * Takes addressesListContainer as its second argument but assigns no field from it.
   */
  private DigSisgeoLegacyConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressesListContainer, @NonNull MaterialCheckBox cbPowerSupply,
      @NonNull TextInputEditText etAddressDelay, @NonNull TextInputEditText etPowerSupplyThreshold,
      @NonNull TextInputEditText etWarmingDelay, @NonNull TextView tvPowerSupplyLabel,
      @NonNull TextView tvPowerSupplyUnit) {
    this.rootView = rootView;
    this.cbPowerSupply = cbPowerSupply;
    this.etAddressDelay = etAddressDelay;
    this.etPowerSupplyThreshold = etPowerSupplyThreshold;
    this.etWarmingDelay = etWarmingDelay;
    this.tvPowerSupplyLabel = tvPowerSupplyLabel;
    this.tvPowerSupplyUnit = tvPowerSupplyUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigSisgeoLegacyConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigSisgeoLegacyConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout's root rather than parent.
    // Calling with attachToParent true and a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dig_sisgeo_legacy_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigSisgeoLegacyConfigurationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is checked first, so a layout lacking it and other views reports
      // addressesListContainer.
      id = R.id.addressesListContainer;
      LinearLayout addressesListContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressesListContainer == null) {
        break missingId;
      }

      id = R.id.cbPowerSupply;
      MaterialCheckBox cbPowerSupply = ViewBindings.findChildViewById(rootView, id);
      if (cbPowerSupply == null) {
        break missingId;
      }

      id = R.id.etAddressDelay;
      TextInputEditText etAddressDelay = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDelay == null) {
        break missingId;
      }

      id = R.id.etPowerSupplyThreshold;
      TextInputEditText etPowerSupplyThreshold = ViewBindings.findChildViewById(rootView, id);
      if (etPowerSupplyThreshold == null) {
        break missingId;
      }

      id = R.id.etWarmingDelay;
      TextInputEditText etWarmingDelay = ViewBindings.findChildViewById(rootView, id);
      if (etWarmingDelay == null) {
        break missingId;
      }

      id = R.id.tvPowerSupplyLabel;
      TextView tvPowerSupplyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerSupplyLabel == null) {
        break missingId;
      }

      id = R.id.tvPowerSupplyUnit;
      TextView tvPowerSupplyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerSupplyUnit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a View of another type passed to
      // bind throws ClassCastException here.
      return new DigSisgeoLegacyConfigurationBinding((ConstraintLayout) rootView,
          addressesListContainer, cbPowerSupply, etAddressDelay, etPowerSupplyThreshold,
          etWarmingDelay, tvPowerSupplyLabel, tvPowerSupplyUnit);
    }
    // For example, if etWarmingDelay is absent, id still holds R.id.etWarmingDelay and the message
    // ends with the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
