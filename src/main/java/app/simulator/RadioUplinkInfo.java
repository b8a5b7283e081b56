/*
 * Supplies the group-0 LoRa channel message with uplink frequencies, returning the stored
 * RadioConfig's up-frequency array on every call rather than a value fixed at construction.
 */
package app.simulator;

import com.brivano.ls.lib.config.radios.RadioConfig;

import app.meldador.LoraChannelGroup0Message;

public final class RadioUplinkInfo extends LoraChannelGroup0Message {

    public final RadioConfig radioConfig;

    public RadioUplinkInfo(int radioGroup, int radioAddress, RadioConfig radioConfig) {
        super(radioAddress, radioGroup);
        this.radioConfig = radioConfig;
    }


    @Override
    public long[] getChannelFrequencies() {
        return radioConfig.getChannelsUpFrequencies();
    }
}
