/*
 * Callable over one fake node whose kind picks what it returns: 0 gives the node's LoRa join
 * config and any other value gives its LoRa session message. Both come from static
 * AbstractFakeNode helpers.
 */
package app.nodes;

import java.util.concurrent.Callable;

public final class NodeCallable implements Callable {
    public final int kind;
    public final AbstractFakeNode node;

    public NodeCallable(AbstractFakeNode abstractFakeNode, int i) {
        this.kind = i;
        this.node = abstractFakeNode;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return AbstractFakeNode.loraJoinConfig(this.node);
            default:
                return AbstractFakeNode.loraSessionMessage(this.node);
        }
    }
}
