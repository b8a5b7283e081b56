/*
 * Dialog button listener that picks a static GnssConfigurationFragment handler by its index and
 * passes it the fragment, the dialog and the pressed button's which value. Index 0 goes to
 * executeOnNextActionDialog and any other index goes to handleDialogButtonClick, so 1 and 7 behave
 * the same.
 */
package app.ui.gnss;

import android.content.DialogInterface;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.gnss.GnssConfigurationFragment;

public final class GnssDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final GnssConfigurationFragment fragment;

    public GnssDialogClickListener(GnssConfigurationFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (index) {
            case 0:
                GnssConfigurationFragment.executeOnNextActionDialog(fragment, dialogInterface, which);
                return;
            default:
                GnssConfigurationFragment.handleDialogButtonClick(fragment, dialogInterface, which);
                return;
        }
    }
}
