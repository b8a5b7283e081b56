package app.body;

import java.util.Arrays;

/**
 * Generated-style message body: a byte array with big-endian bit fields read and written by
 * offset and length in bits. Subclasses name the fields with get_x / set_x accessors.
 */
public class MessageBody {

    public byte[] payload;
    public int baseOffset;
    public int dataLength;
    public int amType;

    public MessageBody(int dataLength) {
        this(new byte[dataLength], 0, dataLength);
    }

    public MessageBody(int dataLength, int baseOffset) {
        this(new byte[baseOffset + dataLength], baseOffset, dataLength);
    }

    public MessageBody(byte[] data) {
        this(data, 0, data.length);
    }

    public MessageBody(byte[] data, int baseOffset) {
        this(data, baseOffset, data.length - baseOffset);
    }

    public MessageBody(byte[] data, int baseOffset, int dataLength) {
        this.payload = data;
        this.baseOffset = baseOffset;
        this.dataLength = dataLength;
    }

    public MessageBody(MessageBody body, int baseOffset) {
        this(body.payload, body.baseOffset + baseOffset, body.dataLength - baseOffset);
    }

    public MessageBody(MessageBody body, int baseOffset, int dataLength) {
        this(body.payload, body.baseOffset + baseOffset, dataLength);
    }

    public final int amType() {
        return amType;
    }

    public final void amTypeSet(int amType) {
        this.amType = amType;
    }

    /**
     * Reads an unsigned big-endian field of length bits starting offset bits into the body.
     */
    protected final long getUIntBEElement(int offset, int length) {
        long value = 0;
        int bit = baseOffset * 8 + offset;
        for (int i = 0; i < length; i++, bit++) {
            int b = (payload[bit >> 3] >> (7 - (bit & 7))) & 1;
            value = (value << 1) | b;
        }
        return value;
    }

    /**
     * Writes an unsigned big-endian field of length bits starting offset bits into the body.
     */
    protected final void setUIntBEElement(int offset, int length, long value) {
        int bit = baseOffset * 8 + offset + length - 1;
        for (int i = 0; i < length; i++, bit--) {
            int mask = 1 << (7 - (bit & 7));
            if (((value >> i) & 1) != 0) {
                payload[bit >> 3] |= (byte) mask;
            } else {
                payload[bit >> 3] &= (byte) ~mask;
            }
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{amType=" + amType + ", payload=" + Arrays.toString(payload) + "}";
    }
}
