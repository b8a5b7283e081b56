/*
 * Routes checked-state changes of compound buttons to one of two static forwarders on
 * AdvancedRadioOptionsFragment, passing along the button and its new state; the kind fixed at
 * construction picks the forwarder.
 */
package app.ui.listeners2;

import android.widget.CompoundButton;

import com.brivano.loadsensing.wsapp.ui.fragments.AdvancedRadioOptionsFragment;

public final class AdvancedRadioOptionsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the ETSI forwarder; every other value, e.g. 1 or 7, falls to the ADR forwarder.
     */
    public final int kind;
    public final AdvancedRadioOptionsFragment fragment;

    public AdvancedRadioOptionsCheckedListener(AdvancedRadioOptionsFragment advancedRadioOptionsFragment, int i) {
        this.kind = i;
        this.fragment = advancedRadioOptionsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        AdvancedRadioOptionsFragment advancedRadioOptionsFragment = this.fragment;
        switch (i) {
            case 0:
                AdvancedRadioOptionsFragment.forwardEtsiSwitchChanged(advancedRadioOptionsFragment, compoundButton, z);
                return;
            default:
                AdvancedRadioOptionsFragment.forwardAdrSwitchChanged(advancedRadioOptionsFragment, compoundButton, z);
                return;
        }
    }
}
