/*
 * Pairs a captured firmware version with the one arriving as input and hands both to a BaseNode
 * helper chosen by opcode: 0 compares, 1 selects, and any other value combines. The captured
 * version is the first argument in every branch, so the order of arguments in the helpers matters.
 */
package com.brivano.ls.lib.nodes;

import io.reactivex.rxjava3.functions.Function;

import firmware.BaseNodeCallback;

/**
 * All the strategies for mapping a firmware version together with the captured one.
 */
public final class BaseNodeFwFunction implements Function {

    public final int opcode;
    public final BaseNodeCallback fwVersion;
    public BaseNodeFwFunction(BaseNodeCallback fwVersion, int opcode) {
        this.opcode = opcode;
        this.fwVersion = fwVersion;
    }

    @Override
    public final Object apply(Object input) {
        switch (opcode) {
            case 0: return BaseNode.compareFirmwareVersions(fwVersion, (BaseNodeCallback) input);
            case 1: return BaseNode.selectFirmwareVersion(fwVersion, (BaseNodeCallback) input);
            default: return BaseNode.combineFirmwareVersions(fwVersion, (BaseNodeCallback) input);
        }
    }
}
