/*
 * Forwards clicks from the pointing-mode screen to static handlers on JalnoTiaFragment, passing
 * the fragment captured at construction along with the clicked view.
 */
package app.jalnotia;

import android.view.View;

import com.brivano.loadsensing.wsapp.ui.screens.laserpointingmode.JalnoTiaFragment;

// Click listener whose behaviour is selected by mode.
public final class PointingClickListener implements View.OnClickListener {

    public final int mode;

    public final JalnoTiaFragment fragment;

    public PointingClickListener(JalnoTiaFragment jalnoTiaFragment, int mode) {
        this.mode    = mode;
        this.fragment = jalnoTiaFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        JalnoTiaFragment fragment = this.fragment;
        // Only mode 0 means set pointing mode; every other value, not just 1, is handled as the
        // close button.
        switch (mode) {
            case 0:
                JalnoTiaFragment.onSetPointingModeClicked(fragment, view);
                return;
            default:
                JalnoTiaFragment.onCloseClicked(fragment, view);
        }
    }
}
