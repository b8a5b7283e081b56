package node;

import io.reactivex.rxjava3.core.FlowableEmitter;

import link.MessageListener;

public final class MessageReceiver implements MessageListener {
    public final MessageQueueHandler connection;
    public final FlowableEmitter emitter;

    public MessageReceiver(MessageQueueHandler connection, FlowableEmitter emitter) {
        this.connection = connection;
        this.emitter = emitter;
    }

    @Override
    public final void onMessageReceived(byte[] bytes) {
        // Each byte array from the link goes, with the captured emitter, to the handler's
        // parseAndEmit.
        connection.parseAndEmit(emitter, bytes);
    }
}
