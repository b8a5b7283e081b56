/*
 * Routes values delivered to an RxJava Consumer into the node. Opcode 0 treats the input as a
 * Throwable and hands it to the error handler; every other opcode treats it as a NodeMessage.
 * Exceptions from either handler, including LsException, propagate out of accept to the caller.
 */
package com.brivano.ls.lib.nodes;

import com.brivano.ls.lib.exceptions.LsException;

import io.reactivex.rxjava3.functions.Consumer;

import app.meldador.NodeMessage;

/**
 * BaseNodeEventConsumer to be called to process the node event.
 */
public final class BaseNodeEventConsumer implements Consumer {

    public final BaseNode node;
    public final int opcode;

    public BaseNodeEventConsumer(BaseNode node, int opcode) {
        this.opcode = opcode;
        this.node = node;
    }

    @Override
    public final void accept(Object input) throws LsException {
        switch (opcode) {
            case 0: BaseNode.onEventError(node, (Throwable) input); break;
            default: BaseNode.onEventMessage(node, (NodeMessage) input); break;
        }
    }
}
