/*
 * Decodes an amType 141 message whose payload after the header is one unsigned 32-bit network id.
 * The id is held in a long, so values above Integer.MAX_VALUE stay positive.
 */
package app.meldador;

import com.github.jinahya.bit.io.BitInput;

import java.io.IOException;

public final class NetworkIdMessage extends BaseMessage {

    public long networkId;

    public NetworkIdMessage(byte[] payload) {
        super(payload, 141);
    }

    public NetworkIdMessage(int prCode, int nodeId) {
        super(141, prCode, nodeId);
    }

    public final long getNetworkId() {
        return networkId;
    }

    @Override
    public final void parsePayload(final BitInput in) throws IOException {
        networkId = in.readLong(true, 32);
    }

    @Override
    public final String toString() {
        return super.toString() +
                ",networkId=" + networkId +
                "}";
    }
}
