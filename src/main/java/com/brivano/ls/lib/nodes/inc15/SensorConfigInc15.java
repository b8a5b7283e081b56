package com.brivano.ls.lib.nodes.inc15;

import com.brivano.ls.lib.config.SensorConfigBase;

/**
 * The sensor config of an INC15 node, which has no sensor settings: it holds only a config version.
 */
public class SensorConfigInc15 extends SensorConfigBase {

    public static final String CONFIG_NAME = "ConfigInc15";

    private final int configVersion;

    public SensorConfigInc15(int configVersion) {
        this.configVersion = configVersion;
    }

    @Override
    public final String getConfigName() {
        return CONFIG_NAME;
    }
}
