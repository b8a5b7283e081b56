package inclinometer;

import app.meldador.BaseMessage;

import com.github.jinahya.bit.io.BitInput;

/**
 * INC15 inclinometer payload of a G7 node, amType 86. No caller reads its fields; the bytes stay in
 * the payload.
 */
public final class Inc15DataPayload extends BaseMessage {

    public Inc15DataPayload(byte[] payloadBytes) {
        super(payloadBytes, 86);
    }

    @Override
    public void parsePayload(BitInput bitInput) {
    }
}
