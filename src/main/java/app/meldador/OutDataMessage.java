package app.meldador;

import com.github.jinahya.bit.io.BitInput;

/**
 * Reply with amType 128, the code of a VW_CH_CONFIG request. No caller reads its fields; the
 * bytes stay in the payload.
 */
public class OutDataMessage extends BaseMessage {

    public OutDataMessage(byte[] bytes) {
        super(bytes, 128);
    }

    @Override
    public void parsePayload(BitInput in) {
    }
}
