package com.brivano.ls.lib.nodes.inc360;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import app.meldador.CalibrationMessage;
import app.meldador.NodeMessage;

/**
 * An INC360 tilt node: three axes that can be switched on and off, and a calibration.
 */
public interface Inc360 {

    Completable sendSensorConfig(SensorConfigInc360 sensorConfig);

    Maybe<SensorConfigInc360> requestSensorConfig();

    Maybe<CalibrationMessage> requestCalibration();

    /**
     * The node's channel config reply.
     */
    Maybe<? extends NodeMessage> requestChannelConfig();

    Completable sendChannelConfigMessage(SensorConfigInc360 sensorConfig);
}
