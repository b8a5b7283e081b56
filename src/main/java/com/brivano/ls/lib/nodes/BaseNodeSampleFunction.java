/*
 * Binds a node, a data format, a firmware version, a zone and two coordinates to one of four
 * sample-export helpers: two for real nodes and two for fake nodes. Each constructor fixes its own
 * opcode, so callers never choose it. The value field holds whichever of the samples list or the
 * timestamp is known up front, and apply receives the other.
 */
package com.brivano.ls.lib.nodes;

import io.reactivex.rxjava3.functions.Function;

import java.time.ZoneId;
import java.util.List;

import firmware.BaseNodeCallback;

import format.DataFormat;
import app.nodes.AbstractFakeNode;

/**
 * Combines the captured node, firmware, table and zone with a timestamp or a list.
 */
public final class BaseNodeSampleFunction implements Function {

    public final NodeGenerics node;
    /**
     * Holds a List for opcodes 0 and 2 and a Long for opcodes 1 and 3; each branch casts it back
     * to match.
     */
    public final Object value;
    public final DataFormat source;
    public final int opcode;
    public final BaseNodeCallback firmware;
    public final ZoneId zone;
    public final double coordX;
    public final double coordY;
    /**
     * Opcode 0 captures the samples and receives the timestamp. For example, built with a list s
     * and applied to 1000L, it calls exportSamplesForTimestamp(coordX, coordY, firmware, source,
     * node, 1000L, zone, s).
     */
    public BaseNodeSampleFunction(double coordX, double coordY, BaseNodeCallback firmware, DataFormat source, BaseNode node, ZoneId zone, List samples) {
        opcode = 0;
        this.node = node;
        value = samples;
        this.source = source;
        this.firmware = firmware;
        this.zone = zone;
        this.coordX = coordX;
        this.coordY = coordY;
    }
    /**
     * Opcode 1 captures the timestamp and receives the samples. The timestamp is boxed as a Long
     * so it can share the value field, and a null timestamp is stored as it is.
     */
    public BaseNodeSampleFunction(BaseNode node, DataFormat source, BaseNodeCallback firmware, Long timestamp, ZoneId zone, double coordX, double coordY) {
        opcode = 1;
        this.node = node;
        this.source = source;
        this.firmware = firmware;
        value = timestamp;
        this.zone = zone;
        this.coordX = coordX;
        this.coordY = coordY;
    }
    /**
     * Fake-node counterpart of opcode 0: the samples list is captured and the timestamp arrives as
     * input.
     */
    public BaseNodeSampleFunction(AbstractFakeNode node, List samples, DataFormat source, ZoneId zone, double coordX, double coordY, BaseNodeCallback firmware) {
        opcode = 2;
        this.node = node;
        value = samples;
        this.source = source;
        this.zone = zone;
        this.coordX = coordX;
        this.coordY = coordY;
        this.firmware = firmware;
    }
    /**
     * Fake-node counterpart of opcode 1: the timestamp is captured and the list arrives as input.
     */
    public BaseNodeSampleFunction(AbstractFakeNode node, DataFormat source, Long timestamp, ZoneId zone, double coordX, double coordY, BaseNodeCallback firmware) {
        opcode = 3;
        this.node = node;
        this.source = source;
        value = timestamp;
        this.zone = zone;
        this.coordX = coordX;
        this.coordY = coordY;
        this.firmware = firmware;
    }

    @Override
    public final Object apply(Object input) {
        // Every helper takes its arguments in the same order, coordinates first. The opcode
        // decides whether the captured value or the input goes into the timestamp slot, and the
        // other goes into the list slot.
        switch (opcode) {
            case 0: return BaseNode.exportSamplesForTimestamp(coordX, coordY, firmware, source, (BaseNode)node, (Long) input, zone, (List) value);
            case 1: return BaseNode.exportSamplesForList(coordX, coordY, firmware, source, (BaseNode)node, (Long) value, zone, (List) input);
            case 2: return AbstractFakeNode.exportFakeSamplesForTimestamp(coordX, coordY, firmware, source, (AbstractFakeNode)node, (Long) input, zone, (List) value);
            default: return AbstractFakeNode.exportFakeSamplesForList(coordX, coordY, firmware, source, (AbstractFakeNode)node, (Long) value, zone, (List) input);
        }
    }
}
