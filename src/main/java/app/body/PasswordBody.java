package app.body;

/**
 * Body of the password message: a 32-bit password.
 * The first byte is the amType, as in every message the app sends.
 */
public class PasswordBody extends MessageBody {

    public static final int AM_TYPE = 9;
    public static final int DEFAULT_MESSAGE_SIZE = 5;

    public PasswordBody() {
        super(DEFAULT_MESSAGE_SIZE);
        amTypeSet(AM_TYPE);
        setUIntBEElement(0, 8, AM_TYPE);
    }

    public final void set_password(long value) {
        setUIntBEElement(8, 32, value);
    }

    public final long get_password() {
        return (long) getUIntBEElement(8, 32);
    }
}
