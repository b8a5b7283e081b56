package app.meldador;

import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.inc360.Inc360Node;
import com.github.jinahya.bit.io.BitInput;

import java.io.IOException;
import java.util.EnumMap;

/**
 * Channel configuration of an Inc360 node, the reply to an INC360_CH_CONFIG request (154): which
 * axes are enabled. Laid out like the alarm channel config (155): a 3-bit version, one unused bit,
 * then the enable bits of channels 3, 2 and 1.
 */
public class ConfigMessage extends BaseMessage {

    public EnumMap<Inc360Node.Channel, Boolean> config;

    public ConfigMessage(byte[] bytes) {
        super(bytes, 154);
    }

    public ConfigMessage(int prCode, int nodeId) {
        super(154, prCode, nodeId);
    }

    @Override
    public void parsePayload(BitInput in) throws IOException {
        int version = in.readInt(true, 3);
        if (version != 0) {
            throw new LsRuntimeException("Message config version not supported: " + version, 0);
        }
        // Skip one unused bit
        in.readInt(true, 1);
        boolean axisZ = in.readBoolean();
        boolean axisY = in.readBoolean();
        boolean axisX = in.readBoolean();
        config = new EnumMap<>(Inc360Node.Channel.class);
        config.put(Inc360Node.Channel.AXIS_X, axisX);
        config.put(Inc360Node.Channel.AXIS_Y, axisY);
        config.put(Inc360Node.Channel.AXIS_Z, axisZ);
    }

    @Override
    public String toString() {
        return super.toString() + ", config=" + config + "}";
    }
}
