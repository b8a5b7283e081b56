/*
 * Spinner listener that copies the tx-power string at the selected position from the fragment's
 * adapter into its view model and marks the configuration as changed.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.AdapterView;

import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;

import com.brivano.loadsensing.wsapp.ui.fragments.AdvancedRadioOptionsFragment;

public final class AdvancedRadioOptionsItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final AdvancedRadioOptionsFragment fragment;

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public AdvancedRadioOptionsItemSelectedListener(AdvancedRadioOptionsFragment advancedRadioOptionsFragment) {
        this.fragment = advancedRadioOptionsFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        ConfigState configState = this.fragment.viewModel;
        // Set on every selection, the first one included, unlike the counting spread-factor
        // listener.
        configState.hasChanges = Boolean.TRUE;
        configState.txPower = (String) this.fragment.txPowerAdapter.getItem(i);
    }
}
