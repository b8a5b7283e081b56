/*
 * Implements the INC360 node on top of BaseNode, with readings typed as Inc360Message. The sensor
 * config is read from the node's channel config reply, fetched with requestConfig and
 * ConfigType.INC360_CH_CONFIG, and turned into a SensorConfigInc360 by two mapper steps. Writing
 * the sensor config delegates to sendChannelConfigMessage. Calibration is fetched separately with
 * ConfigType.INC360_CALIBRATION.
 */
package com.brivano.ls.lib.nodes.inc360;

import com.brivano.ls.lib.exceptions.LsNotImplemented;
import com.brivano.ls.lib.nodes.BaseNode;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.dynamic.DynamicResultMapper;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import app.meldador.CalibrationMessage;
import app.meldador.Inc360Message;
import app.message.ConfigType;
import app.meldador.ConfigMessage;

/**
 * Node for NodeType.LS_G6_INC360: reads Inc360Message data, requests its channel config and its
 * calibration.
 */
public class Inc360Node extends BaseNode<SensorConfigInc360> implements Inc360 {

    private static final NodeType nodeType = NodeType.LS_G6_INC360;
    private static final int MAX_TAKE_READING_TIME_SEC = 10;
    private static final int MIN_SAMPLING_RATE_TIME_SEC = 10;

    /**
     * These are the keys of the enabled-axes map in SensorConfigInc360.
     */
    public enum Channel {
        AXIS_X,
        AXIS_Y,
        AXIS_Z
    }

    public Inc360Node(int prCode, long nodeId) {
        super(Inc360Message.class, prCode, nodeId);
    }

    @Override
    public final NodeType getNodeType() {
        return nodeType;
    }

    @Override
    public final String getSensorConfigName() {
        return SensorConfigInc360.CONFIG_NAME;
    }

    @Override
    public final Maybe<Integer> getMaxSecondsTakeReading() {
        return Maybe.just(MAX_TAKE_READING_TIME_SEC);
    }

    @Override
    public final Maybe<Integer> getMinSamplingRateStandalone() {
        return Maybe.just(MIN_SAMPLING_RATE_TIME_SEC);
    }

    /**
     * The channel config reply carries the enabled axes.
     */
    @Override
    public final Maybe<SensorConfigInc360> requestSensorConfig() {
        // The two mapper steps run in order, 9 then 10, on the ConfigMessage. An empty reply stays
        // empty, and if the final value is not a SensorConfigInc360 the cast ends the Maybe with a
        // ClassCastException error.
        return requestChannelConfig()
                .map(new DynamicResultMapper(9))
                .map(new DynamicResultMapper(10))
                .cast(SensorConfigInc360.class);
    }

    @Override
    public final Completable sendSensorConfig(SensorConfigInc360 sensorConfig) {
        // Since sendChannelConfigMessage always returns an error, this Completable also fails with
        // LsNotImplemented.
        return sendChannelConfigMessage(sensorConfig);
    }

    @Override
    public final Maybe<ConfigMessage> requestChannelConfig() {
        // The return type narrows the interface's Maybe<? extends NodeMessage> to ConfigMessage,
        // which requestSensorConfig then passes to its mappers.
        return requestConfig(ConfigMessage.class, ConfigType.INC360_CH_CONFIG);
    }

    /**
     * The app holds no down message for the INC360 channel config: this signals LsNotImplemented.
     */
    @Override
    public final Completable sendChannelConfigMessage(SensorConfigInc360 sensorConfig) {
        return Completable.error(new LsNotImplemented("No channel config message for node " + nodeId, 0));
    }

    @Override
    public final Maybe<CalibrationMessage> requestCalibration() {
        return requestConfig(CalibrationMessage.class, ConfigType.INC360_CALIBRATION);
    }
}
