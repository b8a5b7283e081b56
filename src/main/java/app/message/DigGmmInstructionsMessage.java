/*
 * Builds the Generic Modbus instructions message (type 0x97). It writes a zeroed 12-bit prefix, a
 * 12-bit config id, an endianness byte and a 24-bit sensor timeout. The global and sensor
 * instruction buffers follow, each preceded by an 8-bit count.
 */
package app.message;

import com.brivano.ls.lib.nodes.dig.DigGenericModbusInstructionsConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;

/**
 * Sends the Generic Modbus instructions for a DIG Node
 */
public final class DigGmmInstructionsMessage extends AbstractMessage {

	public static final Logger logger = LoggerFactory.getLogger(DigGmmInstructionsMessage.class);

	public DigGmmInstructionsMessage(DigGenericModbusInstructionsConfig cfg){
		super(0x97);
		
		try {
			bitOutput.writeInt(true, 8, 0x00);
			bitOutput.writeInt(true, 4, 0x00);
			bitOutput.writeInt(true, 12, cfg.getConfigId());
			bitOutput.writeInt(true, 8, cfg.getSwapEndiannes());
			bitOutput.writeInt(true, 24, cfg.getSensorTimeout());
			bitOutput.writeInt(true, 8, cfg.getNumGlobalInst());
            // Each buffer is copied whole, byte by byte. The count before it comes from its own
            // getter, not from the buffer length.
            for (final byte gb : cfg.getGlobalInstBuff()) {
                bitOutput.writeByte8(gb);
            }
			bitOutput.writeInt(true, 8, cfg.getNumSensorInst());
            final byte [] buff = cfg.getSensorInstBuff();
            for (final byte gb : buff) {
                bitOutput.writeByte8(gb);
            }
		} catch (IOException e) {
			String msg = e.getMessage();
			logger.error("An error sending InDigGmmInstructionsConfig: {}", msg, e);
		}
	}

}
