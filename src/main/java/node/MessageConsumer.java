/*
 * An Rx consumer whose kind chooses what happens to each item. With kind 0, the item is cast to
 * NodeMessage and passed to NodeConnection.onExpectedResponse. With any other kind, the item is
 * cast to Throwable and NodeConnection.completeSendFor is called for the stored connection.
 */
package node;

import app.meldador.NodeMessage;

import io.reactivex.rxjava3.functions.Consumer;

public final class MessageConsumer implements Consumer {
    public final int kind;
    public final NodeConnection connection;

    public MessageConsumer(NodeConnection connection, int kind) {
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public final void accept(Object t) {
        int consumerKind = kind;
        NodeConnection nodeConnection = connection;
        switch (consumerKind) {
            case 0:
                NodeConnection.onExpectedResponse(nodeConnection, (NodeMessage) t);
                break;
            default:
                Throwable error = (Throwable) t;
                NodeConnection.completeSendFor(nodeConnection);
        }

    }
}
