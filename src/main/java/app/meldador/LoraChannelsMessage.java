package app.meldador;

import java.util.Arrays;

/**
 * Down channels of the node's LoRa radio, the reply to a LORA_DOWN_CHANNELS request (142). Same
 * layout as channel group 0.
 */
public class LoraChannelsMessage extends LoraChannelGroupMessage {

    public LoraChannelsMessage(byte[] bytes) {
        super(bytes, 142);
    }

    public LoraChannelsMessage(int nodeId, int seqNbr) {
        super(142, nodeId, (long) seqNbr);
    }

    @Override
    public String toString() {
        return "OutLoraDownChannelsMessage{" +
                "enabledChannels=" + Arrays.toString(enabledChannels) +
                ", channelFrequencies=" + Arrays.toString(channelFrequencies) +
                '}';
    }
}
