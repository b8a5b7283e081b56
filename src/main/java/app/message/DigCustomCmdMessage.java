/*
 * Builds a custom command message (type 0x10). Its body is the 8-bit sensor code followed by the
 * 8-bit command code, and the constructor writes both once through setCustomCommand.
 */
package app.message;

import com.brivano.ls.lib.nodes.dig.DigNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;

/**
 * Sends a custom command to a DIG Node
 */
public final class DigCustomCmdMessage extends AbstractMessage {
	public static final Logger logger = LoggerFactory.getLogger(DigCustomCmdMessage.class);

	public final DigNode.TypeOfSensor typeOfSensor;
	public final DigCustomCommand commandCode;


	public DigCustomCmdMessage(DigNode.TypeOfSensor sensorType, DigCustomCommand customCommand){
		super(0x10);
		this.typeOfSensor = sensorType;
		this.commandCode = customCommand;

		setCustomCommand();
	}


	public final DigCustomCommand getCommandCode(){
		return this.commandCode;
	}

	public final DigNode.TypeOfSensor getTypeOfSensor(){
		return this.typeOfSensor;
	}

	/**
	 * Both fields go to the shared bit output in this order. Write errors are logged rather than
	 * thrown, which can leave the body incomplete.
	 */
	public final void setCustomCommand(){

		try {
			bitOutput.writeInt(true, 8, typeOfSensor.getCode());
			bitOutput.writeInt(true, 8, commandCode.code);              // Custom command for this model of sensor

		} catch (IOException e) {
			String msg = e.getMessage();
			logger.error("An error sending InDigCustomCmdMessage: {}", msg, e);
		}
	}

}
