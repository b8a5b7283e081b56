/*
 * Writes the 80-bit ISO 26312 payload for MTVV output into a shared bit stream, in a fixed order.
 * Constant header, sampling and filter fields surround a wake-up threshold and a deadband, both
 * derived from the config's transmission threshold through HeaderFactory. ParserFactory.getParser
 * returns it for MTVV.
 */
package app.payload;

import com.github.jinahya.bit.io.DefaultBitOutput;
import com.brivano.ls.lib.nodes.dynamic.DynamicConfig;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.header.HeaderFactory;

public final class Iso26312PayloadParser implements PayloadParser {

	public static final Logger logger =
			LoggerFactory.getLogger(Iso26312PayloadParser.class);


	/**
	 * Appends at the stream's current position, after the caller's lead bits. IO errors are logged
	 * and not passed on, so the caller cannot tell a short write.
	 */
	@Override
	public void parsePayload(	DefaultBitOutput bitOutput,
	                            DynamicConfig config ) {


		try {
			/*4 first bits: 1000 for mtvv*/
			bitOutput.writeInt( true, 4, 8 );

			/*OUTPUT: 010 */
			bitOutput.writeInt( true, 3, 2 );

			/*INWMX: fixed to 2539 */
			bitOutput.writeInt( true, 22, 2539 );

			/*RANGE: always 0*/
			bitOutput.writeInt( true, 2, 0 );

			/*THRESHOLD*/
			bitOutput.writeInt( true, 16,
			                    HeaderFactory.wakeUpThresholdTranslatorForISO(
			                                    config.getTransmissionThreshold(),
			                                    DynamicConfig.DynamicRange.RANGE2G
			                                            .getDynamicRangeValue() ) );

			/*DEADBAND*/

			int deadbandReading = HeaderFactory.lawDbToRaw(
					config.getTransmissionThreshold() );

			// The raw deadband must fit in 10 unsigned bits, 0 to 1023. The wake-up threshold
			// above uses RANGE2G's range value whatever range the config holds, matching the RANGE
			// field fixed to 0.
			bitOutput.writeInt( true, 10, deadbandReading );

			/*SAMPLING FREQUENCY: 1010*/
			bitOutput.writeInt( true, 4, 10 );

			/*FFT WINDOW SIZE: 0101*/
			bitOutput.writeInt( true, 4, 5 );

			/*FILTER LOWER BOUNDARY (60)*/
			bitOutput.writeInt( true, 7, 60 );

			/*FILTER UPPER BOUNDARY (5)*/
			bitOutput.writeInt( true, 7, 5 );

			/*AUTOMATIC COARSE VALUE: fixed to 0*/

			bitOutput.writeInt( true, 1, 0 );


		} catch ( IOException e ) {
			logger.error(
							"An error parsing with ISO26312PayloadParser: {}",
							e.getMessage(),
							e );
		}


	}
}
