package com.brivano.ls.lib.nodes.vw;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import app.meldador.VWMagnitudeMessage;

/**
 * A vibrating wire node: channels with a sweep each, and a magnitude reading per channel.
 */
public interface VW {

    Completable sendSensorConfig(VWConfig sensorConfig);

    Maybe<VWConfig> requestSensorConfig();

    Maybe<VWMagnitudeMessage> requestMagnitudeData();
}
