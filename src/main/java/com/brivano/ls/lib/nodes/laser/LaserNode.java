/*
 * Implements the plain laser node on top of LaserBaseNode, with readings typed as LaserReading, a
 * 15 s limit to take a reading and a 10 s minimum standalone sampling rate. The sensor config is
 * answered locally and never sent to the node. The inherited pointing mode calls signal
 * LsNotImplemented.
 */
package com.brivano.ls.lib.nodes.laser;

import com.brivano.ls.lib.nodes.NodeType;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import app.meldador.LaserReading;

/**
 * Node for NodeType.LS_G6_LASER: reads LaserReading data; it has no sensor settings.
 */
public class LaserNode extends LaserBaseNode<SensorConfigLaser> implements Laser<SensorConfigLaser> {

    private static final NodeType nodeType = NodeType.LS_G6_LASER;
    /**
     * Both values are in seconds and are returned through Maybe.just, so the getters below always
     * emit them.
     */
    private static final int MAX_TAKE_READING_TIME_SEC = 15;
    private static final int MIN_SAMPLING_RATE_TIME_SEC = 10;

    public LaserNode(int prCode, long nodeId) {
        super(LaserReading.class, prCode, nodeId);
    }

    @Override
    public final NodeType getNodeType() {
        return nodeType;
    }

    @Override
    public final String getSensorConfigName() {
        return SensorConfigLaser.CONFIG_NAME;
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
    public final Maybe<SensorConfigLaser> requestSensorConfig() {
        // Returns a new version 0 config on each call, built without sending any message to the
        // node.
        return Maybe.just(new SensorConfigLaser(0));
    }

    /**
     * Nothing to send.
     */
    @Override
    public final Completable sendSensorConfig(SensorConfigLaser sensorConfig) {
        return Completable.complete();
    }
}
