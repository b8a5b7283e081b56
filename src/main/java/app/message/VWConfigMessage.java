/*
 * Builds the vibrating-wire channel configuration under AM type 128. After three zero bytes it
 * writes an enabled-channel bitmask, one sweep-code byte per channel in ChannelId order, and then
 * the custom sweep start frequency, end frequency and duration as 16-bit values. For N channels
 * the payload is 1 + 3 + 1 + N + 6 bytes. Missing map entries fall back to defaults, and an
 * IOException is rethrown as LsRuntimeException.
 */
package app.message;

import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.vw.VWConfig;
import com.brivano.ls.lib.nodes.vw.VWNode;

import java.io.IOException;
import java.util.Optional;

/**
 * Sets the VW sensor config for all channels
 */
public final class VWConfigMessage extends AbstractMessage {

    /**
     * Used for any channel that has no entry in the sweep map.
     */
    public static final VWNode.Sweep defaultSweep = VWNode.Sweep.SWEEP_C;
	public final VWConfig vwConfig;

	public VWConfigMessage(VWConfig vwConfig) {
		super(128);

		this.vwConfig = vwConfig;

		try {
			// Three zero bytes come before the channel data.
			bitOutput.writeInt(true, 24, 0);

            // Write channels that are enabled
            int enabled = 0;
            for (VWNode.ChannelId channelId : VWNode.ChannelId.values()) {
                // A channel missing from the map counts as disabled.
                boolean isEnabled = Optional.ofNullable(vwConfig.getEnabledChannelsMap().get(channelId)).orElse(false);
                if (isEnabled) {
                    // Bit i stands for the channel with ordinal i, so enabling ordinals 0 and 2
                    // gives 0b101, which is 5.
                    enabled |= (1 << channelId.ordinal());
                }
            }
            bitOutput.writeInt(true, 8, enabled);

            // Write sweep config for each channel
            for (VWNode.ChannelId channelId : VWNode.ChannelId.values()) {
                // Each channel gets exactly one byte, so the receiver can tell channels apart by
                // their position.
                VWNode.Sweep sweep = Optional.ofNullable(vwConfig.getSweepMap().get(channelId)).orElse(defaultSweep);
                bitOutput.writeInt(true, 8, sweep.getCode());
            }

            // Custom config sweep type
            final int sweepCustomStartFrequencyHz = Optional.ofNullable(vwConfig.getSweepCustomStartFreqHz()).orElse(300);
			// When a custom value is null, the defaults are a 300 Hz start, a 1000 Hz end and a
			// 100 ms duration.
			final int sweepCustomEndFrequencyHz = Optional.ofNullable(vwConfig.getSweepCustomEndFreqHz()).orElse(1000);
			final int sweepCustomDurationMs = Optional.ofNullable(vwConfig.getSweepCustomDurationMs()).orElse(100);

            // Write sweep custom start frequency
            bitOutput.writeInt(true, 16, sweepCustomStartFrequencyHz);
            // Write sweep custom end frequency
            bitOutput.writeInt(true, 16, sweepCustomEndFrequencyHz);
            // Write sweep custom duration
            bitOutput.writeInt(true, 16, sweepCustomDurationMs);


        }
		catch (IOException e)
		{
			throw new LsRuntimeException("Error while creating message", 0);
		}
	}

	@Override
	public String toString() {
		return "InVWCfgMessage" + "{" +
				"vwConfig=" + vwConfig +
				'}';
	}
}
