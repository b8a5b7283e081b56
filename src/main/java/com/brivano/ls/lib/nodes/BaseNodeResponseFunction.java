/*
 * Collects the single-input mapping steps of a node's request flows, each bound to the captured
 * node and picked by opcode. Twelve opcodes (1, 5, 7 to 10, 13, 16 and 18 to 21) share the same
 * check that a NodeMessage reply carries ResultCode.OK. The other opcodes handle firmware
 * versions, sensor configuration, LoRa session, region and join messages, and USB power
 * information, or turn a Throwable into a result. The opcode is not range-checked: 22, any larger
 * value and any negative value all reach handleFailure, which casts the input to Throwable.
 */
package com.brivano.ls.lib.nodes;

import com.brivano.ls.lib.config.SensorConfig;

import io.reactivex.rxjava3.functions.Function;

import firmware.BaseNodeCallback;

import app.meldador.LoraJoinMessage;
import app.meldador.LoraRegionMessage;
import app.meldador.NodeMessage;
import app.meldador.OutHealthMessage;
import app.meldador.OutLoraSessionMessage;
import app.meldador.ResultCode;

/**
 * All the strategies for mapping node responses, firmware versions and errors of the captured node.
 */
public final class BaseNodeResponseFunction implements Function {

    public final int opcode;
    public final BaseNode node;
    public BaseNodeResponseFunction(BaseNode node, int opcode) {
        this.opcode = opcode;
        this.node = node;
    }

    @Override
    public final Object apply(Object input) {
        // Each branch expects a different input type, so the opcode a caller picks must match the
        // element type of the stream it maps. For example, a NodeMessage reaching branch 14 throws
        // ClassCastException.
        switch (opcode) {
            case 0: return BaseNode.applyFirmwareVersion(node, (BaseNodeCallback) input);
            // This branch, the other OK-check branches and case 11 call methods on node itself, so
            // a null node throws NullPointerException here. The static helpers receive node as an
            // argument instead.
            case 1: return node.isResponseMessageWithCodeCompletable((NodeMessage) input, ResultCode.OK);
            case 2: return BaseNode.applySensorConfig(node, (SensorConfig) input);
            case 3: return BaseNode.handleLoraSession(node, (OutLoraSessionMessage) input);
            case 4: return BaseNode.verifyFirmwareVersion(node, (BaseNodeCallback) input);
            case 5: return node.isResponseMessageWithCodeCompletable((NodeMessage) input, ResultCode.OK);
            case 6: return BaseNode.handleLoraRegion(node, (LoraRegionMessage) input);
            case 7: return node.isResponseMessageWithCodeCompletable((NodeMessage) input, ResultCode.OK);
            case 8: return node.isResponseMessageWithCodeCompletable((NodeMessage) input, ResultCode.OK);
            case 9: return node.isResponseMessageWithCodeCompletable((NodeMessage) input, ResultCode.OK);
            case 10: return node.isResponseMessageWithCodeCompletable((NodeMessage) input, ResultCode.OK);
            case 11: return node.getUsbPoweredInfo((OutHealthMessage) input);
            case 12: return BaseNode.resolveFirmwareVersion(node, (BaseNodeCallback) input);
            case 13: return node.isResponseMessageWithCodeCompletable((NodeMessage) input, ResultCode.OK);
            case 14: return BaseNode.handleError(node, (Throwable) input);
            case 15: return BaseNode.handleResponse(node, (NodeMessage) input);
            case 16: return node.isResponseMessageWithCodeCompletable((NodeMessage) input, ResultCode.OK);
            case 17: return BaseNode.handleLoraJoin(node, (LoraJoinMessage) input);
            case 18: return node.isResponseMessageWithCodeCompletable((NodeMessage) input, ResultCode.OK);
            case 19: return node.isResponseMessageWithCodeCompletable((NodeMessage) input, ResultCode.OK);
            case 20: return node.isResponseMessageWithCodeCompletable((NodeMessage) input, ResultCode.OK);
            case 21: return node.isResponseMessageWithCodeCompletable((NodeMessage) input, ResultCode.OK);
            default: return BaseNode.handleFailure(node, (Throwable) input);
        }
    }
}
