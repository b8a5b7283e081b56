/*
 * Runs one of three static actions on RalriNexPerformingFragment, chosen by the action code fixed
 * at construction, so the action can be handed anywhere a plain Runnable is accepted.
 */
package app.ralrinex;

import com.brivano.loadsensing.wsapp.ui.screens.ralrinex.RalriNexPerformingFragment;

/**
 * Runs an action on RalriNexPerformingFragment, selected by action.
 */
public final class PerformingRunnable implements Runnable {

    // region --- Properties
    public final RalriNexPerformingFragment mFragment;
    public final int mAction;

    // endregion

    public PerformingRunnable(RalriNexPerformingFragment fragment, int action){
        this.mAction = action;
        this.mFragment = fragment;
    }

    @Override
    public void run() {
        switch (mAction){
            case 0: RalriNexPerformingFragment.scrollToBottom(mFragment); break;
            case 1: RalriNexPerformingFragment.finishSmoothly(mFragment); break;
            // Any code other than 0 or 1 runs the pending action.
            default: RalriNexPerformingFragment.runPendingAction(mFragment); break;
        }
    }
}
