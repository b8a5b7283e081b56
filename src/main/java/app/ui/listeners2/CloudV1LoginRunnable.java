/*
 * Runnable that turns the login fragment's next button on or off when run; the action given at
 * construction picks which, so toggling both ways takes two instances.
 */
package app.ui.listeners2;

import com.brivano.loadsensing.wsapp.ui.fragments.CloudV1LoginFragment;

public final class CloudV1LoginRunnable implements Runnable {
    /**
     * 0 enables; any other value disables.
     */
    public final int action;
    public final CloudV1LoginFragment fragment;

    public CloudV1LoginRunnable(CloudV1LoginFragment cloudV1LoginFragment, int i) {
        this.action = i;
        this.fragment = cloudV1LoginFragment;
    }

    @Override
    public final void run() {
        int i = this.action;
        CloudV1LoginFragment cloudV1LoginFragment = this.fragment;
        switch (i) {
            case 0:
                CloudV1LoginFragment.forwardEnableNextButton(cloudV1LoginFragment);
                return;
            default:
                CloudV1LoginFragment.forwardDisableNextButton(cloudV1LoginFragment);
                return;
        }
    }
}
