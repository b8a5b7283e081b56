/*
 * Writes the common header of a DIG node configuration message (type 0x91): the 8-bit sensor code,
 * then two 4-bit zero fields. Subclasses add their own fields after this header, because this
 * constructor runs before their own code.
 */
package app.message;

import com.brivano.ls.lib.nodes.dig.DigNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;

/**
 * Sends the configuration for a DIG Node
 */
public class DigConfigMessage extends AbstractMessage {
	public static final Logger logger = LoggerFactory.getLogger(DigConfigMessage.class);

	public final DigNode.TypeOfSensor sensorType;

	public DigConfigMessage(DigNode.TypeOfSensor sensorType){
		super(0x91);
		this.sensorType = sensorType;
		
		// An IOException is only logged, so the message may be left with a partial body.
		try {
			bitOutput.writeInt(true, 8, sensorType.getCode());
			bitOutput.writeInt(true, 4, 0x00); //Not Used
			bitOutput.writeInt(true, 4, 0x00); //Not Used
		} catch (IOException e) {
			String msg = e.getMessage();
			logger.error("An error sending InDigConfigMsg: {}", msg, e);
		}
	}

	public final DigNode.TypeOfSensor getTypeOfSensor() {
		return sensorType;
	}
}
