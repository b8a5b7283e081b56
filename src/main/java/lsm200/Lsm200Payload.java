package lsm200;

import app.meldador.BaseMessage;

import com.github.jinahya.bit.io.BitInput;

/**
 * LSM200 sensor payload of a G7 node, amType 82. No caller reads its fields; the bytes stay in
 * the payload.
 */
public final class Lsm200Payload extends BaseMessage {

    public Lsm200Payload(byte[] payloadBytes) {
        super(payloadBytes, 82);
    }

    @Override
    public void parsePayload(BitInput bitInput) {
    }
}
