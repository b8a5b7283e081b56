/*
 * Decodes a link-check message: after the BaseMessage header, the payload holds two unsigned
 * bytes, margin then gateway count, each 0 to 255. By default only amType 8 is accepted, but the
 * third constructor lets the caller allow other amTypes.
 */
package app.meldador;

import com.github.jinahya.bit.io.BitInput;

import java.io.IOException;
import java.util.List;

public class LinkCheckMessage extends BaseMessage {
    public int margin;
    public int gwCount;

    public LinkCheckMessage(final int prCode, final long nodeId) {
        super(8, prCode, nodeId);
    }

    public LinkCheckMessage(byte[] payload) {
        super(payload, 8);
    }

    public LinkCheckMessage(byte[] payload, List<Integer> amTypes) {
        super(payload, amTypes);
    }

    @Override
    public final void parsePayload(final BitInput in) throws IOException {
        margin = in.readInt(true, 8);
        gwCount = in.readInt(true, 8);
    }

    @Override
    public final String toString() {
        // Reports only the two payload fields, not the header fields.
        return "OutLoraLinkCheckMessage{" +
                "margin=" + margin +
                ", gwCount=" + gwCount +
                '}';
    }

    public int getMargin() {
        return margin;
    }

    public int getGwCount() {
        return gwCount;
    }
}
