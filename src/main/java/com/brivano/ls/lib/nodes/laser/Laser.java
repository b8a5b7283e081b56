package com.brivano.ls.lib.nodes.laser;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

/**
 * A laser distance node, whose laser can be left pointing for a while to aim it.
 */
public interface Laser {

    Completable sendSensorConfig(SensorConfigLaser sensorConfig);

    Maybe<SensorConfigLaser> requestSensorConfig();

    Completable setPointingMode(LaserBaseNode.PointingModeTimes pointingModeTimes);

    Completable disablePointingMode();
}
