package app.message;

import com.brivano.ls.lib.config.radios.RadioConfig;
import protocol.LoraChannelsData;

public final class LoraChannelsMessage extends ProtoMessage {


    /**
     * Version 0 and channel type 1 are fixed for every instance before any channel data is set.
     */
    private LoraChannelsMessage() {
        super(new LoraChannelsData());
        ((LoraChannelsData) body).set_msgVersion((byte) 0x00);
        ((LoraChannelsData) body).set_channelsType((byte) 1);
    }

    /**
     * Class constructor. Enables the channels and sets their frequencies.
     * @param frequencies array to register the frequency of each of the
     *                    channels.
     */
    public LoraChannelsMessage(final long[] frequencies) {
        this();
        // The same array drives both the enable map and the frequencies, and it needs at least 8
        // entries or the enable loop indexes out of bounds.
        setEnabledChannels(frequencies);
        setChannelsFrequency(frequencies);
    }


    /**
     * Only the downlink frequencies of the config are used.
     */
    public LoraChannelsMessage(RadioConfig cfg) {
        this(cfg.getChannelsDownFrequencies());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final byte [] getPayload() {
        return body.payload;
    }


    /**
     * Set the default frequency of all the existing channels.
     * @param frequencies Array with each of the frequencies of the channels.
     */
    public final void setChannelsFrequency(final long[] frequencies) {
        ((LoraChannelsData) body).set_frequencyChannels0To7(frequencies);
    }

    /**
     * Enables the 8 channels: a bit is set for each channel with a non-zero
     * frequency.
     * @param frequencies Array with each of the frequencies of the channels.
     */
    public final void setEnabledChannels(final long[] frequencies) {
        // Shifting before each test puts channel 0 in the most significant of the 8 bits. For
        // example, nonzero frequencies only at indexes 0 and 7 give 0b10000001 = 0x81.
        short enableMapCh = 0;
        for (int i=0; i<8; i++) {
            //Always move to the left as an empty bit
            enableMapCh = (short) (enableMapCh << 1);
            if (frequencies[i] != 0) {
                //Now it is not empty so change the bit to a one
                enableMapCh++;
            }
        }
        ((LoraChannelsData) body).set_enableMap(enableMapCh);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        return body.toString();
    }

}
