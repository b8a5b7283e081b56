/*
 * Maps a view click to one of fourteen static click handlers on RalriNexActivity, chosen by the
 * action code passed at construction. A single listener class therefore covers many buttons, each
 * created with its own code.
 */
package app.ralrinex;

import android.view.View;

import com.brivano.loadsensing.wsapp.ui.screens.ralrinex.RalriNexActivity;

/**
 * Control the view clicks
 */
public final class RalriNexClickListener implements View.OnClickListener {

    // region --- Properties
    public final RalriNexActivity mActivity;
    public final int mAction;

    // endregion

    public RalriNexClickListener(RalriNexActivity activity, int action){
        this.mAction = action;
        this.mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Codes 0 to 12 each pick one handler, and any other value, negative or above 12, goes to
        // onCancelAgainFinalClick. The codes used when wiring views must match this table exactly,
        // or a click silently runs the wrong handler.
        switch (mAction){
            case 0: RalriNexActivity.onStageRalriNexClick(mActivity, v); break;
            case 1: RalriNexActivity.onSkipButtonClick(mActivity, v); break;
            case 2: RalriNexActivity.onRetryButtonClick(mActivity, v); break;
            case 3: RalriNexActivity.onStageCancelClick(mActivity, v); break;
            case 4: RalriNexActivity.onToolbarCloseClick(mActivity, v); break;
            case 5: RalriNexActivity.onCancelFinalClick(mActivity, v); break;
            case 6: RalriNexActivity.onErrorRetryClick(mActivity, v); break;
            case 7: RalriNexActivity.onErrorDismissClick(mActivity, v); break;
            case 8: RalriNexActivity.onStageTakeAgainClick(mActivity, v); break;
            case 9: RalriNexActivity.onStageCloseClick(mActivity, v); break;
            case 10: RalriNexActivity.onStageBackClick(mActivity, v); break;
            case 11: RalriNexActivity.onStageCloseToolbarClick(mActivity, v); break;
            case 12: RalriNexActivity.onRetryCancelClick(mActivity, v); break;
            default: RalriNexActivity.onCancelAgainFinalClick(mActivity, v); break;
        }
    }
}
