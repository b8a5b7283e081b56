package app.body;

/**
 * Body of the config request: the amType of the config the node must send back.
 * The first byte is the amType, as in every message the app sends.
 */
public class RequestConfigBody extends MessageBody {

    public static final int AM_TYPE = 3;
    public static final int DEFAULT_MESSAGE_SIZE = 2;

    public RequestConfigBody() {
        super(DEFAULT_MESSAGE_SIZE);
        amTypeSet(AM_TYPE);
        setUIntBEElement(0, 8, AM_TYPE);
    }

    public final void set_requestConfig(short value) {
        setUIntBEElement(8, 8, value);
    }

    public final short get_requestConfig() {
        return (short) getUIntBEElement(8, 8);
    }
}
