package app.ui.helpers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Click listener of the notification dialog's apply button: dismisses the dialog, then passes the
 * click on to the caller's listener.
 */
public final class DialogNotificationClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final View.OnClickListener listener;
    public final int kind;

    public DialogNotificationClickListener(AlertDialog dialog, View.OnClickListener listener, int kind) {
        this.dialog = dialog;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        UiUtils.onNotificationButtonClick(dialog, listener, v);
    }
}
