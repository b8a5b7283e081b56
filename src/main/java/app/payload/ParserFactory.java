/*
 * Maps an output parameter to a newly created payload parser: getParser serves the original
 * message and getParserV1 the V1 message.
 */
package app.payload;

import com.brivano.ls.lib.exceptions.LsInvalidAlgorithmException;
import com.brivano.ls.lib.nodes.dynamic.DynamicConfig;

public final class ParserFactory {

	public static PayloadParser getParser(DynamicConfig.OutputParameter outputParameter)
			throws LsInvalidAlgorithmException {

		// PPV selects the DIN 41503 writer and MTVV the ISO 26312 one. Any other value, NO_OUTPUT
		// included, throws with code 0, and a null argument makes the switch throw
		// NullPointerException.
		switch ( outputParameter ) {

			case PPV:
				return new Din41503PayloadParser();

			case MTVV:
				return new Iso26312PayloadParser();

			default:
				throw new LsInvalidAlgorithmException(
								"Invalid algorithm type: " + outputParameter, 0 );

		}
	}

	public static PayloadParser getParserV1(DynamicConfig.OutputParameter outputParameter)
		throws LsInvalidAlgorithmException {

		switch (outputParameter) {
			case PPV:
				return new Din41503PayloadParserV1();

			case MTVV:
				return new Iso26312PayloadParserV1();

			default:
				throw new LsInvalidAlgorithmException(
					"Invalid algorithm type: " + outputParameter, 0);
		}
	}
}
