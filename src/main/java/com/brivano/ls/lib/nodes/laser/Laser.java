package com.brivano.ls.lib.nodes.laser;

import com.brivano.ls.lib.config.SensorConfigBase;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

/**
 * A laser node (distance, or with tilt: T is its sensor config), whose laser can be left pointing for a while to aim it.
 */
public interface Laser<T extends SensorConfigBase> {

    Completable sendSensorConfig(T sensorConfig);

    Maybe<T> requestSensorConfig();

    Completable setPointingMode(LaserBaseNode.PointingModeTimes pointingModeTimes);

    Completable disablePointingMode();
}
