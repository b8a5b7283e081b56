/*
 * Feeds a firmware version or a list, together with a captured node, zone and coordinate pair,
 * into one of four historic-data builders. The first constructor takes the opcode from the caller
 * and stores a List. The second constructor fixes opcode 3 and stores a firmware version in the
 * same field, which swaps the captured value and the input.
 */
package com.brivano.ls.lib.nodes;

import com.brivano.ls.lib.nodes.gnss.GnssNode;

import io.reactivex.rxjava3.functions.Function;

import java.time.ZoneId;
import java.util.List;

import firmware.BaseNodeCallback;

import app.nodes.AbstractFakeNode;

/**
 * All the strategies for mapping a firmware version or a list using the captured node, zone and coordinates.
 */
public final class BaseNodeListFunction implements Function {


    public final NodeGenerics node;
    public final Object list;
    public final int opcode;
    public final ZoneId zone;
    public final double lat;
    public final double lon;
    public BaseNodeListFunction(NodeGenerics node, List list, ZoneId zone, double lat, double lon, int opcode) {
        this.opcode = opcode;
        this.node = node;
        this.list = list;
        this.zone = zone;
        this.lat = lat;
        this.lon = lon;
    }
    /**
     * Used for the fake-node variant, where the firmware is known up front and the list arrives
     * later. Opcode 3 is the only branch that reads list as a BaseNodeCallback.
     */
    public BaseNodeListFunction(AbstractFakeNode node, ZoneId zone, double lat, double lon, BaseNodeCallback firmware) {
        opcode = 3;
        this.node = node;
        this.zone = zone;
        this.lat = lat;
        this.lon = lon;
        list = firmware;
    }

    @Override
    public final Object apply(Object input) {
        // With the first constructor the opcode must be 0, 1 or 2. Any other value reaches the
        // default branch, where casting the stored List to BaseNodeCallback throws
        // ClassCastException.
        switch (opcode) {
            case 0: return BaseNode.historicData((BaseNode)node, (List) list, zone, lat, lon, (BaseNodeCallback) input);
            case 1: return GnssNode.historicDataByRadioNetwork((GnssNode)node, (List) list, zone, lat, lon, (BaseNodeCallback) input);
            case 2: return AbstractFakeNode.historicFakeData(lat, lon, (BaseNodeCallback) input, (AbstractFakeNode)node, zone, (List) list);
            default: return AbstractFakeNode.historicFakeDataForList(lat, lon, (BaseNodeCallback) list, (AbstractFakeNode)node, zone, (List) input);
        }
    }
}
