package com.brivano.ls.lib.nodes.dynamic;


import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

/**
 * A vibration node, configured with a dynamic algorithm config.
 */
public interface Dynamic {

    Completable sendSensorConfig(SensorConfigDynamic sensorConfig);

    Maybe<SensorConfigDynamic> requestSensorConfig();
}
