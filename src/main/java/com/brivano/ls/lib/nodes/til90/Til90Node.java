/*
 * Gives the G7 tilt node fixed timings and no sensor settings. It passes Inc15DataPayload to
 * BaseNode as its data class and answers every timing question with a constant. Its config calls
 * finish at once without sending any message.
 */
package com.brivano.ls.lib.nodes.til90;

import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.nodes.BaseNode;
import com.brivano.ls.lib.nodes.NodeType;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import inclinometer.Inc15DataPayload;

/**
 * Node for NodeType.LS_G7_TIL90, the G7 tilt node: reads Inc15DataPayload data; it has no sensor
 * settings, so its sensor config is empty.
 */
public class Til90Node extends BaseNode<SensorConfig> {

    private static final NodeType nodeType = NodeType.LS_G7_TIL90;
    private static final String CONFIG_NAME = "ConfigTil90G7";
    private static final int MAX_TAKE_READING_TIME_SEC = 10;
    private static final int MIN_SAMPLING_RATE_TIME_SEC = 10;

    public Til90Node(int prCode, long nodeId) {
        super(Inc15DataPayload.class, prCode, nodeId);
    }

    @Override
    public final NodeType getNodeType() {
        return nodeType;
    }

    @Override
    public final String getSensorConfigName() {
        return CONFIG_NAME;
    }

    @Override
    public final Maybe<Integer> getMaxSecondsTakeReading() {
        // Always 10 s; the answer does not depend on the node.
        return Maybe.just(MAX_TAKE_READING_TIME_SEC);
    }

    @Override
    public final Maybe<Integer> getMinSamplingRateStandalone() {
        return Maybe.just(MIN_SAMPLING_RATE_TIME_SEC);
    }

    @Override
    public final Maybe<SensorConfig> requestSensorConfig() {
        // Completes empty, so callers get no config at all and must cope with the missing value.
        return Maybe.empty();
    }

    @Override
    public final Completable sendSensorConfig(SensorConfig sensorConfig) {
        // Completes at once and sends nothing; the config passed in, even null, is ignored.
        return Completable.complete();
    }
}
