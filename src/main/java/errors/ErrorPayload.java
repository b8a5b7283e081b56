package errors;

import app.meldador.BaseMessage;

import com.github.jinahya.bit.io.BitInput;

/**
 * Error payload of a G7 node, amType 90. No caller reads its fields; the bytes stay in
 * the payload.
 */
public final class ErrorPayload extends BaseMessage {

    public ErrorPayload(byte[] payloadBytes) {
        super(payloadBytes, 90);
    }

    @Override
    public void parsePayload(BitInput bitInput) {
    }
}
