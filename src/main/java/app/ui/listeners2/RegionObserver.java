/*
 * LiveData observer that forwards new values to RegionFragment: kind 0 casts them to NodeConfig
 * for the config-updated handler, any other kind casts them to Boolean for the regions-available
 * handler.
 */
package app.ui.listeners2;

import androidx.lifecycle.Observer;

import com.brivano.loadsensing.wsapp.ui.fragments.RegionFragment;
import com.brivano.ls.lib.config.NodeConfig;

public final class RegionObserver implements Observer {
    /**
     * A value of the other type throws ClassCastException on delivery.
     */
    public final int kind;
    public final RegionFragment fragment;

    public RegionObserver(RegionFragment regionFragment, int i) {
        this.kind = i;
        this.fragment = regionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        RegionFragment regionFragment = this.fragment;
        switch (i) {
            case 0:
                RegionFragment.onNodeConfigUpdated(regionFragment, (NodeConfig) obj);
                return;
            default:
                RegionFragment.onRegionsAvailable(regionFragment, (Boolean) obj);
                return;
        }
    }
}
