/*
 * Click listener that picks one of two static handlers of GnssConfigurationFragment by its index.
 * Index 0 goes to onGnssBaseClick and every other value goes to onWelriRaClick; each handler
 * receives the fragment and the clicked view.
 */
package app.ui.gnss;

import android.view.View;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.gnss.GnssConfigurationFragment;

public final class GnssClickListener implements View.OnClickListener {
    public final int index;
    public final GnssConfigurationFragment fragment;

    public GnssClickListener(GnssConfigurationFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                GnssConfigurationFragment.onGnssBaseClick(fragment, view);
                return;
            default:
                GnssConfigurationFragment.onWelriRaClick(fragment, view);
                return;
        }
    }
}
