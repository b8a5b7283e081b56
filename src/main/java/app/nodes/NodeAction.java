/*
 * Adapts two static AbstractFakeNode steps to an RxJava Action. Each time run is called, kind 0
 * finishes the node's firmware update and any other kind resets the node's instance.
 */
package app.nodes;

import io.reactivex.rxjava3.functions.Action;

public final class NodeAction implements Action {
    public final int kind;
    public final AbstractFakeNode node;

    public NodeAction(AbstractFakeNode abstractFakeNode, int i) {
        this.kind = i;
        this.node = abstractFakeNode;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        switch (this.kind) {
            case 0:
                AbstractFakeNode.finishFirmwareUpdate(this.node);
                break;
            default:
                AbstractFakeNode.resetInstance(this.node);
                break;
        }
    }
}
