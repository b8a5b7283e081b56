/*
 * Passes each OutHealthMessage to BaseNode.mapHealthInRange together with a captured node and a
 * start and end time. The bounds are fixed when the function is built, and apply only supplies the
 * message.
 */
package com.brivano.ls.lib.nodes;

import io.reactivex.rxjava3.functions.Function;

import app.meldador.OutHealthMessage;

/**
 * Maps an OutHealthMessage within the captured time range.
 */
public final class BaseNodeRangeFunction implements Function {

    public final BaseNode node;
    public final long endTime;
    public final long startTime;
    public BaseNodeRangeFunction(BaseNode node, long startTime, long endTime) {
        this.node = node;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Object apply(Object input) {
        return BaseNode.mapHealthInRange(startTime, endTime, (OutHealthMessage) input, node);
    }
}
