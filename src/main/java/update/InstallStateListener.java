/*
 * Casts each install state update to Play Core's InstallState and hands it, with the fragment and
 * scope captured at construction, to the static GooglePlayUpdateFragment.onInstallStateUpdated.
 */
package update;

import com.google.android.play.core.install.InstallState;
import com.brivano.loadsensing.wsapp.ui.screens.googleplayscreen.GooglePlayUpdateFragment;

import oe.n0_2;

public final class InstallStateListener implements z6.a_2 {
    public final GooglePlayUpdateFragment fragment;
    public final n0_2 scope;

    public InstallStateListener(GooglePlayUpdateFragment googlePlayUpdateFragment, n0_2 scope) {
        fragment = googlePlayUpdateFragment;
        this.scope = scope;
    }

    @Override
    public final void onStateUpdate(Object o) {
        GooglePlayUpdateFragment.onInstallStateUpdated(fragment, scope,
                (InstallState) o);
    }
}
