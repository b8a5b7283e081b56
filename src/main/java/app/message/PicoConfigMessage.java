package app.message;

import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.pnode.PicoConfig;
import com.brivano.ls.lib.nodes.pnode.PicoNode;

import java.io.IOException;
import java.util.Optional;

/**
 * A message that configures Pico Channels.
 * It is configured by sending the intended configuration
 */
public final class PicoConfigMessage extends AbstractMessage {

	public final PicoConfig picoConfig;

	/**
	 * The payload is an enabled-channel mask byte, then the channel 1 input type byte, then a
	 * 16-bit warmup for every channel except channel 3.
	 */
	public PicoConfigMessage(PicoConfig picoConfig) {
		super(147);

		this.picoConfig = picoConfig;

		try
		{
			// Write channels that are enabled
			int enabled = 0;
			// Bit n is set when the channel with ordinal n is enabled. A channel absent from the
			// map counts as disabled. For example, ordinals 0 and 2 enabled give 0b101 = 5. Only
			// ordinals 0 to 7 fit the byte.
			for (PicoNode.ChannelId channelId : PicoNode.ChannelId.values()) {
				boolean isEnabled = Optional.ofNullable(picoConfig.getEnabledChannelsMap().get(channelId)).orElse(false);
				if (isEnabled) {
					enabled |= (1 << channelId.ordinal());
				}
			}
			bitOutput.writeInt(true, 8, enabled);

			// Custom config for Channel 1
			final PicoNode.ChannelId CHANNEL_1 = PicoNode.ChannelId.CHANNEL_1;
			final PicoConfig.PicoChannelConfig chanConfig1 = picoConfig.getChannelConfigMap().get(CHANNEL_1);
			final boolean channel1IsEnabled = Optional.ofNullable(picoConfig.getEnabledChannelsMap().get(CHANNEL_1)).orElse(false);
			// An enabled channel 1 must have a config. A disabled channel 1 without one falls back
			// to the default config.
			if (channel1IsEnabled && chanConfig1 == null) {
				throw new LsRuntimeException("Channel 1 is not configured", 0);
			}
			final PicoConfig.PicoChannelConfig mainChannelToConfig = chanConfig1 != null ? chanConfig1 : PicoConfig.DEFAULT_CHANNEL_CONFIG;

			// Write custom config channel 1
			bitOutput.writeInt(true, 8, mainChannelToConfig.getInputType().getInType());
			// Main config
			// Amount of time to wait before enabling the Sensor for a reading.
			for (PicoNode.ChannelId channelId : PicoNode.ChannelId.values()) {
				// Channel 3 gets no warmup field. The other channels follow in enum order, with 0
				// when unconfigured.
				if (channelId.equals(PicoNode.ChannelId.CHANNEL_3)) {
					continue;
				}

				int sensorWarmupMs = Optional.ofNullable(picoConfig.getChannelConfigMap().get(channelId))
						.map(channelConfig -> channelConfig.getSensorWarmupMs()).orElse(0);
				//Writes value in milliseconds (2B).
				bitOutput.writeInt(true, 16, sensorWarmupMs);
			}
		}
		catch (IOException e)
		{
			throw new LsRuntimeException("Error while creating message", 0);
		}
	}

	@Override
	public String toString() {
		return "InPicoCfgMessage" + "{" +
				"picoConfig=" + picoConfig +
				'}';
	}

}
