package app.sensor.settings;

import app.sensor.convert.SensorConfigConverter;

/**
 * Creates a {@link SensorConfigConverter}.
 */
public interface SettingsComponentFactory {

    /**
     * Takes no arguments, so any configuration of the converter comes from the implementation.
     */
    SensorConfigConverter create();
}
