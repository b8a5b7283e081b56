/*
 * Captures a node, a region-or-time value and an index, and applies one of three mappers to each
 * input. The region field is typed as Object. Opcode 0 and the default read it as a RadioRegion
 * and take an Integer input; opcode 1 reads it as a ZonedDateTime and takes an OutHealthMessage.
 * Opcodes 0 and 1 need a BaseNode and the default needs an AbstractFakeNode; any mismatch throws
 * ClassCastException inside apply.
 */
package com.brivano.ls.lib.nodes;

import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;

import io.reactivex.rxjava3.functions.Function;

import java.time.ZonedDateTime;

import app.meldador.OutHealthMessage;
import app.nodes.AbstractFakeNode;

/**
 * Maps a value using the captured node, region or time, and index.
 */
public final class BaseNodeRegionFunction implements Function {

    public final NodeGenerics node;
    public final Object region;
    public final int index;
    public final int opcode;
    public BaseNodeRegionFunction(NodeGenerics node, Object region, int index, int opcode) {
        this.opcode = opcode;
        this.node = node;
        this.region = region;
        this.index = index;
    }

    @Override
    public final Object apply(Object input) {
        switch (opcode) {
            case 0: return BaseNode.mapRegionSamplingRate((BaseNode)node, (RadioRegionsConfigs.RadioRegion) region, index, (Integer) input);
            case 1: return BaseNode.mapHealthAtTime((BaseNode)node, (ZonedDateTime) region, index, (OutHealthMessage) input);
            default: return AbstractFakeNode.minSamplingRateForRegion((AbstractFakeNode)node, (RadioRegionsConfigs.RadioRegion) region, index, (Integer) input);
        }
    }
}
