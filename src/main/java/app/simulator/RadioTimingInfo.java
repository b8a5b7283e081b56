/*
 * Reports the LoRa slot time of a radio node by reading it from the stored RadioConfig on every
 * call, so it reflects that object's current value.
 */
package app.simulator;

import com.brivano.ls.lib.config.radios.RadioConfig;

import app.meldador.OutLoraSlotTimeMessage;

public final class RadioTimingInfo extends OutLoraSlotTimeMessage {

    public final RadioConfig radioConfig;

    public RadioTimingInfo(int radioGroup, int radioAddress, RadioConfig radioConfig) {
        super(radioAddress, radioGroup);
        this.radioConfig = radioConfig;

    }

    @Override
    public int getSlotTime() {
        return radioConfig.getSlotTime();
    }
}
