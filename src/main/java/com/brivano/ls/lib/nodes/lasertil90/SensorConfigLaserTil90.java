/*
 * Holds the laser switch, the tilt switch and the enabled tilt axes of a laser tilt node, all set
 * once in the constructor, and names its config by its simple class name.
 */
package com.brivano.ls.lib.nodes.lasertil90;

import com.brivano.ls.lib.config.SensorConfigBase;

import java.util.EnumMap;

/**
 * The sensor config of a laser tilt node: laser on, tilt on, and the enabled tilt axes.
 */
public class SensorConfigLaserTil90 extends SensorConfigBase {

    /**
     * These are boxed Booleans, so either switch is null if the caller passes null, and unboxing a
     * null getter result throws NullPointerException.
     */
    private final Boolean laserEnabled;
    private final Boolean tiltEnabled;
    private final EnumMap<LaserTil90Node.TiltChannels, Boolean> enabledTiltChannels;

    public SensorConfigLaserTil90(Boolean laserEnabled, Boolean tiltEnabled, EnumMap<LaserTil90Node.TiltChannels, Boolean> enabledTiltChannels) {
        this.laserEnabled = laserEnabled;
        this.tiltEnabled = tiltEnabled;
        this.enabledTiltChannels = enabledTiltChannels;
    }

    @Override
    public final String getConfigName() {
        return SensorConfigLaserTil90.class.getSimpleName();
    }

    public final Boolean getLaserEnabled() {
        return laserEnabled;
    }

    public final Boolean getTiltEnabled() {
        return tiltEnabled;
    }

    public final EnumMap<LaserTil90Node.TiltChannels, Boolean> getEnabledTiltChannels() {
        return enabledTiltChannels;
    }
}
