package app.sensor.settings;

import androidx.lifecycle.Observer;

/**
 * Routes Boolean LiveData updates to {@link SensorSettingsController} handlers, selected by
 * {@link #selector}.
 */
public final class SensorSettingsBooleanObserver implements Observer {

    /** Which controller callback this observer delegates to. */
    public final int selector;
    public final SensorSettingsController controller;

    public SensorSettingsBooleanObserver(SensorSettingsController controller, int selector) {
        this.selector = selector;
        this.controller = controller;
    }

    @Override
    public final void onChanged(Object t) {
        // Selector 0 follows the raw data storage value. Any other selector follows the raw-data
        // switch.
        switch (selector) {
            case 0 -> SensorSettingsController.onRawDataStorageChanged(controller, (Boolean) t);
            default -> SensorSettingsController.onSwitchRawDataChanged(controller, (Boolean) t);
        }
    }
}
