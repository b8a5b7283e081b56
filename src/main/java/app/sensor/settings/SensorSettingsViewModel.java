package app.sensor.settings;

import settings.SensorSettingsController;

/**
 * View model of the sensor settings screens, under the name the screens and the injection module
 * use; its state and node calls are those of {@link SensorSettingsController}.
 */
public class SensorSettingsViewModel extends SensorSettingsController {
}
