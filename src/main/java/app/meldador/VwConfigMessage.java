package app.meldador;

import com.brivano.ls.lib.nodes.vw.VWConfig;
import com.brivano.ls.lib.nodes.vw.VWNode;
import com.github.jinahya.bit.io.BitInput;

import java.io.IOException;
import java.util.EnumMap;

/**
 * Reply with amType 128 (VW_CH_CONFIG): the vibrating wire config, read in the layout the down
 * VWConfigMessage writes (24 zero bits, enabled-channel mask, one sweep code byte per channel,
 * custom start and end frequency in Hz and duration in ms, 16 bits each). The magnitude threshold
 * comes in its own reply (VwThresholdMessage).
 */
public class VwConfigMessage extends BaseMessage {

    public VWConfig vwConfig;

    public VwConfigMessage(byte[] bytes) {
        super(bytes, 128);
    }

    public VwConfigMessage(int prCode, int nodeId) {
        super(128, prCode, nodeId);
    }

    @Override
    public void parsePayload(BitInput in) throws IOException {
        in.readInt(true, 24);
        int enabled = in.readInt(true, 8);
        EnumMap<VWNode.ChannelId, Boolean> enabledChannels = new EnumMap<>(VWNode.ChannelId.class);
        EnumMap<VWNode.ChannelId, VWNode.Sweep> sweeps = new EnumMap<>(VWNode.ChannelId.class);
        for (VWNode.ChannelId channelId : VWNode.ChannelId.values()) {
            enabledChannels.put(channelId, (enabled & (1 << channelId.ordinal())) != 0);
        }
        for (VWNode.ChannelId channelId : VWNode.ChannelId.values()) {
            int code = in.readInt(true, 8);
            for (VWNode.Sweep sweep : VWNode.Sweep.values()) {
                if (VWNode.Sweep.matchesValue(code, sweep)) {
                    sweeps.put(channelId, sweep);
                }
            }
        }
        int startFrequencyHz = in.readInt(true, 16);
        int endFrequencyHz = in.readInt(true, 16);
        int durationMs = in.readInt(true, 16);
        vwConfig = new VWConfig(VWNode.ChannelId.values().length, enabledChannels, sweeps,
                startFrequencyHz, endFrequencyHz, durationMs, null);
    }

    @Override
    public String toString() {
        return "VwConfigMessage{vwConfig=" + vwConfig + "} " + super.toString();
    }
}
