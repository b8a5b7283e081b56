/*
 * Declares asynchronous reads and writes of a GNSS node's base position, corrections channel and
 * corrections keys, plus a corrections coverage test.
 */
package com.brivano.ls.lib.nodes.gnss;

import readings.SensorReadingEvent;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

public interface Gnss
{

    /**
     * Requests return a Maybe, which may complete empty; sends return a Completable, which carries
     * only success or error.
     */
    Maybe<SensorBasePositionConfig> requestBasePositionConfig();

    Completable sendBasePositionConfig(SensorBasePositionConfig sensorBasePositionConfig);

    Maybe<SensorCorrChConfig> requestCorrectionsChannelConfig();

    Maybe<SensorCorrKeysConfig> requestCorrectionsKeys();

    Completable sendCorrectionsChannelConfigMessage(SensorCorrChConfig channelConfig);

    Completable sendCorrectionKeys(GnssCorrKeysConfig keysConfig);

    Maybe<SensorReadingEvent> requestCorrectionsCoverageTest();
}
