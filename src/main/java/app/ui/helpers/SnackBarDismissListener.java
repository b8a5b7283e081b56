package app.ui.helpers;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Click listener that dismisses the snackbar it was built with: kind 0 for a snackbar with an
 * action, 1 for a plain one. Both end in dismissal.
 */
public final class SnackBarDismissListener implements View.OnClickListener {
    public final Snackbar snackbar;
    public final int kind;

    public SnackBarDismissListener(Snackbar snackbar, int kind) {
        this.snackbar = snackbar;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        snackbar.dismiss();
    }
}
