/*
 * Two-step contract: parsePayload decodes fields from a bit stream into the parser, and
 * getReadingWithConfig afterwards formats them as channel readings.
 */
package vibration.payload;

import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.nodes.dynamic.DynamicConfig;

import readings.ChannelReading;

import java.io.IOException;
import java.util.List;

public interface PayloadParser {

    List<ChannelReading> getReadingWithConfig(DynamicConfig config);

    void parsePayload(BitInput in) throws IOException;
}
