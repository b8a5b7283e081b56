package app.sensor.settings;

/**
 * Errors the sensor settings screen can show: reading, saving, resetting or applying the config,
 * and magnitude or custom-command failures.
 */
public enum SensorSettingsError {
    /**
     * Sent to the activity as a LiveData value; its observer casts updates to this type.
     */
    UNABLE_TO_GET_CONFIG,
    INVALID_CONFIG_RESET,
    UNABLE_TO_SAVE_SETTINGS,
    UNABLE_TO_RESET_SETTINGS,
    INVALID_CONFIG_NOT_APPLIED,
    INVALID_ADVANCED_CONFIG_RESET,
    INVALID_ADVANCED_CONFIG_NOT_APPLIED,
    UNABLE_TO_SAVE_SETTINGS_TAKING_SAMPLE,
    UNABLE_TO_GET_MAGNITUDE_DATA,
    UNABLE_TO_GET_CUSTOM_COMMAND
}
