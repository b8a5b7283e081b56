/*
 * Sends a click on one of the reporting-period step's wizard buttons to the fragment handler
 * chosen by the action code. The code is fixed at construction, so each listener always does the
 * same thing.
 */
package listeners;

import android.view.View;

import com.brivano.loadsensing.wsapp.ui.fragments.SamplingRateFragment;

/**
 * The wizard buttons on the reporting-period step: 0 cancel, 1 next, any other value previous.
 */
public final class SamplingRateClickListener implements View.OnClickListener {
    public final SamplingRateFragment fragment;
    public final int action;

    public SamplingRateClickListener(SamplingRateFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                SamplingRateFragment.onCancelButtonClick(fragment, view);
                return;
            case 1:
                SamplingRateFragment.onNextButtonClick(fragment, view);
                return;
            // Any code other than 0 or 1, such as 2 or -1, acts as previous instead of failing.
            default:
                SamplingRateFragment.onPreviousButtonClick(fragment, view);
        }
    }
}
