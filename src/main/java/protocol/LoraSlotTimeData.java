package protocol;

import app.body.MessageBody;

/**
 * LoRa slot time config: 16 bits, as in the node's slot time reply.
 * The first byte is the amType, as in every message the app sends.
 */
public class LoraSlotTimeData extends MessageBody {

    public static final int AM_TYPE = 144;
    public static final int DEFAULT_MESSAGE_SIZE = 3;

    public LoraSlotTimeData() {
        super(DEFAULT_MESSAGE_SIZE);
        amTypeSet(AM_TYPE);
        setUIntBEElement(0, 8, AM_TYPE);
    }

    public final void set_sendSlotTime(int value) {
        setUIntBEElement(8, 16, value);
    }

    public final int get_sendSlotTime() {
        return (int) getUIntBEElement(8, 16);
    }
}
