/*
 * Spinner listener that stores the picked spread-factor string in the fragment's view model and
 * counts selections in a caller-supplied array, so the earliest selection does not flag unsaved
 * changes.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.AdapterView;

import com.brivano.loadsensing.wsapp.ui.fragments.AdvancedRadioOptionsFragment;

public final class AdvancedRadioOptionsCountingItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final AdvancedRadioOptionsFragment fragment;
    /**
     * Single-slot counter shared by reference with its creator; index 0 must exist, and resetting
     * it to 0 makes the next selection count as the first again.
     */
    public final int[] selectionCount;

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public AdvancedRadioOptionsCountingItemSelectedListener(AdvancedRadioOptionsFragment advancedRadioOptionsFragment, int[] iArr) {
        this.fragment = advancedRadioOptionsFragment;
        this.selectionCount = iArr;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        int[] iArr = this.selectionCount;
        // First call raises 0 to 1 and leaves hasChanges alone; the second raises it to 2 and sets
        // it TRUE.
        iArr[0] = iArr[0] + 1;
        // Only selections after the first one mark the settings as changed
        if (iArr[0] > 1) {
            this.fragment.viewModel.hasChanges = Boolean.TRUE;
        }
        this.fragment.viewModel.spreadFactor = (String) this.fragment.spreadFactorAdapter.getItem(i);
    }
}
