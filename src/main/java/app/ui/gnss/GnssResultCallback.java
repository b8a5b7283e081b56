/*
 * Base-node lookup callback that picks a handler by index. Index 0 passes the BaseNode2 to
 * GnssConfigurationFragment.updateInfoAboutNodeId and any other index passes it to
 * updateInfoAboutNodeIdAltFun; BaseNodeSpinnerListener uses index 1.
 */
package app.ui.gnss;

import app.baseadmin.ResultCallback;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.gnss.GnssConfigurationFragment;

import app.basenode.BaseNode2;

public final class GnssResultCallback implements ResultCallback {
    public final int index;
    public final GnssConfigurationFragment fragment;

    public GnssResultCallback(GnssConfigurationFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(BaseNode2 basenode2) {
        switch (index) {
            case 0:
                GnssConfigurationFragment.updateInfoAboutNodeId(fragment, basenode2);
                return;
            default:
                GnssConfigurationFragment.updateInfoAboutNodeIdAltFun(fragment, basenode2);
                return;
        }
    }
}
