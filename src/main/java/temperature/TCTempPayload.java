package temperature;

import app.meldador.BaseMessage;

import com.github.jinahya.bit.io.BitInput;

/**
 * Thermocouple temperature payload of a G7 node, amType 84. No caller reads its fields; the bytes stay in
 * the payload.
 */
public final class TCTempPayload extends BaseMessage {

    public TCTempPayload(byte[] payloadBytes) {
        super(payloadBytes, 84);
    }

    @Override
    public void parsePayload(BitInput bitInput) {
    }
}
