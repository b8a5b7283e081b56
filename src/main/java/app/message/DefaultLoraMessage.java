package app.message;

import protocol.DefaultLoraData;

/**
 * Class used to send a default configuration to the node.
 */
public final class DefaultLoraMessage extends ProtoMessage {


    /**
     * Class constructor.
     */
    public DefaultLoraMessage() {
        // The whole body comes from DefaultLoraData, and no fields are set here.
        super(new DefaultLoraData());
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final byte [] getPayload() {
        return body.payload;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        return body.toString();
    }
}
