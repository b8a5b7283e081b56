package welcome;

import androidx.activity.OnBackPressedCallback;

import com.brivano.loadsensing.wsapp.ui.screens.welcomescreen.WelcomeScreenActivity;

public final class BackPressCallback extends OnBackPressedCallback {
    public final WelcomeScreenActivity activity;

    public BackPressCallback(WelcomeScreenActivity activity, boolean enabled) {
        super(enabled);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        // Back on the welcome screen leaves the app, as on the launch screen.
        activity.finishAfterTransition();
    }
}
