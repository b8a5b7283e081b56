/*
 * Routes a view click to one of two static handlers on RalriNexPerformingFragment, chosen by the
 * action code fixed at construction: action 0 retries, and every other value disconnects.
 */
package app.ralrinex;

import android.view.View;

import com.brivano.loadsensing.wsapp.ui.screens.ralrinex.RalriNexPerformingFragment;

/**
 * Handle View clicks
 */
public final class PerformingClickListener implements View.OnClickListener {

    // region --- Properties
    public final RalriNexPerformingFragment mFragment;
    public final int mAction;

    // endregion

    public PerformingClickListener(RalriNexPerformingFragment fragment, int action){
        this.mAction = action;
        this.mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Any code other than 0 falls through to disconnect, so no action value is left without a
        // handler.
        switch (mAction){
            case 0: RalriNexPerformingFragment.onRetryClick(mFragment, v); break;
            default: RalriNexPerformingFragment.onDisconnect(mFragment, v); break;
        }
    }
}
