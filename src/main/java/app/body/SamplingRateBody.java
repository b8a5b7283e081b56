package app.body;

/**
 * Body of the sampling rate config; 24-bit period, the same width as the node's sampling rate reply.
 * The first byte is the amType, as in every message the app sends.
 */
public class SamplingRateBody extends MessageBody {

    public static final int AM_TYPE = 130;
    public static final int DEFAULT_MESSAGE_SIZE = 4;

    public SamplingRateBody() {
        super(DEFAULT_MESSAGE_SIZE);
        amTypeSet(AM_TYPE);
        setUIntBEElement(0, 8, AM_TYPE);
    }

    public final void set_samplingPeriod(int value) {
        setUIntBEElement(8, 24, value);
    }

    public final int get_samplingPeriod() {
        return (int) getUIntBEElement(8, 24);
    }
}
