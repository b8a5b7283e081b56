/*
 * Sets the node's sampling period in milliseconds through a SamplingRateBody, and the payload is
 * taken from that body.
 */
package app.message;

import app.body.SamplingRateBody;

public final class SamplingRateMessage extends ProtoMessage {

    public SamplingRateMessage(int samplingRateMs) {
        super(new SamplingRateBody());
        setSamplingRate(samplingRateMs);
    }

    /**
     * This constructor leaves the period unset and can only be called from inside this class.
     */
    private SamplingRateMessage() {
        super(new SamplingRateBody());
    }

    @Override
    public byte[] getPayload() {
        return body.payload;
    }

    public void setSamplingRate(int samplingRateMs) {
        ((SamplingRateBody) body).set_samplingPeriod(samplingRateMs);
    }

    @Override
    public String toString() {
        return body.toString();
    }
}
