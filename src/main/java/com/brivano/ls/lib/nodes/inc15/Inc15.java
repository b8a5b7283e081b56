package com.brivano.ls.lib.nodes.inc15;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import app.meldador.OutIncCalibrationMessage;

/**
 * An INC15 tilt node: no sensor settings, and a calibration.
 */
public interface Inc15 {

    Completable sendSensorConfig(SensorConfigInc15 sensorConfig);

    Maybe<SensorConfigInc15> requestSensorConfig();

    Maybe<OutIncCalibrationMessage> requestCalibration();
}
