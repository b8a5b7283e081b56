/*
 * Builds the type 0x9E (158) dynamic-algorithm configuration message from a DynamicConfig. The
 * config constructor writes an 8-bit lead into the inherited bitOutput. Unless the output is
 * NO_OUTPUT, it then passes that same bitOutput to the parser ParserFactory.getParser picks, so
 * the payload bits follow the lead directly.
 */
package app.payload;

import com.brivano.ls.lib.exceptions.LsInvalidAlgorithmException;
import com.brivano.ls.lib.nodes.dynamic.DynamicConfig;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.message.AbstractMessage;

public final class InDynamicAlgorithmConfigMessage
		extends AbstractMessage {

	public static final Logger logger =
			LoggerFactory.getLogger(InDynamicAlgorithmConfigMessage.class);


	public InDynamicAlgorithmConfigMessage(int amType) {
		super( amType );
	}

	/**
	 * Lead layout is 4 zero bits, 2 zero bits, then the output parameter value in 2 bits. IO
	 * errors are logged and not thrown, so the constructor returns normally.
	 */
	public InDynamicAlgorithmConfigMessage(DynamicConfig config) {
		super( (int) 0x9E );

		try {
			bitOutput.writeInt( true, 4, 0 );


			/*intermediate 2 zeros*/
			bitOutput.writeInt( true, 2, 0 );

			/*output parameter*/
			bitOutput.writeInt(
							true,
							2,
							config.getOutputParameter().getValue() );

			if ( config.getOutputParameter() !=
			     DynamicConfig.OutputParameter.NO_OUTPUT ) {
				parsePayload( config );
			}

		} catch ( IOException e ) {
			logger.error(
							"An error sending InDynamicAlgorithmConfigMessage: {}",
							e.getMessage(),
							e );
		}

	}

	/**
	 * Only PPV and MTVV have parsers. Any other output parameter makes getParser throw; that is
	 * logged and no payload is written.
	 */
	private void parsePayload(DynamicConfig config) {
		try {
			PayloadParser parser =
					ParserFactory.getParser( config.getOutputParameter() );

			parser.parsePayload( bitOutput, config );

		} catch ( LsInvalidAlgorithmException e ) {
			logger.error(
							"An error parsing payload InDynamicAlgorithmConfigMessage: {}",
							e.getMessage(),
							e );

		}
	}


}
