package app.ralrinex;

import androidx.lifecycle.Observer;

import com.brivano.loadsensing.wsapp.ui.screens.ralrinex.RalriNexActivity;

import app.input.SingleEvent;

/**
 * Observer that forwards LiveData changes to RalriNexActivity, selected by type.
 */
public final class RalriNexActivityObserver implements Observer<Object> {

    // region --- Properties
    public final RalriNexActivity mActivity;
    public final int mType;

    // endregion

    // region --- Constructor
    public RalriNexActivityObserver(RalriNexActivity activity, int type) {
        mType = type;
        mActivity = activity;
    }
    // endregion

    // region --- Observer status
    @Override
    public void onChanged(Object o) {
        // Any type other than 0 or 1 is treated as a reading model update, so the value must then
        // be a SingleEvent or the cast throws.
        switch (mType){
            case 0: RalriNexActivity.onErrorChanged(mActivity, (Throwable) o); break;
            case 1: RalriNexActivity.onStageChanged(mActivity, (RalriNexStage) o); break;
            default: RalriNexActivity.onReadingModelChanged(mActivity, (SingleEvent) o); break;
        }
    }

    // endregion
}
