package app.body;

/**
 * Body of the historic data request: the amType of the data wanted (0 for all types) and the time window in epoch seconds.
 * The first byte is the amType, as in every message the app sends.
 */
public class DataRequestBody extends MessageBody {

    public static final int AM_TYPE = 1;
    public static final int DEFAULT_MESSAGE_SIZE = 10;

    public DataRequestBody() {
        super(DEFAULT_MESSAGE_SIZE);
        amTypeSet(AM_TYPE);
        setUIntBEElement(0, 8, AM_TYPE);
    }

    public final void set_amTypeDataZeroForAllTypes(short value) {
        setUIntBEElement(8, 8, value);
    }

    public final short get_amTypeDataZeroForAllTypes() {
        return (short) getUIntBEElement(8, 8);
    }

    public final void set_startTimeInEpoch(long value) {
        setUIntBEElement(16, 32, value);
    }

    public final long get_startTimeInEpoch() {
        return (long) getUIntBEElement(16, 32);
    }

    public final void set_endTimeInEpoch(long value) {
        setUIntBEElement(48, 32, value);
    }

    public final long get_endTimeInEpoch() {
        return (long) getUIntBEElement(48, 32);
    }
}
