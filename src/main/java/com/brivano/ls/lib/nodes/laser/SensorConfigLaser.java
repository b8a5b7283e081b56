package com.brivano.ls.lib.nodes.laser;

import com.brivano.ls.lib.config.SensorConfigBase;

/**
 * The sensor config of a laser node, which has no sensor settings: it holds only a config version.
 */
public class SensorConfigLaser extends SensorConfigBase {

    public static final String CONFIG_NAME = "ConfigLaser";

    private final int configVersion;

    public SensorConfigLaser(int configVersion) {
        this.configVersion = configVersion;
    }

    @Override
    public final String getConfigName() {
        return CONFIG_NAME;
    }
}
