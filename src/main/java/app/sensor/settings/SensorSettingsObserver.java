/*
 * Forwards LiveData updates to static activity handlers, casting each value to the type its
 * selector expects. Covered updates include a stage change, an error change, two Boolean flags and
 * a loaded node config.
 */
package app.sensor.settings;

import androidx.lifecycle.Observer;

import com.brivano.loadsensing.wsapp.models.NodeConfig2;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.SensorSettingsActivity;

/**
 * Routes LiveData updates to {@link SensorSettingsActivity} handlers, selected by {@link #selector}.
 */
public final class SensorSettingsObserver implements Observer {

    /** Which activity callback this observer delegates to. */
    public final int selector;
    /**
     * The observer holds a strong reference to the activity.
     */
    public final SensorSettingsActivity activity;

    public SensorSettingsObserver(SensorSettingsActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        // The value's runtime type must match the selector; a mismatch throws ClassCastException
        // during onChanged.
        switch (selector) {
            case 0 -> {
                SensorSettingsActivity.onStageTypeChanged(activity, (SettingsScreenStep) t);
            }
            case 1 -> {
                SensorSettingsActivity.onErrorTypeChanged(activity, (SensorSettingsError) t);
            }
            case 2 -> {
                SensorSettingsActivity.onRalriNexEnabledChanged(activity, (Boolean) t);
            }
            case 3 -> {
                SensorSettingsActivity.onClearRalriNexRequested(activity, (Boolean) t);
            }
            // Any selector other than 0 to 3 expects a NodeConfig2.
            default -> {
                SensorSettingsActivity.onSensorConfigLoaded(activity, (NodeConfig2) t);
            }
        }
    }
}
