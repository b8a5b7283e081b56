/*
 * Frame body over MessageBody whose one field is an unsigned 8-bit big-endian value at offset 0.
 * Each constructor passes its size, offset or backing data straight to MessageBody, and the
 * default size of one covers exactly that field.
 */
package app.framing;

import app.body.MessageBody;

/**
 * Generated-style frame body whose only field is its first byte, the backward first byte.
 */
public class BaseFrame extends MessageBody {

    public static final int DEFAULT_MESSAGE_SIZE = 1;

    public BaseFrame() {
        super(DEFAULT_MESSAGE_SIZE);
    }

    public BaseFrame(int dataLength) {
        super(dataLength);
    }

    public BaseFrame(int dataLength, int baseOffset) {
        super(dataLength, baseOffset);
    }

    /**
     * Reads this frame from another body at baseOffset, spanning only the default one-unit size.
     */
    public BaseFrame(MessageBody body, int baseOffset) {
        super(body, baseOffset, DEFAULT_MESSAGE_SIZE);
    }

    public BaseFrame(MessageBody body, int baseOffset, int dataLength) {
        super(body, baseOffset, dataLength);
    }

    public BaseFrame(byte[] data) {
        super(data);
    }

    public BaseFrame(byte[] data, int baseOffset) {
        super(data, baseOffset);
    }

    public BaseFrame(byte[] data, int baseOffset, int dataLength) {
        super(data, baseOffset, dataLength);
    }

    public final void set_backwardFirstByte(short value) {
        setUIntBEElement(0, 8, value);
    }

    public final short get_backwardFirstByte() {
        // The unsigned 8-bit value, 0..255, is returned as a short because a signed byte would
        // turn 255 into -1.
        return (short) getUIntBEElement(0, 8);
    }
}
