/*
 * Holds one GNSS base-position configuration, built either from a value directly or from the
 * matching field of a decoded payload; a null payload throws NullPointerException.
 */
package com.brivano.ls.lib.nodes.gnss;

import gnss.payload.GnssBasePositionPayload;

public class SensorBasePositionConfig {

    public static final String CONFIG_NAME = "ConfigBasePositionGnss";

    private final GnssBasePositionConfig gnssBasePositionConfig;

    public SensorBasePositionConfig(GnssBasePositionConfig config) { this.gnssBasePositionConfig = config; }

    public SensorBasePositionConfig(GnssBasePositionPayload payload) { gnssBasePositionConfig = payload.gnssBasePositionConfig; }

    public final String getConfigName() { return CONFIG_NAME; }

    public final GnssBasePositionConfig getGnssBasePositionConfig() {
        return gnssBasePositionConfig;
    }
}
