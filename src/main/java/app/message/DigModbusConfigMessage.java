/*
 * Adds the Modbus serial settings and the list of sensor addresses after the DIG configuration
 * header. Every message uses the fixed GMM sensor type.
 */
package app.message;

import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.dig.DigGenericModbusConfig;
import com.brivano.ls.lib.nodes.dig.DigNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;

/**
 * Sends the configuration for a DIG Node
 */
public final class DigModbusConfigMessage extends DigConfigMessage {

	public static final DigNode.TypeOfSensor modbusSensorType = DigNode.TypeOfSensor.GMM;

	public static final Logger logger = LoggerFactory.getLogger(DigModbusConfigMessage.class);


	public DigModbusConfigMessage(DigGenericModbusConfig cfg){
		super(modbusSensorType);
		if(null == cfg){
			throw new LsRuntimeException("Error while creating the message", 0);
		}

		// Field layout after the header: a 24-bit baud rate, one byte each for data bits, parity
		// and stop bits, one byte for the sensor count, then one byte per address.
		try {

			//Modbus Configuration
			bitOutput.writeInt(true, 24, cfg.getModbusBaudRate());
			bitOutput.writeInt(true, 8,  cfg.getDataBits());
			bitOutput.writeInt(true, 8,  cfg.getParity());
			bitOutput.writeInt(true, 8,  cfg.getStopBits());

			//Number of sensors connected to modbus
			bitOutput.writeInt(true, 8, cfg.getNumberOfSensors());

			//Sensor addresses connected to modbus
            for (final int address : cfg.getAddressList()) {
                bitOutput.writeInt(true, 8, address);
            }
		} catch (IOException e) {
			String msg = e.getMessage();
			logger.error("An error sending InDigGenericModbusConfigMessage: {}", msg, e);
		}
	}

}
