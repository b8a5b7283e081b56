package app.payload;

import com.github.jinahya.bit.io.DefaultBitOutput;
import com.brivano.ls.lib.nodes.dynamic.DynamicConfig;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.header.HeaderFactory;

/**
 * Writes the V1 PPV payload as 112 bits (14 bytes). The trailing 5 padding bits round the count up
 * to whole bytes.
 */
public final class Din41503PayloadParserV1
	implements PayloadParser {

	public static final Logger logger =
		LoggerFactory.getLogger(Din41503PayloadParserV1.class);

	@Override
	public void parsePayload(	DefaultBitOutput bitOutput,
	                            DynamicConfig config) {


		// DEADBAND and ALERT THRESHOLD are both value × 100 truncated into 13 bits, e.g. 5.5 gives
		// 550. Anything above 81.91 does not fit.
		try {
			// THESE ARE THE FIRST 3 BITS

			/*3 first bits: 011 for ppv*/
			bitOutput.writeInt(true, 3, 3);

			/*OUTPUT: 010 */
			bitOutput.writeInt(true, 3, 2);

			/*INWMX: fixed to 2539 */
			bitOutput.writeInt(true, 22, 2539);

			/*RANGE*/
			bitOutput.writeInt(
				true,
				2,
				config.getDynamicRange().getValue());

			/*THRESHOLD*/
			bitOutput.writeInt(true, 16,
					HeaderFactory.wakeUpThresholdTranslatorForDIN(
					config.getTransmissionThreshold(),
					config.getDynamicRange().getDynamicRangeValue()));

			/*DEADBAND*/
			bitOutput.writeInt(true, 13,
				(int) (config.getTransmissionThreshold() * 100.0));

			/*SAMPLING FREQUENCY: 100*/
			bitOutput.writeInt(true, 3, 4);

			/*FFT WINDOW SIZE: 0101*/
			bitOutput.writeInt(true, 4, 5);

			/*FILTER LOWER BOUNDARY FIXED to 30*/
			bitOutput.writeInt(true, 7, 30);

			/*FILTER UPPER BOUNDARY FIXED to 3*/
			bitOutput.writeInt(true, 7, 3);

			/*AUTOMATIC COARSE VALUE: Fixed to 100*/
			bitOutput.writeInt(true, 10, 100);

			/*ALERT THRESHOLD*/
			bitOutput.writeInt(
				true,
				13,
				(int) (config.getAlertThreshold() * 100.0));

			/*RAW DATA SCHEDULING MODE (2 bits)*/
			bitOutput.writeInt(true, 2,
				config.getRawDataSchedulingMode());

			/*RAW DATA OPERATING MODE (2 bits)*/
			bitOutput.writeInt(true, 2,
				config.getRawDataStorageOperatingMode());

			/*padding*/
			bitOutput.writeInt(true, 5, 0);

		} catch (IOException e) {
			// The failure is only logged. Earlier fields remain in bitOutput and the caller is not
			// told.
			logger.error(
				"An error parsing with DIN41503PayloadParserV1: {}",
				e.getMessage(),
				e);
		}


	}
}
