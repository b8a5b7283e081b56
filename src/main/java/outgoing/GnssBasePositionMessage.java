/*
 * Builds the outgoing base-position message by writing every config field into the bit output
 * inside the constructor, in a fixed order and width. The message is complete as soon as it
 * exists.
 */
package outgoing;

import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.gnss.GnssBasePositionConfig;

import app.message.AbstractMessage;

import java.io.IOException;

/**
 * Sets the GNSS base position (GNSS_BASE_POSITION_CONFIG, 161), written in the layout
 * GnssBasePositionPayload reads.
 */
public final class GnssBasePositionMessage extends AbstractMessage {

    public final GnssBasePositionConfig config;

    public GnssBasePositionMessage(GnssBasePositionConfig config) {
        super(161);
        this.config = config;
        // The widths add up to 4+5+32+38+39+26+16+32 = 192 bits, exactly 24 bytes.
        try {
            bitOutput.writeInt(true, 4, config.getCfgVersion());
            bitOutput.writeInt(true, 5, config.getRfu());
            // The first argument is the unsigned flag. The node id, latitude and longitude are
            // written signed, so negative coordinates keep their sign in two's complement.
            bitOutput.writeInt(false, 32, config.getBaseNodeId());
            bitOutput.writeLong(false, 38, config.getLatitude());
            bitOutput.writeLong(false, 39, config.getLongitude());
            bitOutput.writeLong(true, 26, config.getAltitude());
            bitOutput.writeInt(true, 16, config.getAccuracy());
            bitOutput.writeLong(true, 32, config.getInvalidationDate());
        } catch (IOException e) {
            // A write failure becomes an unchecked exception, so callers build the message without
            // a try block.
            throw new LsRuntimeException("Error while creating message", 0);
        }
    }

    @Override
    public String toString() {
        return "GnssBasePositionMessage{config=" + config + "}";
    }
}
