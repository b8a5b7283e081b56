/*
 * Decodes the payload for message id 130 into one unsigned 24-bit value, from 0 to 16777215. That
 * value is zero until parsePayload runs.
 */
package app.meldador;

import com.github.jinahya.bit.io.BitInput;

import java.io.IOException;

public class SamplingRateMessage extends BaseMessage {

    public int samplingRate;

    public SamplingRateMessage(int seqNbr, int nodeIdTo) {
        super(130, seqNbr, nodeIdTo);
    }

    public SamplingRateMessage(byte[] bytes) {
        super(bytes, 130);
    }

    public int getSamplingRate() {
        return samplingRate;
    }

    @Override
    public final void parsePayload(BitInput in) throws IOException {
        this.samplingRate = in.readInt(true, 24);
    }

    @Override
    public final String toString() {
        return "OutSamplingRateMessage{" +
                "samplingPeriod=" + samplingRate +
                '}';
    }
}
