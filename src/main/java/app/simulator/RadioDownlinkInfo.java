/*
 * Supplies LoRa downlink channel frequencies by returning whatever array the stored RadioConfig
 * gives for its down frequencies on each call.
 */
package app.simulator;

import com.brivano.ls.lib.config.radios.RadioConfig;

import app.meldador.LoraChannelsMessage;

public final class RadioDownlinkInfo extends LoraChannelsMessage {

    public final RadioConfig radioConfig;

    public RadioDownlinkInfo(int radioGroup, int radioAddress, RadioConfig radioConfig) {
        super(radioAddress, radioGroup);
        this.radioConfig = radioConfig;
    }

    @Override
    public long[] getChannelFrequencies() {
        return radioConfig.getChannelsDownFrequencies();
    }
}
