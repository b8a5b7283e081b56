/*
 * Checks an inflated ConstraintLayout tree for seven children: a LinearLayout, a
 * TextInputEditText, a TextView, a LinearLayoutCompat, a SwitchMaterial, a TextInputLayout and a
 * separator View. It exposes all of them except the LinearLayout. bind walks the seven ids in a
 * fixed sequence and throws a NullPointerException with the first missing id's resource name, and
 * inflate always routes through bind. Callers receive typed Material widgets rather than plain
 * views, so they can use the switch, text input layout and edit text APIs directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class FragmentDigGenericModbusConfigurationBinding implements androidx.viewbinding.ViewBinding {
  public final TextInputEditText etPowerSupplyTh;

  /**
   * Despite the et prefix this is a TextView, not an editable field.
   */
  public final TextView etPowerSupplyThUnits;

  public final LinearLayoutCompat llPowerSupplyThreshold;

  public final SwitchMaterial swPowerSupplyTh;

  /**
   * Found under the snake_case id til_power_supply, while the other ids in this layout are
   * camelCase.
   */
  public final TextInputLayout tilPowerSupply;

  public final View viewSeparator;

  public final ConstraintLayout rootView;

  private FragmentDigGenericModbusConfigurationBinding(ConstraintLayout rootView,
      LinearLayout addressesListContainerGmm, TextInputEditText etPowerSupplyTh,
      TextView etPowerSupplyThUnits, LinearLayoutCompat llPowerSupplyThreshold,
      SwitchMaterial swPowerSupplyTh, TextInputLayout tilPowerSupply, View viewSeparator) {
    this.rootView = rootView;
    this.etPowerSupplyTh = etPowerSupplyTh;
    this.etPowerSupplyThUnits = etPowerSupplyThUnits;
    this.llPowerSupplyThreshold = llPowerSupplyThreshold;
    this.swPowerSupplyTh = swPowerSupplyTh;
    this.tilPowerSupply = tilPowerSupply;
    this.viewSeparator = viewSeparator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDigGenericModbusConfigurationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDigGenericModbusConfigurationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added to parent when asked, so parent may be null
    // only if attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_dig_generic_modbus_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDigGenericModbusConfigurationBinding bind(View rootView) {
    int id;
    missingId: {
      // First lookup: a missing container is reported before any of the other widgets are checked.
      id = R.id.addressesListContainerGmm;
      LinearLayout addressesListContainerGmm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressesListContainerGmm == null) {
        break missingId;
      }

      id = R.id.etPowerSupplyTh;
      TextInputEditText etPowerSupplyTh = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etPowerSupplyTh == null) {
        break missingId;
      }

      id = R.id.etPowerSupplyThUnits;
      TextView etPowerSupplyThUnits = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etPowerSupplyThUnits == null) {
        break missingId;
      }

      id = R.id.llPowerSupplyThreshold;
      LinearLayoutCompat llPowerSupplyThreshold = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llPowerSupplyThreshold == null) {
        break missingId;
      }

      id = R.id.swPowerSupplyTh;
      // The lookup's result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException here rather than the missing-view error.
      SwitchMaterial swPowerSupplyTh = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swPowerSupplyTh == null) {
        break missingId;
      }

      id = R.id.til_power_supply;
      TextInputLayout tilPowerSupply = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tilPowerSupply == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, so every exposed field is non-null.
      return new FragmentDigGenericModbusConfigurationBinding((ConstraintLayout) rootView,
          addressesListContainerGmm, etPowerSupplyTh, etPowerSupplyThUnits, llPowerSupplyThreshold,
          swPowerSupplyTh, tilPowerSupply, viewSeparator);
    }
    // If the layout lacks swPowerSupplyTh, the four earlier lookups pass and the message names
    // swPowerSupplyTh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
