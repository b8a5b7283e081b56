package node;

import io.reactivex.rxjava3.core.FlowableEmitter;

import link.MessageListener;

public final class MessageReceiver implements MessageListener {
    public final NodeConnection connection;
    public final FlowableEmitter emitter;

    public MessageReceiver(NodeConnection connection, FlowableEmitter emitter) {
        this.connection = connection;
        this.emitter = emitter;
    }

    @Override
    public final void onMessageReceived(byte[] bytes) {
        // Each byte array from the link goes, with the captured emitter, to NodeConnection for
        // emission.
        NodeConnection.emitReceivedBytes(connection, emitter, bytes);
    }
}
