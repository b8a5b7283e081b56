/*
 * Implements the laser tilt node on top of LaserBaseNode, with readings typed as
 * LaserTil90Reading. The sensor config comes from the channel config reply, fetched with
 * ConfigType.LASERTIL90_CH_CONFIG and turned into a SensorConfigLaserTil90 by one mapper step.
 * Sending the config delegates to sendChannelConfigMessage, and the pointing mode is inherited
 * from LaserBaseNode. Calibration is fetched with ConfigType.INC360_CALIBRATION, as on the INC360
 * nodes.
 */
package com.brivano.ls.lib.nodes.lasertil90;

import com.brivano.ls.lib.exceptions.LsNotImplemented;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.dynamic.DynamicResultMapper;
import com.brivano.ls.lib.nodes.laser.LaserBaseNode;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import app.meldador.CalibrationMessage;
import app.meldador.LaserTil90Message;
import app.meldador.LaserTil90Reading;
import app.message.ConfigType;

/**
 * Node for NodeType.LS_G6_LASER_TIL90: reads LaserTil90Reading data, requests its channel config
 * (laser, tilt and tilt axes) and its calibration.
 */
public class LaserTil90Node extends LaserBaseNode<SensorConfigLaserTil90> implements LaserTil90 {

    private static final NodeType nodeType = NodeType.LS_G6_LASER_TIL90;
    private static final int MAX_TAKE_READING_TIME_SEC = 15;
    private static final int MIN_SAMPLING_RATE_TIME_SEC = 10;

    /**
     * These are the keys of the enabled-tilt-axes map in SensorConfigLaserTil90.
     */
    public enum TiltChannels {
        AXIS_X,
        AXIS_Y,
        AXIS_Z
    }

    public LaserTil90Node(int prCode, long nodeId) {
        super(LaserTil90Reading.class, prCode, nodeId);
    }

    /**
     * Copies the three values of the message straight into a new config, without the mapper used
     * by requestSensorConfig. Whatever map getEnabledTiltChannels returns is stored directly.
     */
    public static SensorConfigLaserTil90 fromConfigMessage(LaserTil90Message msg) {
        return new SensorConfigLaserTil90(msg.getLaserEnabled(), msg.getTiltEnabled(), msg.getEnabledTiltChannels());
    }

    @Override
    public final NodeType getNodeType() {
        return nodeType;
    }

    @Override
    public final String getSensorConfigName() {
        // Returns the simple class name, SensorConfigLaserTil90, which is the same string the
        // config's own getConfigName returns.
        return SensorConfigLaserTil90.class.getSimpleName();
    }

    @Override
    public final Maybe<Integer> getMaxSecondsTakeReading() {
        return Maybe.just(MAX_TAKE_READING_TIME_SEC);
    }

    @Override
    public final Maybe<Integer> getMinSamplingRateStandalone() {
        return Maybe.just(MIN_SAMPLING_RATE_TIME_SEC);
    }

    @Override
    public final Maybe<SensorConfigLaserTil90> requestSensorConfig() {
        // An empty reply stays empty. If mapper step 13 returns anything other than a
        // SensorConfigLaserTil90, the cast ends the Maybe with a ClassCastException error.
        return requestChannelConfig().map(new DynamicResultMapper(13)).cast(SensorConfigLaserTil90.class);
    }

    @Override
    public final Completable sendSensorConfig(SensorConfigLaserTil90 sensorConfig) {
        return sendChannelConfigMessage(sensorConfig);
    }

    @Override
    public final Maybe<LaserTil90Message> requestChannelConfig() {
        return requestConfig(LaserTil90Message.class, ConfigType.LASERTIL90_CH_CONFIG);
    }

    /**
     * The app holds no down message for the laser tilt channel config: this signals
     * LsNotImplemented.
     */
    @Override
    public final Completable sendChannelConfigMessage(SensorConfigLaserTil90 sensorConfig) {
        return Completable.error(new LsNotImplemented("No channel config message for node " + nodeId, 0));
    }

    @Override
    public final Maybe<CalibrationMessage> requestCalibration() {
        return requestConfig(CalibrationMessage.class, ConfigType.INC360_CALIBRATION);
    }
}
