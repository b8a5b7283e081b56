/*
 * Adapts one of several static historic-data builders into an RxJava Function, capturing a node, a
 * time zone, a numeric range and two extra values at construction so apply() only supplies the
 * per-item input. The kind code decides both the target method and how value, extra and input are
 * cast, so kind and constructor must be chosen together; a mismatch surfaces as ClassCastException
 * inside apply().
 */
package com.brivano.ls.lib.nodes;

import com.brivano.ls.lib.nodes.gnss.GnssNode;

import io.reactivex.rxjava3.functions.Function;

import java.time.ZoneId;
import java.util.List;

import format.DataFormat;

import app.nodes.AbstractFakeNode;

import firmware.BaseNodeCallback;

public final class HistoricDataMapper implements Function {
    // Selects which node implementation and input layout apply() uses.
    public final int kind;
    public final NodeGenerics node;
    public final Object value;
    public final Comparable extra;
    public final ZoneId zone;
    public final double rangeStart;
    public final double rangeEnd;

    /**
     * Stores the callback in extra; used with kinds 0 and 2 to 5, where value holds either a List
     * or a Long depending on kind.
     */
    public HistoricDataMapper(NodeGenerics node, Object value, ZoneId zone, double rangeStart, double rangeEnd, BaseNodeCallback extra, int kind) {
        this.kind = kind;
        this.node = node;
        this.value = value;
        this.zone = zone;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.extra = extra;
    }

    /**
     * Stores the DataFormat in extra and a List in value; used with kind 1 and the default branch,
     * where the input is the callback.
     */
    public HistoricDataMapper(NodeGenerics node, List value, DataFormat extra, ZoneId zone, double rangeStart, double rangeEnd, int kind) {
        this.kind = kind;
        this.node = node;
        this.value = value;
        this.extra = extra;
        this.zone = zone;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        Comparable comparable = this.extra;
        Object value = this.value;
        NodeGenerics nodeGenerics = this.node;
        switch (kind) {
            case 0:
                // Kinds 0, 3 and 5 take the input as a Long and the captured value as the List;
                // kinds 2 and 4 swap these, taking the input as the List.
                return BaseNode.historicDataMessagesStream(rangeStart, rangeEnd, (BaseNodeCallback) comparable, (BaseNode) nodeGenerics, (Long) input, zone, (List) value);
            case 1:
                return BaseNode.historicDataWithFormat(rangeStart, rangeEnd, (BaseNodeCallback) input, (DataFormat) comparable, (BaseNode) nodeGenerics, zone, (List) value);
            case 2:
                return BaseNode.historicDataFromMessages(rangeStart, rangeEnd, (BaseNodeCallback) comparable, (BaseNode) nodeGenerics, (Long) value, zone, (List) input);
            case 3:
                return GnssNode.historicDataMessages(rangeStart, rangeEnd, (BaseNodeCallback) comparable, (GnssNode) nodeGenerics, (Long) input, zone, (List) value);
            case 4:
                return GnssNode.historicDataForGroup(rangeStart, rangeEnd, (BaseNodeCallback) comparable, (GnssNode) nodeGenerics, (Long) value, zone, (List) input);
            case 5:
                return AbstractFakeNode.historicDataFromMessages((AbstractFakeNode) nodeGenerics, (List) value, zone, rangeStart, rangeEnd, (BaseNodeCallback) comparable, (Long) input);
            default:
                return AbstractFakeNode.historicDataFormatFromNetwork((AbstractFakeNode) nodeGenerics, (List) value, (DataFormat) comparable, zone, rangeStart, rangeEnd, (BaseNodeCallback) input);
        }
    }
}
