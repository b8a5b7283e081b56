/*
 * LiveData observer that hands each new value to AdvancedRadioOptionsFragment; the kind fixed at
 * construction decides both the forwarder and the type the value is cast to: a node config, a
 * radio region or a default radio config.
 */
package app.ui.listeners2;

import androidx.lifecycle.Observer;

import com.brivano.loadsensing.wsapp.ui.fragments.AdvancedRadioOptionsFragment;
import com.brivano.ls.lib.config.NodeConfig;
import com.brivano.ls.lib.config.radios.RadioConfig;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;

public final class AdvancedRadioOptionsObserver implements Observer {
    /**
     * 0 is node config, 1 is region, any other value is default radio config; a value of the wrong
     * type throws ClassCastException when it arrives, not at construction.
     */
    public final int kind;
    public final AdvancedRadioOptionsFragment fragment;

    public AdvancedRadioOptionsObserver(AdvancedRadioOptionsFragment advancedRadioOptionsFragment, int i) {
        this.kind = i;
        this.fragment = advancedRadioOptionsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        AdvancedRadioOptionsFragment advancedRadioOptionsFragment = this.fragment;
        switch (i) {
            case 0:
                AdvancedRadioOptionsFragment.forwardSetConfig(advancedRadioOptionsFragment, (NodeConfig) obj);
                return;
            case 1:
                AdvancedRadioOptionsFragment.forwardSetRegion(advancedRadioOptionsFragment, (RadioRegionsConfigs.RadioRegion) obj);
                return;
            default:
                AdvancedRadioOptionsFragment.forwardSetDefaultRadioConfig(advancedRadioOptionsFragment, (RadioConfig) obj);
                return;
        }
    }
}
