/*
 * Spinner listener that records the selected position in the fragment's view model and flags the
 * configuration as changed, whatever position was picked.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.AdapterView;

import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;

import com.brivano.loadsensing.wsapp.ui.fragments.AdvancedRadioOptionsFragment;

public final class AdvancedRadioOptionsSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AdvancedRadioOptionsFragment fragment;

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public AdvancedRadioOptionsSpinnerListener(AdvancedRadioOptionsFragment advancedRadioOptionsFragment) {
        this.fragment = advancedRadioOptionsFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        ConfigState configState = this.fragment.viewModel;
        configState.hasChanges = Boolean.TRUE;
        // Stores the raw index, not the item, so the value only has meaning against the adapter
        // that filled the spinner.
        configState.selectedPosition = i;
    }
}
