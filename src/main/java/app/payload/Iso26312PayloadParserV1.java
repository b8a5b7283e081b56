package app.payload;

import com.github.jinahya.bit.io.DefaultBitOutput;
import com.brivano.ls.lib.nodes.dynamic.DynamicConfig;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.header.HeaderFactory;

/**
 * Writes the V1 MTVV payload as 88 bits (11 bytes). Unlike the DIN V1 layout, it has no separate
 * OUTPUT field and no padding.
 */
public final class Iso26312PayloadParserV1
	implements PayloadParser {

	public static final Logger logger =
		LoggerFactory.getLogger(Iso26312PayloadParserV1.class);

	@Override
	public void parsePayload(	DefaultBitOutput bitOutput,
	                            DynamicConfig config) {


		try {

			// THESE ARE THE FIRST 3 BITS

			/*3 first bits: 010 for mtvv*/
			bitOutput.writeInt(true, 3, 2);

			/*INWMX: fixed to 2539 */
			bitOutput.writeInt(true, 22, 2539);

			/*RANGE: always 0*/
			bitOutput.writeInt(
				true,
				2,
				0);

			/*THRESHOLD*/
			bitOutput.writeInt(true, 16,
				HeaderFactory.wakeUpThresholdTranslatorForISO(
					config.getTransmissionThreshold(),
					DynamicConfig.DynamicRange.RANGE2G.getDynamicRangeValue()));

			/*DEADBAND*/

			int deadbandReading = HeaderFactory.lawDbToRaw(
				config.getTransmissionThreshold());

			// DEADBAND and ALERT THRESHOLD are both 10-bit lawDbToRaw values. Their positions in
			// the sequence must match the receiver.
			bitOutput.writeInt(true, 10, deadbandReading);

			/*SAMPLING FREQUENCY: 011*/
			bitOutput.writeInt(true, 3, 3);

			/*FFT WINDOW SIZE: 0101*/
			bitOutput.writeInt(true, 4, 5);

			/*FILTER LOWER BOUNDARY: 60*/
			bitOutput.writeInt(true, 7, 60);

			/*FILTER UPPER BOUNDARY: 5*/
			bitOutput.writeInt(true, 7, 5);

			/*ALERT THRESHOLD*/
			bitOutput.writeInt(
				true,
				10,
				HeaderFactory.lawDbToRaw(
					config.getAlertThreshold()));

			/*RAW DATA SCHEDULING MODE (2 bits)*/
			bitOutput.writeInt(true, 2,
				config.getRawDataSchedulingMode());

			/*RAW DATA OPERATING MODE (2 bits)*/
			bitOutput.writeInt(true, 2,
				config.getRawDataStorageOperatingMode());

		} catch (IOException e) {
			// The failure is only logged. Earlier fields remain in bitOutput.
			logger.error(
				"An error parsing with ISO26312PayloadParserV1: {}",
				e.getMessage(),
				e);
		}


	}

}
