/*
 * Builds the outgoing message of amType 162 by packing the config's four fields into the bit
 * output inside the constructor. The packed body is written only once, at construction, and the
 * config itself is kept for toString.
 */
package outgoing;

import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.gnss.GnssCorrKeysConfig;

import app.message.AbstractMessage;

import java.io.IOException;

/**
 * Sets the GNSS corrections keys (GNSS_CORR_KEYS_CONFIG, 162), written in the layout
 * GnssCorrKeysPayload reads: version, reserved, crypt key hash, sign key hash.
 */
public final class GnssCorrKeysMessage extends AbstractMessage {

    public final GnssCorrKeysConfig config;

    public GnssCorrKeysMessage(GnssCorrKeysConfig config) {
        super(162);
        this.config = config;
        try {
            bitOutput.writeInt(true, 4, config.getMsgVersion());
            bitOutput.writeInt(true, 4, config.getReserved());
            // The & 0xFFFF keeps only the low 16 bits of each hash, so a hash of 0x12345678 goes
            // out as 0x5678.
            bitOutput.writeInt(true, 16, config.getCryptKeyHash() & 0xFFFF);
            bitOutput.writeInt(true, 16, config.getSignKeyHash() & 0xFFFF);
        } catch (IOException e) {
            // Any write failure becomes an unchecked exception, so callers can build the message
            // without a try block.
            throw new LsRuntimeException("Error while creating message", 0);
        }
    }

    @Override
    public String toString() {
        return "GnssCorrKeysMessage{config=" + config + "}";
    }
}
