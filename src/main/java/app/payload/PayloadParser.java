/*
 * Contract for writers that append one algorithm's payload fields to a shared bit stream.
 */
package app.payload;

import com.github.jinahya.bit.io.DefaultBitOutput;
import com.brivano.ls.lib.nodes.dynamic.DynamicConfig;

public interface PayloadParser {

	void parsePayload(	DefaultBitOutput bitOutput,
	                      DynamicConfig config );
}
