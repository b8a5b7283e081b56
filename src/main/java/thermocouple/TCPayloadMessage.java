package thermocouple;

import app.meldador.BaseMessage;

import com.github.jinahya.bit.io.BitInput;

/**
 * Thermocouple payload of a G7 node, amType 85. No caller reads its fields; the bytes stay in
 * the payload.
 */
public final class TCPayloadMessage extends BaseMessage {

    public TCPayloadMessage(byte[] payloadBytes) {
        super(payloadBytes, 85);
    }

    @Override
    public void parsePayload(BitInput bitInput) {
    }
}
