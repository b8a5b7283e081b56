/*
 * Click listener that forwards a view click to CloudV1LoginFragment's previous, cancel or next
 * handler, depending on the action set at construction.
 */
package app.ui.listeners2;

import android.view.View;

import com.brivano.loadsensing.wsapp.ui.fragments.CloudV1LoginFragment;

public final class CloudV1LoginClickListener implements View.OnClickListener {
    /**
     * 0 is previous, 1 is cancel, and every other value, e.g. 2 or -1, is next.
     */
    public final int action;
    public final CloudV1LoginFragment fragment;

    public CloudV1LoginClickListener(CloudV1LoginFragment cloudV1LoginFragment, int i) {
        this.action = i;
        this.fragment = cloudV1LoginFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        CloudV1LoginFragment cloudV1LoginFragment = this.fragment;
        switch (i) {
            case 0:
                CloudV1LoginFragment.forwardPreviousClick(cloudV1LoginFragment, view);
                return;
            case 1:
                CloudV1LoginFragment.forwardCancelClick(cloudV1LoginFragment, view);
                return;
            default:
                CloudV1LoginFragment.forwardNextClick(cloudV1LoginFragment, view);
                return;
        }
    }
}
