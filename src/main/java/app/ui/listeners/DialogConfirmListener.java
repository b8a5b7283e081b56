/*
 * Captures one dialog's state at construction (both fields, an offset, a label and the dialog
 * itself) and passes all of it, plus the clicked view, to a static fragment method.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.inc360alarm.INC360AlarmAxisConfigurationFragment;

/**
 * Forwards the dialog's confirm click, with its fields and values, to the fragment.
 */
public final class DialogConfirmListener implements View.OnClickListener {
    public final INC360AlarmAxisConfigurationFragment fragment;

    public final EditText minField;
    public final EditText maxField;
    /**
     * Copied as a primitive when the listener is built, so later changes to the offset elsewhere
     * are not seen here.
     */
    public final float offset;
    public final String label;
    /**
     * This class never closes the dialog itself.
     */
    public final Dialog dialog;

    public DialogConfirmListener(INC360AlarmAxisConfigurationFragment fragment, EditText minField, EditText maxField, float offset, String label, Dialog dialog) {
        this.fragment = fragment;
        this.minField = minField;
        this.maxField = maxField;
        this.offset = offset;
        this.label = label;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        INC360AlarmAxisConfigurationFragment.onDialogConfirmClick(fragment, minField, maxField, offset, label, dialog, view);
    }
}
