package app.ui.gnss;

import androidx.lifecycle.Observer;

import com.brivano.loadsensing.wsapp.models.NodeConfig2;

/**
 * Observer for GnssRalriNexFragment: index 0 passes the node config, any other index the
 * next-clicked flag, which must not be null because it is unboxed to a primitive boolean.
 */
public final class GeneralConfigObserver implements Observer {
    public final int index;
    public final GnssRalriNexFragment fragment;

    public GeneralConfigObserver(GnssRalriNexFragment gnssRalriNexFragment, int index) {
        this.index = index;
        this.fragment = gnssRalriNexFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (index) {
            case 0:
                GnssRalriNexFragment.dispatchGnssGeneralConfig(fragment, (NodeConfig2) obj);
                return;
            default:
                GnssRalriNexFragment.dispatchNextClicked(fragment, (Boolean) obj);
                return;
        }
    }
}
