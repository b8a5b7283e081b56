package ls200;

import app.meldador.BaseMessage;

import com.github.jinahya.bit.io.BitInput;

/**
 * LS200 sensor payload of a G7 node, amType 78. No caller reads its fields; the bytes stay in
 * the payload.
 */
public final class Ls200Payload extends BaseMessage {

    public Ls200Payload(byte[] payloadBytes) {
        super(payloadBytes, 78);
    }

    @Override
    public void parsePayload(BitInput bitInput) {
    }
}
