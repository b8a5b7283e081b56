/*
 * Routes the settings screen's click events to static handlers on the activity, choosing the
 * handler by an integer selector fixed when the listener is created. The clicked view is forwarded
 * unchanged, so one class can serve many buttons, each with its own instance. No state is kept
 * beyond the activity and selector, and onClick has no effect besides the chosen handler call.
 */
package app.sensor.settings;

import android.view.View;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.SensorSettingsActivity;

/**
 * Routes many settings-screen click events to {@link SensorSettingsActivity} handlers, selected by
 * {@link #selector}.
 */
public final class SensorSettingsClickListener implements View.OnClickListener {

    /** Which activity callback this listener delegates to. */
    public final int selector;
    /**
     * The activity is passed explicitly because every handler is static and takes it as its first
     * argument.
     */
    public final SensorSettingsActivity activity;

    /**
     * The selector is not validated, so any value not matched below reaches the default branch
     * instead of failing at construction.
     */
    public SensorSettingsClickListener(SensorSettingsActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Each case calls exactly one handler with the same two arguments, so adding a button
        // means picking an unused selector and adding a case before the default.
        switch (selector) {
            // Selectors 0 to 24 each map to a distinct handler, and no two cases share one.
            case 0 -> {
                SensorSettingsActivity.onStageCancelAltClicked(activity, v);
            }
            case 1 -> {
                SensorSettingsActivity.onStageSaveOnlyClicked(activity, v);
            }
            case 2 -> {
                SensorSettingsActivity.onStageNextClicked(activity, v);
            }
            case 3 -> {
                SensorSettingsActivity.onStageNextSaveClicked(activity, v);
            }
            case 4 -> {
                SensorSettingsActivity.onStageSaveNextClicked(activity, v);
            }
            case 5 -> {
                SensorSettingsActivity.onStageCancelClicked(activity, v);
            }
            case 6 -> {
                SensorSettingsActivity.onStageRalriNexNextClicked(activity, v);
            }
            case 7 -> {
                SensorSettingsActivity.onGnssSyncClicked(activity, v);
            }
            case 8 -> {
                SensorSettingsActivity.onGnssConfigurationClicked(activity, v);
            }
            case 9 -> {
                SensorSettingsActivity.onStageAdvancedSaveClicked(activity, v);
            }
            case 10 -> {
                SensorSettingsActivity.onCancelActionClicked(activity, v);
            }
            case 11 -> {
                SensorSettingsActivity.onErrorRetryDismissClicked(activity, v);
            }
            case 12 -> {
                SensorSettingsActivity.onCancelDialogClicked(activity, v);
            }
            case 13 -> {
                SensorSettingsActivity.onErrorDialogCancelClicked(activity, v);
            }
            case 14 -> {
                SensorSettingsActivity.onErrorCloseClicked(activity, v);
            }
            case 15 -> {
                SensorSettingsActivity.onStageBackToSettingsClicked(activity, v);
            }
            case 16 -> {
                SensorSettingsActivity.onDismissErrorClicked(activity, v);
            }
            case 17 -> {
                SensorSettingsActivity.onResetCancelClicked(activity, v);
            }
            case 18 -> {
                SensorSettingsActivity.onErrorDismissClicked(activity, v);
            }
            case 19 -> {
                SensorSettingsActivity.onErrorDismissRetryClicked(activity, v);
            }
            case 20 -> {
                SensorSettingsActivity.onMagnitudeErrorDismissClicked(activity, v);
            }
            case 21 -> {
                SensorSettingsActivity.onDigSaveClicked(activity, v);
            }
            case 22 -> {
                SensorSettingsActivity.onSetupSaveClicked(activity, v);
            }
            case 23 -> {
                SensorSettingsActivity.onSetupCancelClicked(activity, v);
            }
            case 24 -> {
                SensorSettingsActivity.onSetupNextClicked(activity, v);
            }
            // Every unmatched selector, including negative numbers and values above 24, calls
            // onVWMagnitudeRequested, so a mistyped selector shows up as a magnitude request
            // rather than an error.
            default -> {
                SensorSettingsActivity.onVWMagnitudeRequested(activity, v);
            }
        }
    }
}
