/*
 * Forwards each LiveData emission to a static handler on RalriNexPerformingFragment, picking both
 * the handler and the cast for the value by the type code given at construction. The emitted value
 * must match the type that code implies, or the cast throws ClassCastException before the handler
 * runs.
 */
package app.ralrinex;

import androidx.lifecycle.Observer;

import com.brivano.loadsensing.wsapp.ui.screens.ralrinex.RalriNexPerformingFragment;
import com.brivano.ls.lib.config.NodeConfig;

import app.input.SingleEvent;

/**
 * Observer that forwards LiveData changes to RalriNexPerformingFragment, selected by type.
 */
public final class PerformingObserver implements Observer<Object> {

    // region --- Properties
    public final RalriNexPerformingFragment mFragment;
    public final int mType;

    // endregion

    // region --- Constructor
    public PerformingObserver(RalriNexPerformingFragment fragment, int type) {
        mType = type;
        mFragment = fragment;
    }
    // endregion

    // region --- Observer Status
    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(Object o) {
        switch (mType){
            // Codes 0 and 1 take the same path, and both expect a NodeConfig.
            case 0: RalriNexPerformingFragment.onNodeConfigChanged(mFragment, (NodeConfig) o); break;
            case 1: RalriNexPerformingFragment.onNodeConfigChanged(mFragment, (NodeConfig) o); break;
            case 2: RalriNexPerformingFragment.onReadingModelChanged(mFragment, (SingleEvent) o); break;
            case 3: RalriNexPerformingFragment.onReadingTimeChanged(mFragment, (Integer) o); break;
            // Every code above 3, and any negative code, is treated as an error value and cast to
            // Throwable.
            default: RalriNexPerformingFragment.onNodeErrorChanged(mFragment, (Throwable) o); break;
        }
    }
    // endregion
}
