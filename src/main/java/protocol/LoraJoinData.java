/*
 * Lays out the 25-byte LoRa join body as big-endian unsigned fields at fixed bit offsets over
 * MessageBody, with one setter and getter pair per field. The constructor records the amType
 * through amTypeSet and also writes it into byte 0, so every field starts at bit 8 or later. The
 * EUIs are copied one byte per array entry, and the string getters render them as hex.
 */
package protocol;

import app.body.MessageBody;

/**
 * LoRa join config: activation and frame counter modes, the EUIs and the join retry settings.
 * The first byte is the amType, as in every message the app sends.
 */
public class LoraJoinData extends MessageBody {

    public static final int AM_TYPE = 148;
    public static final int DEFAULT_MESSAGE_SIZE = 25;

    public LoraJoinData() {
        super(DEFAULT_MESSAGE_SIZE);
        amTypeSet(AM_TYPE);
        setUIntBEElement(0, 8, AM_TYPE);
    }

    public final void set_activationMode(byte value) {
        setUIntBEElement(8, 8, value);
    }

    public final byte get_activationMode() {
        return (byte) getUIntBEElement(8, 8);
    }

    public final void set_frameCntMode(byte value) {
        setUIntBEElement(16, 8, value);
    }

    public final byte get_frameCntMode() {
        return (byte) getUIntBEElement(16, 8);
    }

    public final void set_appEUI(short[] value) {
        // Reads exactly 8 entries into bits 24 to 87; a shorter array throws
        // ArrayIndexOutOfBoundsException, and any extra entries are ignored.
        for (int i = 0; i < 8; i++) {
            setUIntBEElement(24 + i * 8, 8, value[i]);
        }
    }

    public final short[] get_appEUI() {
        short[] value = new short[8];
        for (int i = 0; i < 8; i++) {
            value[i] = (short) getUIntBEElement(24 + i * 8, 8);
        }
        return value;
    }

    public final String getString_appEUI() {
        StringBuilder builder = new StringBuilder();
        for (short b : get_appEUI()) {
            // %02X pads to two uppercase hex digits, so a byte of 10 becomes "0A" and eight bytes
            // of 0–255 give 16 characters.
            builder.append(String.format("%02X", b));
        }
        return builder.toString();
    }

    public final void set_devEUI(short[] value) {
        for (int i = 0; i < 8; i++) {
            // devEUI starts at bit 88, right where appEUI's 64 bits end (24 + 64).
            setUIntBEElement(88 + i * 8, 8, value[i]);
        }
    }

    public final short[] get_devEUI() {
        short[] value = new short[8];
        for (int i = 0; i < 8; i++) {
            value[i] = (short) getUIntBEElement(88 + i * 8, 8);
        }
        return value;
    }

    public final String getString_devEUI() {
        StringBuilder builder = new StringBuilder();
        for (short b : get_devEUI()) {
            builder.append(String.format("%02X", b));
        }
        return builder.toString();
    }

    public final void set_maxTimeWithoutDownlinkInMin(int value) {
        // This is a two-byte field at bits 152 to 167, so it holds 0 to 65535 minutes.
        setUIntBEElement(152, 16, value);
    }

    public final int get_maxTimeWithoutDownlinkInMin() {
        return (int) getUIntBEElement(152, 16);
    }

    /**
     * A short parameter can carry the full 0–255 range of this 8-bit field.
     */
    public final void set_joinRetryMaxTimeDivisor(short value) {
        setUIntBEElement(168, 8, value);
    }

    public final short get_joinRetryMaxTimeDivisor() {
        return (short) getUIntBEElement(168, 8);
    }

    public final void set_joinRetryMinTimeMultiply(byte value) {
        setUIntBEElement(176, 8, value);
    }

    /**
     * The cast to byte turns a stored 200 into -56; callers needing 0–255 must mask with 0xFF.
     */
    public final byte get_joinRetryMinTimeMultiply() {
        return (byte) getUIntBEElement(176, 8);
    }

    public final void set_joinRetryMultiplierWhenFail(byte value) {
        setUIntBEElement(184, 8, value);
    }

    public final byte get_joinRetryMultiplierWhenFail() {
        return (byte) getUIntBEElement(184, 8);
    }

    public final void set_maxNumLinkChecksSendBeforeReconnect(short value) {
        // Bits 192 to 199 form byte 24, the last of the 25 bytes.
        setUIntBEElement(192, 8, value);
    }

    public final short get_maxNumLinkChecksSendBeforeReconnect() {
        return (short) getUIntBEElement(192, 8);
    }
}
