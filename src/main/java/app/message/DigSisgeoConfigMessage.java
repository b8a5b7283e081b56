/*
 * Builds a Sisgeo digital-sensor configuration. The sensor type is taken from the config itself,
 * and the constructor writes the channel count, two delay bytes, and then one address byte per
 * channel.
 */
package app.message;

import com.brivano.ls.lib.nodes.dig.DigSisgeoConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;

public final class DigSisgeoConfigMessage extends DigConfigMessage {

	public static final Logger logger = LoggerFactory.getLogger(DigSisgeoConfigMessage.class);

	public DigSisgeoConfigMessage(DigSisgeoConfig config) {
		super(config.getTypeOfSensor());

		try {
			bitOutput.writeInt(true, 2, 0);
			// The two padding bits and the 6-bit count fill one byte, which limits the channel
			// count to 0 to 63.
			bitOutput.writeInt(true, 6, config.getNumberOfChannels());
			bitOutput.writeInt(true, 8, config.getAddressDelay());
			bitOutput.writeInt(true, 8, config.getWarmingDelay());
			// The addresses list must hold at least numberOfChannels entries. With 3 channels, 3
			// address bytes follow the two delays.
			for(int i=0; i < config.getNumberOfChannels(); i++)
			{
				bitOutput.writeInt(true, 8, config.getAddressesList().get(i));
			}

		}
		catch (IOException e)
		{
			logger.error("An error sending InDigSisgeoConfigMessage: {}", e.getMessage(), e);
		}
	}
}
