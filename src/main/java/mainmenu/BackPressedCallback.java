package mainmenu;

import androidx.activity.OnBackPressedCallback;

import com.brivano.loadsensing.wsapp.ui.screens.main.MainActivity;

public final class BackPressedCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public BackPressedCallback(MainActivity activity, boolean enabled) {
        super(enabled);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        // Back closes an open screen on top of the main menu first, then the app.
        activity.handleBackPressedLogic();
    }
}
