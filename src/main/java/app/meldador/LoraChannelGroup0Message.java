package app.meldador;

import java.util.Arrays;

public class LoraChannelGroup0Message extends LoraChannelGroupMessage
{


    /**
     * Message for the LoRa channel group 0 of the given node.
     */
    public LoraChannelGroup0Message(int nodeId, int seqNbr)
    {
        // The sequence number is widened to long for the parent. The code 133 must match the bytes
        // constructor.
        super(133, nodeId, (long) seqNbr);
    }

    /**
     * Constructor for messages read from bytes.
     */
    public LoraChannelGroup0Message(byte[] bytes)
    {
        // The parent ignores the trailing 0, and the version is read from the payload instead.
        super(bytes, 133, 0);
    }

    @Override
    public final String toString()
    {
        return "OutLoraChannelGroup0Message{" +
                "enabledChannels=" + Arrays.toString(enabledChannels) +
                ", channelFrequencies=" + Arrays.toString(channelFrequencies) +
                ", channelsType=" + channelsType +
                '}';
    }
}
