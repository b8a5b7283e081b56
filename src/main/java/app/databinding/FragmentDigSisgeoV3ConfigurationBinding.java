/*
 * Binds fragment_dig_sisgeo_v3_configuration, a screen with a ConstraintLayout root. bind requires
 * thirteen child views to be present and checks them one by one in the order written. The binding
 * keeps only six of them, plus the root, as public fields, and the rest are checked and then
 * dropped. inflate funnels into bind, so a layout edit that removes or renames any of the thirteen
 * ids makes both paths throw.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class FragmentDigSisgeoV3ConfigurationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names here differ from the layout ids. This field comes from tiAddressDelay,
   * powerSupplyLayout from til_power_supply, powerSupplyTh from etPowerSupplyTh,
   * powerSupplyThSwitch from swPowerSupplyTh, powerSupplyThUnits from etPowerSupplyThUnits and
   * warmingDelayInput from tiWarmingDelay.
   */
  @NonNull
  public final TextInputEditText addressDelayInput;

  @NonNull
  public final TextInputLayout powerSupplyLayout;

  @NonNull
  public final TextInputEditText powerSupplyTh;

  @NonNull
  public final SwitchMaterial powerSupplyThSwitch;

  /**
   * Typed as TextView, so the etPowerSupplyThUnits view may be any TextView subclass.
   */
  @NonNull
  public final TextView powerSupplyThUnits;

  @NonNull
  public final TextInputEditText warmingDelayInput;

  /**
   * Takes all thirteen looked-up views so bind can pass them straight through, but stores only the
   * six that have fields. The others are here only to show that the layout still contains them.
   */
  private FragmentDigSisgeoV3ConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressesListContainer, @NonNull TextInputEditText powerSupplyTh,
      @NonNull TextView powerSupplyThUnits, @NonNull LinearLayoutCompat linearSettings,
      @NonNull LinearLayoutCompat llcWarmup, @NonNull LinearLayoutCompat llcWarmupTime,
      @NonNull SwitchMaterial powerSupplyThSwitch, @NonNull TextInputEditText addressDelayInput,
      @NonNull TextInputEditText warmingDelayInput, @NonNull TextInputLayout addressDelayLayout,
      @NonNull TextInputLayout powerSupplyLayout, @NonNull TextInputLayout warmupTimeLayout,
      @NonNull View warningSeparator) {
    this.rootView = rootView;
    this.addressDelayInput = addressDelayInput;
    this.powerSupplyLayout = powerSupplyLayout;
    this.powerSupplyTh = powerSupplyTh;
    this.powerSupplyThSwitch = powerSupplyThSwitch;
    this.powerSupplyThUnits = powerSupplyThUnits;
    this.warmingDelayInput = warmingDelayInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigSisgeoV3ConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigSisgeoV3ConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params for that parent.
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_dig_sisgeo_v3_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigSisgeoV3ConfigurationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Example: if the first seven ids are present and tiAddressDelay is absent, id is
    // R.id.tiAddressDelay at the break. The message then names <package>:id/tiAddressDelay, and
    // the five later lookups are skipped.
    missingId: {
      id = R.id.addressesListContainer;
      LinearLayout addressesListContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressesListContainer == null) {
        break missingId;
      }

      id = R.id.etPowerSupplyTh;
      TextInputEditText powerSupplyTh = ViewBindings.findChildViewById(rootView, id);
      if (powerSupplyTh == null) {
        break missingId;
      }

      id = R.id.etPowerSupplyThUnits;
      TextView powerSupplyThUnits = ViewBindings.findChildViewById(rootView, id);
      if (powerSupplyThUnits == null) {
        break missingId;
      }

      id = R.id.linearSettings;
      LinearLayoutCompat linearSettings = ViewBindings.findChildViewById(rootView, id);
      if (linearSettings == null) {
        break missingId;
      }

      id = R.id.llc_warmup;
      LinearLayoutCompat llcWarmup = ViewBindings.findChildViewById(rootView, id);
      if (llcWarmup == null) {
        break missingId;
      }

      // llc_warmup_time is also required by the pico channel binding. Ids are shared across
      // layouts, but each lookup searches only this root.
      id = R.id.llc_warmup_time;
      LinearLayoutCompat llcWarmupTime = ViewBindings.findChildViewById(rootView, id);
      if (llcWarmupTime == null) {
        break missingId;
      }

      id = R.id.swPowerSupplyTh;
      SwitchMaterial powerSupplyThSwitch = ViewBindings.findChildViewById(rootView, id);
      if (powerSupplyThSwitch == null) {
        break missingId;
      }

      id = R.id.tiAddressDelay;
      TextInputEditText addressDelayInput = ViewBindings.findChildViewById(rootView, id);
      if (addressDelayInput == null) {
        break missingId;
      }

      id = R.id.tiWarmingDelay;
      TextInputEditText warmingDelayInput = ViewBindings.findChildViewById(rootView, id);
      if (warmingDelayInput == null) {
        break missingId;
      }

      id = R.id.til_address_delay;
      TextInputLayout addressDelayLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressDelayLayout == null) {
        break missingId;
      }

      id = R.id.til_power_supply;
      TextInputLayout powerSupplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (powerSupplyLayout == null) {
        break missingId;
      }

      id = R.id.til_warmup_time;
      TextInputLayout warmupTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (warmupTimeLayout == null) {
        break missingId;
      }

      // A plain View is enough here, so a view of any type with this id passes the check.
      id = R.id.warningSeparator;
      View warningSeparator = ViewBindings.findChildViewById(rootView, id);
      if (warningSeparator == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. Any other root type throws ClassCastException
      // even when all thirteen children exist.
      return new FragmentDigSisgeoV3ConfigurationBinding((ConstraintLayout) rootView,
          addressesListContainer, powerSupplyTh, powerSupplyThUnits, linearSettings, llcWarmup,
          llcWarmupTime, powerSupplyThSwitch, addressDelayInput, warmingDelayInput,
          addressDelayLayout, powerSupplyLayout, warmupTimeLayout, warningSeparator);
    }
    // getResourceName yields the package:id/name form, so the message identifies the exact view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
