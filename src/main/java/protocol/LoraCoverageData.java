package protocol;

import app.body.MessageBody;

/**
 * LoRa coverage test request: a 32-bit token.
 * The first byte is the amType, as in every message the app sends.
 */
public class LoraCoverageData extends MessageBody {

    public static final int AM_TYPE = 136;
    public static final int DEFAULT_MESSAGE_SIZE = 5;

    public LoraCoverageData() {
        super(DEFAULT_MESSAGE_SIZE);
        amTypeSet(AM_TYPE);
        setUIntBEElement(0, 8, AM_TYPE);
    }

    public final void set_token(long value) {
        setUIntBEElement(8, 32, value);
    }

    public final long get_token() {
        return (long) getUIntBEElement(8, 32);
    }
}
