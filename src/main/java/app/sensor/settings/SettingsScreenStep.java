package app.sensor.settings;

/**
 * Tracks which step of the settings flow the user is currently on.
 */
public enum SettingsScreenStep {

    /**
     * SensorSettingsBackCallback switches on ordinal, so inserting or reordering constants changes
     * back-button behaviour.
     */
    FINISH,
    CANCEL,
    SENSOR_SETTINGS,
    TAKING_A_SAMPLE,
    ADVANCED_CONFIGURATION,
    SENSOR_CONFIGURATION,
    APPLY_SETTINGS,
    RESET_SETTINGS,
    TAKING_A_SAMPLE_APPLYING_SETTINGS,
    DIG_SENSOR_SETTINGS,
    DIG_SENSOR_CONFIGURATION,
    DIG_CUSTOM_COMMAND,
    VIB_SENSOR_CONFIGURATION,
    GNSS_TAKE_A_SAMPLE,
    GNSS_CONFIGURATION,
    GNSS_SYNC_WITH_EDGE,
    GNSS_CORRECTIONS_COVERAGE_TEST
}
