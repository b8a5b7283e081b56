/*
 * Runnable that, when run, calls one of two next-button refresh routines on CloudV2LoginFragment;
 * it holds no state beyond the fragment and the action, so one instance can be run repeatedly.
 */
package app.ui.listeners2;

import com.brivano.loadsensing.wsapp.ui.fragments.CloudV2LoginFragment;

public final class CloudV2LoginRunnable implements Runnable {
    /**
     * 0 selects refreshNextButton; any other value selects refreshNextButtonEnabled.
     */
    public final int action;
    public final CloudV2LoginFragment fragment;

    public CloudV2LoginRunnable(CloudV2LoginFragment cloudV2LoginFragment, int i) {
        this.action = i;
        this.fragment = cloudV2LoginFragment;
    }

    @Override
    public final void run() {
        int i = this.action;
        CloudV2LoginFragment cloudV2LoginFragment = this.fragment;
        switch (i) {
            case 0:
                CloudV2LoginFragment.refreshNextButton(cloudV2LoginFragment);
                return;
            default:
                CloudV2LoginFragment.refreshNextButtonEnabled(cloudV2LoginFragment);
                return;
        }
    }
}
