package com.brivano.ls.lib.nodes.lasertil90;

import com.brivano.ls.lib.nodes.laser.Laser;
import com.brivano.ls.lib.nodes.laser.LaserBaseNode;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import app.meldador.CalibrationMessage;
import app.meldador.LaserTil90Message;

/**
 * A laser node with a tilt sensor: laser and tilt switches, tilt axes, pointing mode and
 * calibration.
 */
public interface LaserTil90 extends Laser<SensorConfigLaserTil90> {

    Completable sendSensorConfig(SensorConfigLaserTil90 sensorConfig);

    Maybe<SensorConfigLaserTil90> requestSensorConfig();

    Completable setPointingMode(LaserBaseNode.PointingModeTimes pointingModeTimes);

    Completable disablePointingMode();

    Maybe<CalibrationMessage> requestCalibration();

    Maybe<LaserTil90Message> requestChannelConfig();

    Completable sendChannelConfigMessage(SensorConfigLaserTil90 sensorConfig);
}
