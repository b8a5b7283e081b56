/*
 * Adds the GeoFlex settings after the DIG configuration header: sensor count, model code, three
 * axis-enable bits, a 16-bit data wait time and one 12-bit address per sensor. Every message uses
 * the fixed DGSI_GEOFLEX sensor type.
 */
package app.message;

import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.dig.DigGeoFlexConfig;
import com.brivano.ls.lib.nodes.dig.DigNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;

/**
 * Sends the configuration for a DIG Node
 */
public final class DigGeoflexConfigMessage extends DigConfigMessage {

	public static final DigNode.TypeOfSensor geoflexSensorType = DigNode.TypeOfSensor.DGSI_GEOFLEX;

	public static final Logger logger = LoggerFactory.getLogger(DigGeoflexConfigMessage.class);

	public DigGeoflexConfigMessage(DigGeoFlexConfig cfg){
		super(geoflexSensorType);
		// The parent header has already been written by the time a null cfg makes construction
		// fail.
		if(null == cfg){
			throw new LsRuntimeException("Error while creating the message", 0);
		}
		
		try {

			bitOutput.writeInt(true, 2, 0x00); //Not used
			bitOutput.writeInt(true, 6, cfg.getNumberOfSensors());
			bitOutput.writeInt(true, 3, cfg.getModel().getCode());
			bitOutput.writeInt(true, 2, 0x00); //Not used
			
			bitOutput.writeBoolean(cfg.getAxisEnableMap().get(DigGeoFlexConfig.AxisId.AXIS_X));  //AXIS X enable
			bitOutput.writeBoolean(cfg.getAxisEnableMap().get(DigGeoFlexConfig.AxisId.AXIS_Y));  //AXIS Y enable
			bitOutput.writeBoolean(cfg.getAxisEnableMap().get(DigGeoFlexConfig.AxisId.AXIS_Z));  //AXIS Z enable
			bitOutput.writeInt(true, 16,cfg.getDataWaitTime());
			
			// Addresses are read by index up to the count, so the list needs at least that many
			// entries. The 6-bit count field caps it at 63.
			for(int i =0; i < cfg.getNumberOfSensors(); i++){
				bitOutput.writeInt(true, 12, cfg.getAddressList().get(i));
			}
			
			//Pad an odd number of addresses to a whole byte
			if((cfg.getNumberOfSensors() > 0) && (cfg.getNumberOfSensors() % 2 !=0)){
				// Example: 3 sensors give 36 address bits, and the extra 4 bits make 40, five
				// whole bytes.
				bitOutput.writeInt(true, 4, 0x0);
			}
		} catch (IOException e) {
			String msg = e.getMessage();
			logger.error("An error sending InDigGeoflexConfigMessage: {}", msg, e);
		}
	}

}
