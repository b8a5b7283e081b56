package protocol;

import app.body.MessageBody;

/**
 * Body that asks the node to go back to its default LoRa config; no fields.
 * The first byte is the amType, as in every message the app sends.
 */
public class DefaultLoraData extends MessageBody {

    public static final int AM_TYPE = 134;
    public static final int DEFAULT_MESSAGE_SIZE = 1;

    public DefaultLoraData() {
        super(DEFAULT_MESSAGE_SIZE);
        amTypeSet(AM_TYPE);
        setUIntBEElement(0, 8, AM_TYPE);
    }

}
