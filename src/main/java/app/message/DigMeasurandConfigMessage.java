/*
 * Builds the configuration payload for Measurand SAAV digital sensors. After the superclass writes
 * its part for this sensor type, it appends two bytes: the protocol in the low nibble of the first
 * and the segment count in the low seven bits of the second.
 */
package app.message;

import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.dig.DigMeasurandConfig;
import com.brivano.ls.lib.nodes.dig.DigNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;

/**
 * - Message that creates payload for configuring Measurand Digital Sensors
 */
public final class DigMeasurandConfigMessage extends DigConfigMessage {

	public static final Logger logger = LoggerFactory.getLogger(DigMeasurandConfigMessage.class);

    public static final DigNode.TypeOfSensor SENSOR_TYPE = DigNode.TypeOfSensor.MEASURAND_SAAV;

	public DigMeasurandConfigMessage(DigMeasurandConfig config) {
		super(SENSOR_TYPE);

		if (config == null) {
			throw new LsRuntimeException("Error while creating the message", 0);
		}

		try {
			// Four zero bits followed by the 4-bit protocol form one byte, so protocol 2 is sent
			// as 0x02 and only values 0 to 15 fit.
			bitOutput.writeInt(true, 4, 0);
			bitOutput.writeInt(true, 4, config.getProtocol());

			// The padding bit leaves seven bits for the segment count, so it ranges from 0 to 127.
			bitOutput.writeInt(true, 1, 0);
			bitOutput.writeInt(true, 7, config.getNumberOfSegments());

		}
		catch (IOException e)
		{
			logger.error("An error sending InDigMeasurandConfigMessage: {}", e.getMessage(), e);
		}
	}
}
