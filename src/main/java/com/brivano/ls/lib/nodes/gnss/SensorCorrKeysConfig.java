/*
 * Holds one set of correction keys, taken either from a value or from a payload's field, and
 * exposes them with a fixed config name.
 */
package com.brivano.ls.lib.nodes.gnss;

import gnss.payload.GnssCorrKeysPayload;

public class SensorCorrKeysConfig{

    public static final String CONFIG_NAME = "ConfigCorrKeysGnss";

    private final GnssCorrKeysConfig gnssCorrKeysConfig;

    public SensorCorrKeysConfig(GnssCorrKeysConfig config) { this.gnssCorrKeysConfig = config; }

    public SensorCorrKeysConfig(GnssCorrKeysPayload payload) {
        gnssCorrKeysConfig = payload.gnssCorrKeysConfig;
    }

    public final String getConfigName() { return CONFIG_NAME; }

    public final GnssCorrKeysConfig getGnssCorrKeysConfig() {
        return gnssCorrKeysConfig;
    }

    @Override
    public final String toString() {
        return "SensorCorrKeysConfig{" +
                "gnssCorrKeysConfig=" + gnssCorrKeysConfig +
                '}';
    }
}
