/*
 * Dialog button listener that dismisses the dialog interface it is handed, whatever the kind and
 * whichever button was pressed, since the which argument is never read.
 */
package app.ui.helpers;

import android.content.DialogInterface;

import com.brivano.loadsensing.wsapp.ui.screens.baseadministrator.BaseAdministratorFragment;

import java.util.List;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDialogClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                return;
            default:
                List items = BaseAdministratorFragment.items;
                dialog.dismiss();
        }
    }
}
