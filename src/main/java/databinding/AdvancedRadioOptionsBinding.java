/*
 * Finds the nine views of fragment_advanced_radio_options under a LinearLayout root and holds them
 * as typed fields. The inflate methods create the view tree and hand it to bind. bind looks up
 * each view by id in a fixed order and either builds the binding or throws, naming the first id it
 * did not find. Callers use getRoot to place the tree and use the fields to read or change the
 * switches and spinners.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivano.loadsensing.wsapp.dataharvest.R;

/**
 * Holds the views of fragment_advanced_radio_options.
 */
public final class AdvancedRadioOptionsBinding implements ViewBinding {
  /**
   * Root of the tree that bind was given; getRoot returns it as is.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat adrLayout;

  @NonNull
  public final SwitchCompat adrSwitch;

  @NonNull
  public final LinearLayoutCompat channelGroupLayout;

  @NonNull
  public final Spinner channelGroupSpinner;

  @NonNull
  public final LinearLayoutCompat etsiLayout;

  @NonNull
  public final SwitchCompat etsiSwitch;

  @NonNull
  public final Spinner spreadFactorSpinner;

  @NonNull
  public final LinearLayoutCompat txPowerLayout;

  @NonNull
  public final Spinner txPowerSpinner;

  private AdvancedRadioOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat adrLayout,
      @NonNull SwitchCompat adrSwitch,
      @NonNull LinearLayoutCompat channelGroupLayout,
      @NonNull Spinner channelGroupSpinner,
      @NonNull LinearLayoutCompat etsiLayout,
      @NonNull SwitchCompat etsiSwitch,
      @NonNull Spinner spreadFactorSpinner,
      @NonNull LinearLayoutCompat txPowerLayout,
      @NonNull Spinner txPowerSpinner) {
    this.rootView = rootView;
    this.adrLayout = adrLayout;
    this.adrSwitch = adrSwitch;
    this.channelGroupLayout = channelGroupLayout;
    this.channelGroupSpinner = channelGroupSpinner;
    this.etsiLayout = etsiLayout;
    this.etsiSwitch = etsiSwitch;
    this.spreadFactorSpinner = spreadFactorSpinner;
    this.txPowerLayout = txPowerLayout;
    this.txPowerSpinner = txPowerSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedRadioOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout params are dropped when inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedRadioOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still size the root from its layout params;
    // addView then attaches it when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_advanced_radio_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedRadioOptionsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.adr_layout;
      // findChildViewById searches only below rootView, so the root's own id never matches.
      LinearLayoutCompat adrLayout = ViewBindings.findChildViewById(rootView, id);
      if (adrLayout == null) {
        break missingId;
      }

      id = R.id.adr_switch;
      SwitchCompat adrSwitch = ViewBindings.findChildViewById(rootView, id);
      if (adrSwitch == null) {
        break missingId;
      }

      id = R.id.channel_group_layout;
      LinearLayoutCompat channelGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelGroupLayout == null) {
        break missingId;
      }

      id = R.id.channel_group_spinner;
      Spinner channelGroupSpinner = ViewBindings.findChildViewById(rootView, id);
      if (channelGroupSpinner == null) {
        break missingId;
      }

      id = R.id.etsi_layout;
      LinearLayoutCompat etsiLayout = ViewBindings.findChildViewById(rootView, id);
      if (etsiLayout == null) {
        break missingId;
      }

      id = R.id.etsi_switch;
      SwitchCompat etsiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (etsiSwitch == null) {
        break missingId;
      }

      id = R.id.spread_factor_spinner;
      Spinner spreadFactorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (spreadFactorSpinner == null) {
        break missingId;
      }

      id = R.id.tx_power_layout;
      LinearLayoutCompat txPowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (txPowerLayout == null) {
        break missingId;
      }

      id = R.id.tx_power_spinner;
      Spinner txPowerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (txPowerSpinner == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AdvancedRadioOptionsBinding((LinearLayout) rootView, adrLayout, adrSwitch, channelGroupLayout, channelGroupSpinner, etsiLayout, etsiSwitch, spreadFactorSpinner, txPowerLayout, txPowerSpinner);
    }
    // Lookups run in field order, so if both adr_switch and etsi_switch are absent, the message
    // names adr_switch, the one tried first.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning a partial binding, so every field is
    // non-null whenever a binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
