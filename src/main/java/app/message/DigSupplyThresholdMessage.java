/*
 * Sends a 16-bit unsigned power-supply threshold under AM type 149, which is the same code
 * RequestConfigMap uses for DIG_POWER_SUPPLY_THRESHOLD. The payload is 3 bytes.
 */
package app.message;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;

public final class DigSupplyThresholdMessage extends AbstractMessage {

	public static final Logger logger = LoggerFactory.getLogger(DigSupplyThresholdMessage.class);

	public DigSupplyThresholdMessage(int threshold) {
		super(149);

		try {
			bitOutput.writeInt(true, 16, threshold);
		}
		catch (IOException e)
		{
			logger.error("An error sending InDigSupplyThresholdCfgMessage: {}", e.getMessage(), e);
		}
	}
}
