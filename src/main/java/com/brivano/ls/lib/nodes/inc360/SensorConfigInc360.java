/*
 * Wraps the enabled-axes map of an INC360 node and reports its config name as ConfigTil90.
 */
package com.brivano.ls.lib.nodes.inc360;

import com.brivano.ls.lib.config.SensorConfigBase;

import java.util.EnumMap;

/**
 * The sensor config of an INC360 node: which axes are enabled.
 */
public class SensorConfigInc360 extends SensorConfigBase {

    public static final String CONFIG_NAME = "ConfigTil90";

    /**
     * The map is held as passed in. An axis missing from the map gives null from get, not false.
     */
    private final EnumMap<Inc360Node.Channel, Boolean> enabledChannels;

    public SensorConfigInc360(EnumMap<Inc360Node.Channel, Boolean> enabledChannels) {
        this.enabledChannels = enabledChannels;
    }

    @Override
    public final String getConfigName() {
        return CONFIG_NAME;
    }

    public final EnumMap<Inc360Node.Channel, Boolean> getEnabledChannels() {
        return enabledChannels;
    }
}
