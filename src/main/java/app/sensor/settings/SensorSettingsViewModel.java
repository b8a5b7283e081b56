package app.sensor.settings;

import androidx.lifecycle.ViewModel;

/**
 * View model of the sensor settings screens. The injection module hands it out; its state and node calls join
 * with the sensor settings screens that use them.
 */
public class SensorSettingsViewModel extends ViewModel {
}
