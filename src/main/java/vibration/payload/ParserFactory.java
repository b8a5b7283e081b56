/*
 * Maps a decoded output parameter to a new payload parser: PPV gets Din41503PayloadParser, MTVV
 * gets Iso26312PayloadParser, and any other value throws a RuntimeException.
 */
package vibration.payload;

import com.brivano.ls.lib.nodes.dynamic.DynamicConfig;

public final class ParserFactory {

    /**
     * Creates a new instance on every call, so parsed state is never shared between packets.
     */
    public static PayloadParser getParser(DynamicConfig.OutputParameter algo) {
        PayloadParser parser;

        switch (algo) {
            case PPV: {
                parser = new Din41503PayloadParser();
                break;
            }
            case MTVV: {
                parser = new Iso26312PayloadParser();
                break;
            }
            default: {
                throw new RuntimeException("Invalid algorithm type");
            }
        }

        return parser;
    }
}
