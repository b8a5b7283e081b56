/*
 * Builds the corrections-channel message in its constructor. It first folds the enabled flags of
 * the FrequencyChannel constants into one status byte, then writes the version, the rfu value,
 * that byte, and exactly eight frequency slots.
 */
package outgoing;

import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.gnss.GnssCorrChConfig;
import com.brivano.ls.lib.nodes.gnss.GnssNode;

import app.message.AbstractMessage;
import gnss.payload.ChannelConfig;

import java.io.IOException;

/**
 * Sets the GNSS corrections channels (GNSS_CORR_CH_CONFIG, 163), written in the layout
 * GnssCorrChPayload reads: the status byte (channel i at bit 7 - i), then eight 32-bit frequencies.
 */
public final class GnssCorrChMessage extends AbstractMessage {

    public final GnssCorrChConfig config;

    public GnssCorrChMessage(GnssCorrChConfig config) {
        super(163);
        this.config = config;
        try {
            GnssNode.FrequencyChannel[] channels = GnssNode.FrequencyChannel.values();
            int status = 0;
            // With channels 0 and 2 enabled, status is 1<<7 | 1<<5 = 128 + 32 = 160. A channel
            // absent from the map counts as disabled.
            for (int i = 0; i < channels.length; i++) {
                ChannelConfig channel = config.getChannelStatus().get(channels[i]);
                if (channel != null && channel.isEnabled()) {
                    status |= 1 << (7 - i);
                }
            }
            bitOutput.writeInt(true, 4, config.getCfgVersion());
            bitOutput.writeInt(true, 4, config.getRfu());
            bitOutput.writeInt(true, 8, status);
            // Always eight slots, whatever the number of constants; a slot with no constant or no
            // map entry is written as 0. The body stays 4+4+8+8×32 = 272 bits, which is 34 bytes.
            for (int i = 0; i < 8; i++) {
                ChannelConfig channel = i < channels.length ? config.getChannelStatus().get(channels[i]) : null;
                bitOutput.writeLong(true, 32, channel == null ? 0 : channel.getFrequency());
            }
        } catch (IOException e) {
            throw new LsRuntimeException("Error while creating message", 0);
        }
    }

    @Override
    public String toString() {
        return "GnssCorrChMessage{config=" + config + "}";
    }
}
