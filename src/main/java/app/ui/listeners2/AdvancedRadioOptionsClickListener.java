/*
 * Click listener that sends a view click to AdvancedRadioOptionsFragment's next or previous
 * handler, chosen by the action given at construction.
 */
package app.ui.listeners2;

import android.view.View;

import com.brivano.loadsensing.wsapp.ui.fragments.AdvancedRadioOptionsFragment;

public final class AdvancedRadioOptionsClickListener implements View.OnClickListener {
    /**
     * 0 means next; any other value, not only 1, means previous.
     */
    public final int action;
    public final AdvancedRadioOptionsFragment fragment;

    public AdvancedRadioOptionsClickListener(AdvancedRadioOptionsFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AdvancedRadioOptionsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                AdvancedRadioOptionsFragment.forwardNextClick(fragment, view);
                return;
            default:
                AdvancedRadioOptionsFragment.forwardPreviousClick(fragment, view);
                return;
        }
    }
}
