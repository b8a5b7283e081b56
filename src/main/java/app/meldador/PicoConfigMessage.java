/*
 * Decodes a pico node configuration payload into a PicoConfig through its builder. The payload
 * holds an enable bitfield byte, then an input type byte, then a 2-byte input value for each
 * channel except channel 3. Values are read in ChannelId declaration order, so that order fixes
 * which bytes belong to which channel.
 */
package app.meldador;

import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.exceptions.LsParsingException;
import com.brivano.ls.lib.nodes.pnode.PicoConfig;
import com.brivano.ls.lib.nodes.pnode.PicoNode;

import java.io.IOException;

@SuppressWarnings("WeakerAccess")
public final class PicoConfigMessage extends BaseMessage {

    public PicoConfig picoConfig;

    public PicoConfigMessage(int nodeId, int seqNumber) {
        super(147, nodeId, seqNumber);
    }

    public PicoConfigMessage(byte[] mBytes) {
        super(mBytes, 147);
    }

    @Override
    public final void parsePayload(BitInput mBitInput) throws IOException {

        PicoConfig.PicoConfigBuilder picoConfigBuilder = new PicoConfig.PicoConfigBuilder();

        int enabledChannelsBitfield = mBitInput.readInt(true, BITS_1B);
        for (PicoNode.ChannelId channelId : PicoNode.ChannelId.values()) {
            // Bit n belongs to the channel with ordinal n. For example, a bitfield of 0b101
            // enables ordinals 0 and 2 and disables ordinal 1.
            boolean isChannelEnabled = ((enabledChannelsBitfield >> channelId.ordinal()) & 1) == 1;
            picoConfigBuilder = picoConfigBuilder.withEnabledChannel(channelId, isChannelEnabled);
        }

        int inputTypeBitField = mBitInput.readInt(true, BITS_1B);
        // An unknown input type code gives null and is rejected before any channel value is read.
        PicoNode.InputType inputType = PicoNode.InputType.getType(inputTypeBitField);
        if (inputType == null) {
            throw new LsParsingException("Invalid input type", 0);
        }

        for (PicoNode.ChannelId channelId : PicoNode.ChannelId.values()) {

            // Each channel's own input type is derived by PicoConfig from the single input type
            // read above.
            PicoNode.InputType channelInputType = PicoConfig.getChannelInputType(channelId, inputType);

            // Channel 3 keeps this 0 as its input value, and skipping its read keeps the later
            // channels aligned with their bytes.
            int inputValue = 0;
            if (!channelId.equals(PicoNode.ChannelId.CHANNEL_3)) {
                //NOTE: Channel 3 carries no input value in the payload.
                inputValue = mBitInput.readInt(true, BITS_2B);
            }

            PicoConfig.PicoChannelConfig picoChannelConfig = new PicoConfig.PicoChannelConfig(channelInputType, inputValue);
            picoConfigBuilder = picoConfigBuilder.withChannelConfig(channelId, picoChannelConfig);
        }

        picoConfig = picoConfigBuilder.build();
    }

    public final PicoConfig getPicoConfig() {
        return picoConfig;
    }

    @Override
    public final String toString() {
        return "OutPicoCfgMessage{" +
                "picoConfig=" + picoConfig +
                '}';
    }
}
