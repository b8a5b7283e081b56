/*
 * Routes an RxJava callback to one of DynamicNode's static logging helpers, chosen by the branch
 * index set at construction.
 */
package com.brivano.ls.lib.nodes.dynamic;

import io.reactivex.rxjava3.functions.Consumer;

public final class DynamicNodeConsumer implements Consumer {
    public final int branch;
    public final DynamicNode node;

    public DynamicNodeConsumer(DynamicNode dynamicNode, int i) {
        this.branch = i;
        this.node = dynamicNode;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.branch;
        DynamicNode dynamicNode = this.node;
        // Branch 0 expects a DynamicConfig; any other index treats the input as a Throwable and
        // logs it as a request error.
        switch (i) {
            case 0:
                DynamicNode.logMappedConfig(dynamicNode, (DynamicConfig) obj);
                return;
            default:
                DynamicNode.logRequestError(dynamicNode, (Throwable) obj);
                return;
        }
    }
}
