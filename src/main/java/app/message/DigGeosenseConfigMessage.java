/*
 * Adds the GeoSense RST settings after the DIG configuration header: a delay flag, a 1-bit
 * protocol code, a 6-bit channel count and 28 bits per channel. Every message uses the fixed
 * GEOSENSE_RST_ASCII sensor type.
 */
package app.message;

import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.dig.DigNode;
import com.brivano.ls.lib.nodes.dig.DigRstGeosenseConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;

/**
 * Sends the configuration for a DIG Node
 */
public final class DigGeosenseConfigMessage extends DigConfigMessage {

	public static final DigNode.TypeOfSensor geosenseSensorType = DigNode.TypeOfSensor.GEOSENSE_RST_ASCII;

	public static final Logger logger = LoggerFactory.getLogger(DigGeosenseConfigMessage.class);

	public DigGeosenseConfigMessage(DigRstGeosenseConfig cfg){
		super(geosenseSensorType);
		if(null == cfg){
			throw new LsRuntimeException("Error while creating the message", 0);
		}

		try {
			//Write parameters
			bitOutput.writeInt(true, 1, (cfg.isRSTDelayEnabled()?1:0));
			bitOutput.writeInt(true, 1, cfg.getProtocol().getCode());
			bitOutput.writeInt(true, 6, cfg.getNumberOfChannels());

			// Each channel takes 28 bits, and the addresses list is read by index up to the
			// channel count, so it must hold at least that many entries. Each address must fit in
			// 27 bits.
			for(int i =0; i < cfg.getNumberOfChannels(); i++){
                // Channel bit of each address, always 0
                bitOutput.writeInt(true, 1, 0x00);
				bitOutput.writeInt(true, 27, cfg.getAddressesList().get(i));
			}
			
			//Pad an odd number of addresses to a whole byte
			if((cfg.getNumberOfChannels() > 0) && (cfg.getNumberOfChannels() % 2 !=0)){
				// Example: 3 channels use 8 + 84 = 92 bits, and the 4 padding bits make 96, twelve
				// bytes.
				bitOutput.writeInt(true, 4, 0x0);
			}
		} catch (IOException e) {
			String msg = e.getMessage();
			logger.error("An error sending InDigGeosenseConfigMessage: {}", msg, e);
		}
	}

}
