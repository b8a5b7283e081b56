/*
 * Wraps a PicoConfig as a pico node's named sensor config. It is built either from a PicoConfig
 * directly or from the one a PicoConfigMessage reply carries.
 */
package com.brivano.ls.lib.nodes.pnode;

import com.brivano.ls.lib.config.SensorConfigBase;

import app.meldador.PicoConfigMessage;

/**
 * The sensor config of a pico node: its channel config.
 */
public class SensorConfigPico extends SensorConfigBase {

    public static final String CONFIG_NAME = "ConfigPico";

    private final PicoConfig picoConfig;

    public SensorConfigPico(PicoConfig picoConfig) {
        this.picoConfig = picoConfig;
    }

    public SensorConfigPico(PicoConfigMessage picoConfigMessage) {
        // Takes the message's config as it is, with no copy or check.
        this(picoConfigMessage.getPicoConfig());
    }

    @Override
    public final String getConfigName() {
        return CONFIG_NAME;
    }

    public final PicoConfig getPicoConfig() {
        return picoConfig;
    }
}
