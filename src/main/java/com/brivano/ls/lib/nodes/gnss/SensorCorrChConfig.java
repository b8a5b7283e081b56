/*
 * Holds one correction-channel configuration, taken as given or from a payload's field;
 * sendCorrectionsChannelConfigMessage in GnssNode sends the inner value, not this wrapper.
 */
package com.brivano.ls.lib.nodes.gnss;

import gnss.payload.GnssCorrChPayload;

public class SensorCorrChConfig{

    public static final String CONFIG_NAME = "ConfigCorrChGnss";

    private final GnssCorrChConfig gnssCorrChConfig;

    public SensorCorrChConfig(GnssCorrChConfig config) { this.gnssCorrChConfig = config; }

    public SensorCorrChConfig(GnssCorrChPayload config) { gnssCorrChConfig = config.gnssCorrChConfig; }

    public final String getConfigName() { return CONFIG_NAME; }

    public final GnssCorrChConfig getGnssCorrChConfig() {
        return gnssCorrChConfig;
    }
}
