package com.brivano.ls.lib.config;

/**
 * Holds the sensor config last read from or applied to the connected node, for the checks that
 * depend on it (minimum sampling rates, channel counts).
 */
public final class CurrentConfig {

    private static CurrentConfig instance;

    private SensorConfigBase config;

    private CurrentConfig() {
    }

    public static synchronized CurrentConfig getInstance() {
        if (instance == null) {
            instance = new CurrentConfig();
        }
        return instance;
    }

    public final SensorConfigBase getConfig() {
        return config;
    }

    public final void setConfig(SensorConfigBase config) {
        this.config = config;
    }
}
