/*
 * Dispatches clicks on the set-time screen to static handlers on SetTimeFragment, selected by the
 * id given at construction.
 */
package settime;

import android.view.View;

import com.brivano.loadsensing.wsapp.ui.screens.settime.SetTimeFragment;

public final class SetTimeClickListener implements View.OnClickListener {
    public final int listenerId;
    public final SetTimeFragment fragment;

    public SetTimeClickListener(SetTimeFragment setTimeFragment, int i) {
        this.listenerId = i;
        this.fragment = setTimeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.listenerId;
        SetTimeFragment setTimeFragment = this.fragment;
        // Id 0 triggers the set-time handler, and every other id, such as 1, goes to the toolbar
        // back handler. Each call passes the fragment and the clicked view.
        switch (i) {
            case 0:
                SetTimeFragment.onSetTimeClick(setTimeFragment, view);
                return;
            default:
                SetTimeFragment.onToolbarBackClick(setTimeFragment, view);
                return;

        }
    }
}
