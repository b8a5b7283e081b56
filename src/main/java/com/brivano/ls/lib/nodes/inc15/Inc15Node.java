/*
 * Implements the INC15 node on top of BaseNode, with readings typed as Inc15ReadingMessage through
 * the super constructor. The timing limits are fixed constants, and the sensor config is answered
 * locally without contacting the node. Only the calibration goes through requestConfig, with
 * ConfigType.INC_CALIBRATION.
 */
package com.brivano.ls.lib.nodes.inc15;

import com.brivano.ls.lib.nodes.BaseNode;
import com.brivano.ls.lib.nodes.NodeType;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import app.meldador.Inc15ReadingMessage;
import app.meldador.OutIncCalibrationMessage;
import app.message.ConfigType;

/**
 * Node for NodeType.LS_G6_INC15: reads Inc15ReadingMessage data and requests its calibration; it
 * has no sensor settings.
 */
public class Inc15Node extends BaseNode<SensorConfigInc15> implements Inc15 {

    private static final NodeType nodeType = NodeType.LS_G6_INC15;
    /**
     * Both limits are in seconds and are returned wrapped in Maybe.just, so each returned Maybe
     * emits the same value and never completes empty.
     */
    private static final int MAX_TAKE_READING_TIME_SEC = 10;
    private static final int MIN_SAMPLING_RATE_TIME_SEC = 10;

    public Inc15Node(int prCode, long nodeId) {
        super(Inc15ReadingMessage.class, prCode, nodeId);
    }

    @Override
    public final NodeType getNodeType() {
        return nodeType;
    }

    @Override
    public final String getSensorConfigName() {
        return SensorConfigInc15.CONFIG_NAME;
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
     * Nothing to ask the node: the config is the empty one.
     */
    @Override
    public final Maybe<SensorConfigInc15> requestSensorConfig() {
        // Version 0 is the only version built here, so every call yields a new but
        // identical-looking config.
        return Maybe.just(new SensorConfigInc15(0));
    }

    /**
     * Nothing to send.
     */
    @Override
    public final Completable sendSensorConfig(SensorConfigInc15 sensorConfig) {
        return Completable.complete();
    }

    @Override
    public final Maybe<OutIncCalibrationMessage> requestCalibration() {
        return requestConfig(OutIncCalibrationMessage.class, ConfigType.INC_CALIBRATION);
    }
}
