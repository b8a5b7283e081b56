package app.payload;

import com.github.jinahya.bit.io.DefaultBitOutput;
import com.brivano.ls.lib.nodes.dynamic.DynamicConfig;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.header.HeaderFactory;

/**
 * Writes the PPV payload as 96 bits (12 bytes). Field order and widths must match the receiver, so
 * fields must not be reordered or resized.
 */
public final class Din41503PayloadParser implements PayloadParser {

	public static final Logger logger =
			LoggerFactory.getLogger(Din41503PayloadParser.class);

	@Override
	public void parsePayload(	DefaultBitOutput bitOutput,
	                            DynamicConfig config ) {


		// The DEADBAND is threshold × 100 truncated into 13 bits, e.g. 5.5 gives 550. Values above
		// 8191 cannot be represented.
		try {
			/*4 first bits: 1000 for ppv*/
			bitOutput.writeInt( true, 4, 8 );

			/*OUTPUT: 010 */
			bitOutput.writeInt( true, 3, 2 );

			/*INWMX: fixed to 2539 */
			bitOutput.writeInt( true, 22, 2539 );

			/*RANGE*/
			bitOutput.writeInt(
			                true,
			                2,
			                config.getDynamicRange().getValue() );

			/*THRESHOLD*/
			bitOutput.writeInt( true, 16,
			                    HeaderFactory.wakeUpThresholdTranslatorForDIN(
			                                    config.getTransmissionThreshold(),
			                                    config.getDynamicRange()
			                                          .getDynamicRangeValue() ) );

			/*DEADBAND*/
			bitOutput.writeInt( true, 13,
			                    (int)(config.getTransmissionThreshold() * 100.0) );

			/*SAMPLING FREQUENCY: 0111*/
			bitOutput.writeInt( true, 4, 7 );

			/*FFT WINDOW SIZE: 0101*/
			bitOutput.writeInt( true, 4, 5 );

			/*FILTER LOWER BOUNDARY: Fixed to 30*/

			bitOutput.writeInt( true, 7, 30 );

			/*FILTER UPPER BOUNDARY: Fixed to 3*/

			bitOutput.writeInt( true, 7, 3 );

			/*AUTOMATIC COARSE VALUE: Fixed to 100*/

			bitOutput.writeInt( true, 10, 100 );

			/*RAW DATA SCHEDULING MODE (2 bits) : 00*/
			/*RAW DATA OPERATING MODE (2 bits) : 00*/
			bitOutput.writeInt( true, 4, 0 );

		} catch ( IOException e ) {
			// The failure is only logged. Bits already written stay in bitOutput and the caller is
			// not told.
			logger.error(
							"An error parsing with DIN41503PayloadParser: {}",
							e.getMessage(),
							e );
		}


	}
}
