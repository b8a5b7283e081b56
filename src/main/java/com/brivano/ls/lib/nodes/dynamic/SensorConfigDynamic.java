package com.brivano.ls.lib.nodes.dynamic;

import com.brivano.ls.lib.config.SensorConfigBase;

/**
 * The sensor config of a vibration node: its dynamic algorithm config.
 */
public class SensorConfigDynamic extends SensorConfigBase {

    private final DynamicConfig dynamicConfig;

    public SensorConfigDynamic(DynamicConfig dynamicConfig) {
        this.dynamicConfig = dynamicConfig;
    }

    @Override
    public final String getConfigName() {
        return DynamicConfig.CONFIG_NAME;
    }

    public final DynamicConfig getDynamicConfig() {
        return dynamicConfig;
    }
}
