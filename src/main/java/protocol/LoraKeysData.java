package protocol;

import app.body.MessageBody;

/**
 * LoRa keys: network and application keys, the network id and a CRC-16 over the body after the amType byte.
 * The first byte is the amType, as in every message the app sends.
 */
public class LoraKeysData extends MessageBody {

    public static final int AM_TYPE = 135;
    public static final int DEFAULT_MESSAGE_SIZE = 39;

    public LoraKeysData() {
        super(DEFAULT_MESSAGE_SIZE);
        amTypeSet(AM_TYPE);
        setUIntBEElement(0, 8, AM_TYPE);
    }

    public final void set_netKey(short[] value) {
        for (int i = 0; i < 16; i++) {
            setUIntBEElement(8 + i * 8, 8, value[i]);
        }
    }

    public final short[] get_netKey() {
        short[] value = new short[16];
        for (int i = 0; i < 16; i++) {
            value[i] = (short) getUIntBEElement(8 + i * 8, 8);
        }
        return value;
    }

    public final void set_appKey(short[] value) {
        for (int i = 0; i < 16; i++) {
            setUIntBEElement(136 + i * 8, 8, value[i]);
        }
    }

    public final short[] get_appKey() {
        short[] value = new short[16];
        for (int i = 0; i < 16; i++) {
            value[i] = (short) getUIntBEElement(136 + i * 8, 8);
        }
        return value;
    }

    public final void set_netId(int value) {
        setUIntBEElement(264, 32, value);
    }

    public final int get_netId() {
        return (int) getUIntBEElement(264, 32);
    }

    public final void set_crc(int value) {
        setUIntBEElement(296, 16, value);
    }

    public final int get_crc() {
        return (int) getUIntBEElement(296, 16);
    }
}
