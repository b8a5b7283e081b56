/*
 * Builds the configuration payload for MDT digital sensors. After whatever DigConfigMessage writes
 * for the MDT sensor type, it appends one byte whose lowest bit is the sampling-enabled flag.
 */
package app.message;

import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.dig.DigMdtConfig;
import com.brivano.ls.lib.nodes.dig.DigNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;

/**
 * - Message that creates payload for configuring MDT Digital Sensors
 */
public final class DigMdtConfigMessage extends DigConfigMessage {

	public static final Logger logger = LoggerFactory.getLogger(DigMdtConfigMessage.class);

    public static final DigNode.TypeOfSensor SENSOR_TYPE = DigNode.TypeOfSensor.MDT;

	public DigMdtConfigMessage(DigMdtConfig config) {
		super(SENSOR_TYPE);

		// The check runs only after the superclass constructor has finished, so a null config
		// fails after the header has already been built.
		if (config == null) {
			throw new LsRuntimeException("Error while creating the message", 0);
		}

		try {
			// Seven zero padding bits put the flag in bit 0: enabled gives 0x01 and disabled gives
			// 0x00.
			bitOutput.writeInt(true, 7, 0);
			bitOutput.writeBoolean(config.isSamplingEnabled());
		}
		catch (IOException e)
		{
            // An IOException is only logged, so the constructor returns normally with whatever
            // bits were written before the failure.
            logger.error("An error sending InDigMdtConfigMessage: {}", e.getMessage(), e);
        }
	}
}
