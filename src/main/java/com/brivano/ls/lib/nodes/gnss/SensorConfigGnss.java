/*
 * Wraps the GNSS sensor settings. GnssNode reads their sample-now timeout to decide how long it
 * waits for a reading, and getConfigName always reports ConfigGnss.
 */
package com.brivano.ls.lib.nodes.gnss;

import com.brivano.ls.lib.config.SensorConfigBase;

import gnss.payload.WelriRaPayload;

public class SensorConfigGnss extends SensorConfigBase {

    public static final String CONFIG_NAME = "ConfigGnss";

    private final WelriRa welriRa;

    public SensorConfigGnss(WelriRa welriRa) {
        this.welriRa = welriRa;
    }

    public SensorConfigGnss(WelriRaPayload configPayload) {
        welriRa = configPayload.welriRa;
    }

    @Override
    public final String getConfigName() { return CONFIG_NAME; }

    public final WelriRa getWelriRa() {
        return welriRa;
    }
}
