/*
 * Maps the 16-byte LoRa radio config body onto big-endian unsigned fields at fixed bit offsets,
 * through paired setters and getters over MessageBody. The constructor writes the amType into byte
 * 0. Bytes 1 to 9 are single-byte flags and settings, a 32-bit RX2 frequency fills bytes 10 to 13,
 * and a 16-bit slot time fills bytes 14 and 15.
 */
package protocol;

import app.body.MessageBody;

/**
 * LoRa general radio config.
 * The first byte is the amType, as in every message the app sends.
 */
public class LoraRadioData extends MessageBody {

    public static final int AM_TYPE = 132;
    public static final int DEFAULT_MESSAGE_SIZE = 16;

    public LoraRadioData() {
        super(DEFAULT_MESSAGE_SIZE);
        amTypeSet(AM_TYPE);
        setUIntBEElement(0, 8, AM_TYPE);
    }

    public final void set_radioEnabled(byte value) {
        setUIntBEElement(8, 8, value);
    }

    public final byte get_radioEnabled() {
        return (byte) getUIntBEElement(8, 8);
    }

    /**
     * A short carries the full 0–255 range of this one-byte field.
     */
    public final void set_txPower(short value) {
        setUIntBEElement(16, 8, value);
    }

    public final short get_txPower() {
        return (short) getUIntBEElement(16, 8);
    }

    public final void set_etsiEnabled(byte value) {
        setUIntBEElement(24, 8, value);
    }

    public final byte get_etsiEnabled() {
        return (byte) getUIntBEElement(24, 8);
    }

    public final void set_adrEnabled(byte value) {
        setUIntBEElement(32, 8, value);
    }

    public final byte get_adrEnabled() {
        return (byte) getUIntBEElement(32, 8);
    }

    public final void set_macVersion(byte value) {
        setUIntBEElement(40, 8, value);
    }

    public final byte get_macVersion() {
        return (byte) getUIntBEElement(40, 8);
    }

    public final void set_use500kHzCh(byte value) {
        setUIntBEElement(48, 8, value);
    }

    public final byte get_use500kHzCh() {
        return (byte) getUIntBEElement(48, 8);
    }

    public final void set_spreadingFactor(byte value) {
        setUIntBEElement(56, 8, value);
    }

    public final byte get_spreadingFactor() {
        return (byte) getUIntBEElement(56, 8);
    }

    public final void set_useCustomRx2(byte value) {
        setUIntBEElement(64, 8, value);
    }

    public final byte get_useCustomRx2() {
        return (byte) getUIntBEElement(64, 8);
    }

    public final void set_rx2SF(byte value) {
        setUIntBEElement(72, 8, value);
    }

    public final byte get_rx2SF() {
        return (byte) getUIntBEElement(72, 8);
    }

    public final void set_rx2FreqHz(long value) {
        // A long parameter lets unsigned frequencies up to 4294967295 Hz fit without going
        // negative.
        setUIntBEElement(80, 32, value);
    }

    public final long get_rx2FreqHz() {
        // Returning long keeps a value with the top bit set positive, where an int would wrap.
        return (long) getUIntBEElement(80, 32);
    }

    public final void set_sendSlotTime(int value) {
        // This is the same 16-bit slot time that LoraSlotTimeData carries, here at bits 112 to
        // 127.
        setUIntBEElement(112, 16, value);
    }

    public final int get_sendSlotTime() {
        // An int covers the field's 0–65535 range without any sign issue.
        return (int) getUIntBEElement(112, 16);
    }
}
