/*
 * Click listener for dialog buttons whose behaviour is picked by the kind given at construction:
 * kind 1 hands the dialog and the clicked view to BaseAdministratorFragment.onDismissDialogClick,
 * while kind 0 and every other value dismiss the dialog.
 */
package app.ui.helpers;

import android.app.Dialog;
import android.view.View;

import com.brivano.loadsensing.wsapp.ui.screens.baseadministrator.BaseAdministratorFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.inc360alarm.INC360AlarmAxisConfigurationFragment;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogButtonClickListener(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                BaseAdministratorFragment.onDismissDialogClick(dialog, view);
                return;
            default:
                int selectedAxis = INC360AlarmAxisConfigurationFragment.selectedAxis;
                dialog.dismiss();
                return;
        }
    }
}
