/*
 * Decides what the back button does from the ordinal of the activity's current stage, calling a
 * save, cancel-applying or cancel handler, and turns itself off on stages it does not list.
 */
package app.sensor.settings;

import androidx.activity.OnBackPressedCallback;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.SensorSettingsActivity;

/**
 * Handles the back button according to the current settings step; disables itself on steps it
 * does not handle.
 */
public final class SensorSettingsBackCallback extends OnBackPressedCallback {

    public final SensorSettingsActivity activity;

    public SensorSettingsBackCallback(SensorSettingsActivity activity, boolean enabled) {
        super(enabled);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        var stage = activity.stage.ordinal();
        // Branches key on enum ordinals, so reordering or inserting enum constants moves stages
        // between branches without any compile error.
        switch (stage) {
            case 4, 5, 12 -> SensorSettingsActivity.onSaveSettingsRequested(activity);
            case 6, 7 -> SensorSettingsActivity.onCancelApplyingRequested(activity);
            case 2, 9, 13, 14 -> SensorSettingsActivity.onCancelRequested(activity);
            // For any unlisted stage, the press is still consumed, and only later presses skip
            // this disabled callback.
            case 10 -> {
                activity.viewModel.onNextUnclicked();
                SensorSettingsActivity.onSaveSettingsRequested(activity);
            } default -> setEnabled(false);
        };
    }
}
