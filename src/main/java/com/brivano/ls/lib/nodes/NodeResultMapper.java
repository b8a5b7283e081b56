/*
 * Stateless converters, selected only by the opcode, that pull fields out of node messages,
 * regroup streams, and turn node lookups or failures into node objects. Some pairs behave
 * identically: 3 and 7 ignore the input and return an already completed Completable, 9 and 11
 * extract a group key, and 10 and 12 collect a GroupedObservable. Opcode 14 reads a node's product
 * code. Opcode 16, and any other value through the default branch, wraps an Integer code in an
 * UnknownNode, and 15 builds one from an error.
 */
package com.brivano.ls.lib.nodes;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.observables.GroupedObservable;

import java.util.List;

import app.meldador.AbstractMessage;
import app.meldador.NetworkIdMessage;
import app.meldador.NodeInfoMessage;
import app.meldador.OutLoraSessionMessage;
import app.meldador.SamplingRateMessage;

/**
 * All the strategies for mapping the node results into more concrete objects.
 */
public final class NodeResultMapper implements Function {

    public final int opcode;
    public NodeResultMapper(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object apply(Object input) throws Throwable {
        switch (opcode) {
            case 0: return ((SamplingRateMessage) input).getSamplingRate();
            case 1: return BaseNode.mapFlowable((Flowable) input);
            case 2: return ((NodeInfoMessage) input).getFirmwareVersion();
            case 3: return Completable.complete();
            case 4: return ((NetworkIdMessage) input).networkId;
            case 5: return BaseNode.mapMessageList((List) input);
            case 6: return ((NodeInfoMessage) input).getNodeSerialNumber();
            case 7: return Completable.complete();
            case 8: return BaseNode.mapLoraSession((OutLoraSessionMessage) input);
            case 9: return ((AbstractMessage) input).getGroupKey();
            // toList yields a Single that emits all items of the group once the group completes,
            // so this returns a deferred result rather than the list itself.
            case 10: return ((GroupedObservable) input).toList();
            case 11: return ((AbstractMessage) input).getGroupKey();
            case 12: return ((GroupedObservable) input).toList();
            case 13: return NodeFactory.mapNode((NodeGenerics) input);
            case 14: return ((NodeGenerics) input).getPrCode();
            case 15: return NodeFactory.UnknownNode.fromError((Throwable) input);
            default: return NodeFactory.UnknownNode.fromPrCode((Integer) input);
        }
    }
}
