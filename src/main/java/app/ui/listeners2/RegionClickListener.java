/*
 * Click listener that forwards a view click to RegionFragment's next or previous button handler,
 * fixed by the action given at construction.
 */
package app.ui.listeners2;

import android.view.View;

import com.brivano.loadsensing.wsapp.ui.fragments.RegionFragment;

public final class RegionClickListener implements View.OnClickListener {
    /**
     * 0 is next; any other value is previous.
     */
    public final int action;
    public final RegionFragment fragment;

    public RegionClickListener(RegionFragment regionFragment, int i) {
        this.action = i;
        this.fragment = regionFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        RegionFragment regionFragment = this.fragment;
        switch (i) {
            case 0:
                RegionFragment.onNextButtonClick(regionFragment, view);
                return;
            default:
                RegionFragment.onPreviousButtonClick(regionFragment, view);
                return;
        }
    }
}
