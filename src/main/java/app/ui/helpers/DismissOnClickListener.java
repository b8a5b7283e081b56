/*
 * View click listener bound to one AlertDialog that dismisses it on any click; UiUtils creates it
 * with kinds 0 to 3, and both branches, including kinds above 4, end in dismiss.
 */
package app.ui.helpers;

import android.view.View;

import com.brivano.loadsensing.wsapp.ui.screens.main.MainActivity;

import androidx.appcompat.app.AlertDialog;

public final class DismissOnClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DismissOnClickListener(AlertDialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                this.dialog.dismiss();
                return;
            default:
                boolean firmwareUpdateAvailable = MainActivity.firmwareUpdateAvailable;
                this.dialog.dismiss();
                return;
        }
    }
}
