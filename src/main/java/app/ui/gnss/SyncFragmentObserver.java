/*
 * LiveData observer for GnssNodeConfigurationSyncFragment that sends each value to one of the
 * fragment's static observe methods, chosen by the index given at construction. Index 0 handles
 * the node config, 1 the loading state, 2 the sync result, 3 next clicked, and any other index the
 * base position config. Each value is cast to the type its handler expects, so a non-null value of
 * another type throws ClassCastException.
 */
package app.ui.gnss;

import androidx.lifecycle.Observer;

import com.brivano.loadsensing.wsapp.models.NodeConfig2;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.gnss.GnssNodeConfigurationSyncFragment;
import com.brivano.ls.lib.nodes.gnss.SensorBasePositionConfig;

public final class SyncFragmentObserver implements Observer {
    public final int index;
    public final GnssNodeConfigurationSyncFragment fragment;

    public SyncFragmentObserver(GnssNodeConfigurationSyncFragment gnssNodeConfigurationSyncFragment, int index) {
        this.index = index;
        this.fragment = gnssNodeConfigurationSyncFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (index) {
            case 0:
                GnssNodeConfigurationSyncFragment.observeNodeConfig(fragment, (NodeConfig2) obj);
                return;
            case 1:
                GnssNodeConfigurationSyncFragment.observeLoadingState(fragment, (Boolean) obj);
                return;
            case 2:
                GnssNodeConfigurationSyncFragment.observeSyncResult(fragment, (SyncResult) obj);
                return;
            case 3:
                GnssNodeConfigurationSyncFragment.observeNextClicked(fragment, (Boolean) obj);
                return;
            default:
                GnssNodeConfigurationSyncFragment.observeBasePositionConfiguration(fragment, (SensorBasePositionConfig) obj);
                return;
        }
    }
}
