package protocol;

import app.body.MessageBody;

/**
 * LoRa channels config: version, channels type, enable map and 8 frequencies in Hz, laid out as the node's channels reply.
 * The first byte is the amType, as in every message the app sends.
 */
public class LoraChannelsData extends MessageBody {

    public static final int AM_TYPE = 142;
    public static final int DEFAULT_MESSAGE_SIZE = 35;

    public LoraChannelsData() {
        super(DEFAULT_MESSAGE_SIZE);
        amTypeSet(AM_TYPE);
        setUIntBEElement(0, 8, AM_TYPE);
    }

    public final void set_msgVersion(byte value) {
        setUIntBEElement(8, 4, value);
    }

    public final byte get_msgVersion() {
        return (byte) getUIntBEElement(8, 4);
    }

    public final void set_channelsType(byte value) {
        setUIntBEElement(12, 4, value);
    }

    public final byte get_channelsType() {
        return (byte) getUIntBEElement(12, 4);
    }

    public final void set_enableMap(short value) {
        setUIntBEElement(16, 8, value);
    }

    public final short get_enableMap() {
        return (short) getUIntBEElement(16, 8);
    }

    public final void set_frequencyChannels0To7(long[] value) {
        for (int i = 0; i < 8; i++) {
            setUIntBEElement(24 + i * 32, 32, value[i]);
        }
    }

    public final long[] get_frequencyChannels0To7() {
        long[] value = new long[8];
        for (int i = 0; i < 8; i++) {
            value[i] = (long) getUIntBEElement(24 + i * 32, 32);
        }
        return value;
    }
}
