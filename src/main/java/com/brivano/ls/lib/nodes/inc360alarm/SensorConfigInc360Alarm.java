package com.brivano.ls.lib.nodes.inc360alarm;

import com.brivano.ls.lib.config.SensorConfigBase;

/**
 * The sensor config of an INC360 alarm node: its alarm channel config.
 */
public class SensorConfigInc360Alarm extends SensorConfigBase {

    public static final String CONFIG_NAME = "ConfigTil90E";

    private final Inc360AlarmConfig alarmConfig;

    public SensorConfigInc360Alarm(Inc360AlarmConfig alarmConfig) {
        this.alarmConfig = alarmConfig;
    }

    @Override
    public final String getConfigName() {
        return CONFIG_NAME;
    }

    public final Inc360AlarmConfig getAlarmConfig() {
        return alarmConfig;
    }
}
