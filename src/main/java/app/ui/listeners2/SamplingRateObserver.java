/*
 * LiveData observer that forwards new values to SamplingRateFragment, either as a minimum rate or
 * as a node config to pick the sampling rate from, depending on the kind fixed at construction.
 */
package app.ui.listeners2;

import androidx.lifecycle.Observer;

import com.brivano.loadsensing.wsapp.ui.fragments.SamplingRateFragment;
import com.brivano.ls.lib.config.NodeConfig;

public final class SamplingRateObserver implements Observer {
    /**
     * 0 expects an Integer minimum rate; any other value expects a NodeConfig and goes to
     * selectSamplingRateConfig.
     */
    public final int kind;
    public final SamplingRateFragment fragment;

    public SamplingRateObserver(SamplingRateFragment samplingRateFragment, int i) {
        this.kind = i;
        this.fragment = samplingRateFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        SamplingRateFragment samplingRateFragment = this.fragment;
        switch (i) {
            case 0:
                SamplingRateFragment.onMinimumRateChanged(samplingRateFragment, (Integer) obj);
                return;
            default:
                SamplingRateFragment.selectSamplingRateConfig(samplingRateFragment, (NodeConfig) obj);
                return;
        }
    }
}
