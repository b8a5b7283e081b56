/*
 * Builds the analog configuration message (type 0x8F) for either volt or SIPI mode. A non-null
 * VoltConfig takes precedence, and the SipiConfig is then only kept for toString; if both are
 * null, construction throws. Each fill method writes a mode header (an unused bit, the 2-bit mode
 * code, another unused bit) and then its mode-specific fields. IOExceptions are rethrown as
 * LsRuntimeException.
 */
package app.message;

import com.github.jinahya.bit.io.AbstractBitOutput;
import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.analog.AnalogNode;
import com.brivano.ls.lib.nodes.analog.SipiConfig;
import com.brivano.ls.lib.nodes.analog.VoltConfig;

import java.io.IOException;

public final class DravoLioMessage extends AbstractMessage {

    public final VoltConfig voltConfig;
    public final SipiConfig sipiConfig;

    public DravoLioMessage(VoltConfig vc, SipiConfig sc) {
        super(0x8F);
        voltConfig = vc;
        sipiConfig = sc;
        if (null != vc) {
            fillVoltMsg(vc);
        } else if (null != sc) {
            fillSipiMsg(sc);
        } else {
            throw new LsRuntimeException("volt and sipi configs are invalid", 0);
        }
    }


    private void fillSipiMsg(SipiConfig cfg) {
        final AbstractBitOutput o = bitOutput;
        try {
            // The SIPI body is 24 bits: the header, a 4-bit enable value (1 or 0), an 8-bit sensor
            // count, 7 unused bits and a 1-bit sensor type code.
            o.writeInt(true, 1, 0); //Not used
            o.writeInt(true, 2, AnalogNode.Mode.MODE_SIPI.getCode());
            o.writeInt(true, 1, 0); // Not used

            o.writeInt(true, 4, ((cfg.getIsEnabled()) ? 1 : 0));
            o.writeInt(true, 8, cfg.getNumberOfSensors());
            o.writeInt(true, 7, 0); // Not used
            o.writeInt(true, 1, cfg.getSensorType().getCode());
        } catch (IOException e) {
            throw new LsRuntimeException("Error while creating message", 0);
        }
    }


    private void fillVoltMsg(VoltConfig cfg) {
        final AbstractBitOutput o = bitOutput;
        try {
            o.writeInt(true, 1, 0); //Not used
            o.writeInt(true, 2, AnalogNode.Mode.MODE_VOLT.getCode());
            o.writeInt(true, 1, 0); // Not used

            // Sets one bit per channel at its enum ordinal, and a channel missing from the map
            // counts as disabled. For example, enabled ordinals 0 and 2 give 0b0101 = 5. The field
            // it goes into is 4 bits wide.
            int bitMask = 0;
            for (AnalogNode.ChannelId cId : AnalogNode.ChannelId.values()) {
                Boolean enabled = cfg.getEnabledChannelsMap().get(cId);
                enabled = (enabled != null) ? enabled : false;
                if (enabled) {
                    bitMask = bitMask | (1 << cId.ordinal());
                }
            }

            o.writeInt(true, 4, bitMask);
            // Each channel, in enum order, gets 32 bits: input type, output power supply code and
            // a 16-bit warm-up. A channel without its own config uses DEFAULT_CHANNEL_CONFIG, so
            // every slot is filled.
            for (AnalogNode.ChannelId cId : AnalogNode.ChannelId.values()) {
                VoltConfig.VoltChannelConfig chCfg = cfg.getChannelConfigMap().get(cId);
                if (null != chCfg) {
                    o.writeInt(true, 8, chCfg.getInputType().getInType());
                    o.writeInt(true, 8, chCfg.getOutputPwrSupply().getCode());
                    int warmUpMs = chCfg.getSensorWarmupMs();
                    // Warm-up times above 65000 ms are sent in seconds, flagged with 0xFE00
                    if (warmUpMs > 65000) {
                        warmUpMs = warmupCodeInSec(warmUpMs);
                    }
                    o.writeInt(true, 16, warmUpMs);
                } else {
                    final VoltConfig.VoltChannelConfig df = VoltConfig.DEFAULT_CHANNEL_CONFIG;
                    o.writeInt(true, 8, df.getInputType().getInType());
                    o.writeInt(true, 8, df.getOutputPwrSupply().getCode());
                    o.writeInt(true, 16, df.getSensorWarmupMs());
                }
            }
        } catch (IOException e) {
            throw new LsRuntimeException("Error while creating message", 0);
        }
    }

    /**
     * Example: 70000 ms becomes 0xFE00 | 70 = 0xFE46. The division truncates, so 70999 ms also
     * gives 70 s.
     */
    private int warmupCodeInSec(int warmupInMS) {
        return ((0xfe00) | (warmupInMS / 1000));
    }

    @Override
    public final String toString() {
        return "InAnalogCfgMessage{"
                + "voltConfig=" + voltConfig + ""
                + ", sipiConfig=" + sipiConfig + ""
                + '}';
    }
}
