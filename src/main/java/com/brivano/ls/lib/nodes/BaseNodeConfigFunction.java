/*
 * Binds a node and a validator to one of two static mappers, so a reply value can be transformed
 * inside an RxJava chain. Opcode 0 expects a Boolean input and any other opcode expects an
 * Integer; a wrong input type throws ClassCastException.
 */
package com.brivano.ls.lib.nodes;

import io.reactivex.rxjava3.functions.Function;

import node.ReplyValidator;

/**
 * Maps a reply value using the captured node and validator.
 */
public final class BaseNodeConfigFunction implements Function {

    public final BaseNode node;
    public final ReplyValidator config;
    public final int opcode;
    public BaseNodeConfigFunction(BaseNode node, ReplyValidator config, int opcode) {
        this.opcode = opcode;
        this.node = node;
        this.config = config;
    }

    @Override
    public final Object apply(Object input) {
        switch (opcode) {
            case 0: return BaseNode.mapConfigBoolean(node, config, (Boolean) input);
            default: return BaseNode.mapConfigInteger(node, config, (Integer) input);
        }
    }
}
