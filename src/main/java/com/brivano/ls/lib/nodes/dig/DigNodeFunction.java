/*
 * Packs several RxJava mapping steps for DigNode into one Function, and the branch index given at
 * construction picks the step. Branches 0 to 4 and 7 treat the input as a NodeMessage and pass it
 * to the node's isResponseMessageWithCodeCompletable with ResultCode.OK. Branches 5 and 6 and
 * every other index pass a DigSensorConfig to a static DigNode helper.
 */
package com.brivano.ls.lib.nodes.dig;

import io.reactivex.rxjava3.functions.Function;

import app.meldador.NodeMessage;
import app.meldador.ResultCode;

public final class DigNodeFunction implements Function {
    /**
     * Set once per instance; any value other than 0 to 7 falls to the default branch,
     * resolveConfigDependencies.
     */
    public final int branch;

    public final DigNode node;

    public DigNodeFunction(DigNode digNode, int i) {
        this.branch = i;
        this.node = digNode;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.branch;
        DigNode digNode = this.node;
        switch (i) {
            case 0:
                NodeMessage message = (NodeMessage) obj;
                float f = DigNode.MIN_POWER_SUPPLY_VALUE;
                digNode.getClass();
                return digNode.isResponseMessageWithCodeCompletable(message, ResultCode.OK);
            case 1:
                NodeMessage message2 = (NodeMessage) obj;
                float f2 = DigNode.MIN_POWER_SUPPLY_VALUE;
                digNode.getClass();
                return digNode.isResponseMessageWithCodeCompletable(message2, ResultCode.OK);
            case 2:
                NodeMessage message3 = (NodeMessage) obj;
                float f3 = DigNode.MIN_POWER_SUPPLY_VALUE;
                digNode.getClass();
                return digNode.isResponseMessageWithCodeCompletable(message3, ResultCode.OK);
            case 3:
                NodeMessage message4 = (NodeMessage) obj;
                float f4 = DigNode.MIN_POWER_SUPPLY_VALUE;
                digNode.getClass();
                return digNode.isResponseMessageWithCodeCompletable(message4, ResultCode.OK);
            case 4:
                NodeMessage message5 = (NodeMessage) obj;
                float f5 = DigNode.MIN_POWER_SUPPLY_VALUE;
                digNode.getClass();
                return digNode.isResponseMessageWithCodeCompletable(message5, ResultCode.OK);
            case 5:
                return DigNode.requestThresholdForConfig(digNode, (DigSensorConfig) obj);
            case 6:
                return DigNode.fetchConfigTimeout(digNode, (DigSensorConfig) obj);
            case 7:
                NodeMessage message6 = (NodeMessage) obj;
                float f6 = DigNode.MIN_POWER_SUPPLY_VALUE;
                digNode.getClass();
                return digNode.isResponseMessageWithCodeCompletable(message6, ResultCode.OK);
            default:
                return DigNode.resolveConfigDependencies(digNode, (DigSensorConfig) obj);
        }
    }
}
