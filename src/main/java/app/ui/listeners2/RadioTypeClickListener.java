/*
 * Click listener that forwards a view click to one of three RadioTypeFragment actions, chosen by
 * the action given at construction.
 */
package app.ui.listeners2;

import android.view.View;

import com.brivano.loadsensing.wsapp.ui.fragments.RadioTypeFragment;

public final class RadioTypeClickListener implements View.OnClickListener {
    /**
     * 0 is primary, 1 is secondary, every other value is tertiary.
     */
    public final int action;
    public final RadioTypeFragment fragment;

    public RadioTypeClickListener(RadioTypeFragment radioTypeFragment, int i) {
        this.action = i;
        this.fragment = radioTypeFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        RadioTypeFragment radioTypeFragment = this.fragment;
        switch (i) {
            case 0:
                RadioTypeFragment.onPrimaryActionClick(radioTypeFragment, view);
                return;
            case 1:
                RadioTypeFragment.onSecondaryActionClick(radioTypeFragment, view);
                return;
            default:
                RadioTypeFragment.onTertiaryActionClick(radioTypeFragment, view);
                return;
        }
    }
}
