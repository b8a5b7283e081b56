/*
 * LiveData observer for GnssConfigurationFragment that sends each value to one static observe
 * method, chosen by the index given at construction. Index 0 takes SensorBasePositionConfig, 1
 * SensorCorrChConfig, 2 SensorCorrKeysConfig, 3 the loading flag, 4 next clicked, 5 NodeInfo, and
 * any other index the base node list. Each value is cast to the type its handler takes, so a
 * non-null value of another type throws ClassCastException.
 */
package app.ui.gnss;

import androidx.lifecycle.Observer;

import com.brivano.loadsensing.wsapp.models.NodeInfo;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.gnss.GnssConfigurationFragment;
import com.brivano.ls.lib.nodes.gnss.SensorBasePositionConfig;
import com.brivano.ls.lib.nodes.gnss.SensorCorrChConfig;
import com.brivano.ls.lib.nodes.gnss.SensorCorrKeysConfig;

import java.util.List;

public final class WelriRaObserver implements Observer {
    public final int index;
    public final GnssConfigurationFragment fragment;

    public WelriRaObserver(GnssConfigurationFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (index) {
            case 0:
                GnssConfigurationFragment.observeBasePositionConfiguration(fragment, (SensorBasePositionConfig) obj);
                return;
            case 1:
                GnssConfigurationFragment.observeCorrChConfig(fragment, (SensorCorrChConfig) obj);
                return;
            case 2:
                GnssConfigurationFragment.observeCorrKeysConfig(fragment, (SensorCorrKeysConfig) obj);
                return;
            case 3:
                GnssConfigurationFragment.observeLoading(fragment, (Boolean) obj);
                return;
            case 4:
                GnssConfigurationFragment.observeNextClicked(fragment, (Boolean) obj);
                return;
            case 5:
                GnssConfigurationFragment.observeNodeInfo(fragment, (NodeInfo) obj);
                return;
            default:
                GnssConfigurationFragment.observeBaseNodeList(fragment, (List) obj);
                return;
        }
    }
}
