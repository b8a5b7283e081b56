package app.body;

/**
 * Body of the set node id message: the new node id and the password.
 * The first byte is the amType, as in every message the app sends.
 */
public class SetNodeIdBody extends MessageBody {

    public static final int AM_TYPE = 10;
    public static final int DEFAULT_MESSAGE_SIZE = 9;

    public SetNodeIdBody() {
        super(DEFAULT_MESSAGE_SIZE);
        amTypeSet(AM_TYPE);
        setUIntBEElement(0, 8, AM_TYPE);
    }

    public final void set_nodeId(int value) {
        setUIntBEElement(8, 32, value);
    }

    public final int get_nodeId() {
        return (int) getUIntBEElement(8, 32);
    }

    public final void set_password(long value) {
        setUIntBEElement(40, 32, value);
    }

    public final long get_password() {
        return (long) getUIntBEElement(40, 32);
    }
}
