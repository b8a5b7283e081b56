package com.brivano.ls.lib.nodes.inc360alarm;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import app.meldador.CalibrationMessage;
import app.meldador.Inc360AlarmChMessage;

/**
 * An INC360 tilt node with alarms: per axis a data switch and absolute thresholds.
 */
public interface Inc360Alarm {

    Completable sendSensorConfig(SensorConfigInc360Alarm sensorConfig);

    Maybe<SensorConfigInc360Alarm> requestSensorConfig();

    Maybe<CalibrationMessage> requestCalibration();

    Maybe<Inc360AlarmChMessage> requestChannelConfig();

    Completable sendChannelConfigMessage(Inc360AlarmConfig config);
}
