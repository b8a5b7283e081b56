package app.body;

/**
 * Body of the set time message: the time in epoch seconds.
 * The first byte is the amType, as in every message the app sends.
 */
public class TimeSetBody extends MessageBody {

    public static final int AM_TYPE = 5;
    public static final int DEFAULT_MESSAGE_SIZE = 5;

    public TimeSetBody() {
        super(DEFAULT_MESSAGE_SIZE);
        amTypeSet(AM_TYPE);
        setUIntBEElement(0, 8, AM_TYPE);
    }

    public final void set_timeToSet(long value) {
        setUIntBEElement(8, 32, value);
    }

    public final long get_timeToSet() {
        return (long) getUIntBEElement(8, 32);
    }
}
