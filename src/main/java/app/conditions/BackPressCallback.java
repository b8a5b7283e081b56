/*
 * Back-press handler for the splash activity that finishes it with its exit transition instead of
 * the default back behavior.
 */
package app.conditions;

import com.brivano.loadsensing.wsapp.ui.screens.splashscreen.SplashScreenActivity;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final SplashScreenActivity activity;

    /**
     * enabled decides whether the callback intercepts back presses from the start.
     */
    public BackPressCallback(SplashScreenActivity activity, boolean enabled) {
        super(enabled);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        activity.finishAfterTransition();
    }
}
