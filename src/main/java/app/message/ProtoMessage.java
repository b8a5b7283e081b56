package app.message;

import app.body.MessageBody;

/**
 * Base class for messages whose payload is held by a message body,
 * to unify the "send" API
 */
public abstract class ProtoMessage implements Message {

    public final MessageBody body;

    /**
     * The body supplies both the am type and the payload. getPayload returns the body's array
     * without copying it and without any alignment step.
     */
    public ProtoMessage(MessageBody body) {
        this.body = body;
    }

    @Override
    public int getAmType() {
        return body.amType;
    }

    @Override
    public byte[] getPayload() {
        return body.payload;
    }

    @Override
    public String toString() {
        return body.toString();
    }
}
