package app.meldador;

import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.exceptions.LsRuntimeException;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Extendable Node Message with LoRa settings.
 */

public abstract class LoraChannelGroupMessage extends BaseMessage
{

    /**
     * Only payload version 0 is accepted, and any other version throws in parsePayload.
     */
    public static final List supportedVersions = Arrays.asList(new Integer[]{0});

    public boolean[] enabledChannels;
    public long[] channelFrequencies;
    public short channelsType;

    /**
     * Message for the given node.
     * @param nodeId node id of the message
     * @param prCode process number code
     */
    public LoraChannelGroupMessage(int pnCode, int nodeId, int prCode)
    {
        super(pnCode, nodeId, prCode);
    }

    /**
     * Message read from bytes.
     */
    public LoraChannelGroupMessage(byte[] bytes, int msgPrCode)
    {
        super(bytes, msgPrCode);
    }


    /**
     * Bit 7 (the MSB) maps to channel 0 and bit 0 to channel 7. For example, 0b10000001 enables
     * channels 0 and 7.
     */
    private void setEnabledChannels(int binaryEnabledChannels){
        this.enabledChannels = new boolean[8];

        for(int i = 0; i < 8; i++){
            this.enabledChannels[i] = (binaryEnabledChannels & (1 << 7 - i)) != 0;
        }
    }

    /** Frequencies of channels 0 to 7; disabled channels have 0 */
    public long[] getChannelFrequencies()
    {
        return channelFrequencies;
    }

    /** Channel type configuration */
    public final short getChannelsType()
    {
        return channelsType;
    }

    /** Array with enabled states for channels 0 to 7 in that order */
    public final boolean[] getEnabledChannels()
    {
        return enabledChannels;
    }

    @Override
    public final void parsePayload(BitInput bitInput) throws IOException {
        // The layout is a 4-bit version, a 4-bit channel type, an 8-bit enabled mask, then eight
        // 32-bit frequencies. An unsupported version throws before anything else is read.
        byte selectedMsgVersion = bitInput.readByte(true, 4);
        if(!supportedVersions.contains(Integer.valueOf(selectedMsgVersion)))
        {
            throw new LsRuntimeException("MsgVersion " + selectedMsgVersion + " not supported", 0);
        }

        channelsType = bitInput.readByte(true, 4);

        int binaryEnabledChannels = bitInput.readInt(true, 8);
        // Must come before the frequency loop, which reads enabledChannels.
        this.setEnabledChannels(binaryEnabledChannels);

        channelFrequencies = new long[8];
        for(int i = 0; i < channelFrequencies.length; i++)
        {
            // All eight frequencies are read even for disabled channels, so the bit position stays
            // aligned. Disabled entries are then set to 0.
            channelFrequencies[i] = bitInput.readLong(true, 32);
            if(!enabledChannels[i])
            {
                channelFrequencies[i] = 0L;
            }
        }
    }

    public LoraChannelGroupMessage(int pnCode, int nodeId, long prCode)
    {
        super(pnCode, nodeId, prCode);
    }

    /**
     * Message read from bytes; the message version is not used here.
     */
    public LoraChannelGroupMessage(byte[] bytes, int msgPrCode, int msgVersion)
    {
        super(bytes, msgPrCode);
    }
}
