package app.meldador;

import com.brivano.ls.lib.nodes.dynamic.DynamicConfig;
import com.github.jinahya.bit.io.BitInput;

import java.io.IOException;

/**
 * Configuration of a dynamic (vibration) node, the reply to a DYNAMIC_CONFIG request (158). It
 * starts like the config the app sends: a 4-bit version, 2 zero bits and the 2-bit output
 * parameter; with an output, the algorithm block follows (4 + 3 + 22 bits, then the 2-bit range).
 */
public class ConfigResponseMessage extends BaseMessage {

    public DynamicConfig config;

    public ConfigResponseMessage(byte[] bytes) {
        super(bytes, 158);
    }

    @Override
    public void parsePayload(BitInput in) throws IOException {
        DynamicConfig.DynamicConfigBuilder builder = new DynamicConfig.DynamicConfigBuilder();
        builder.setMsgVersion(in.readInt(true, 4));
        in.readInt(true, 2);
        DynamicConfig.OutputParameter output = DynamicConfig.OutputParameter.fromInteger(in.readInt(true, 2));
        builder.setOutputParameter(output);
        if (output != DynamicConfig.OutputParameter.NO_OUTPUT) {
            // algorithm, output and window fields
            in.readInt(true, 4);
            in.readInt(true, 3);
            in.readInt(true, 22);
            builder.setDynamicRange(DynamicConfig.DynamicRange.fromInteger(in.readInt(true, 2)));
        }
        config = builder.createDynamicConfig();
    }

    @Override
    public String toString() {
        return super.toString() + ", config=" + config + "}";
    }
}
