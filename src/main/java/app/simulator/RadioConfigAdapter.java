/*
 * Exposes a stored RadioConfig as a LoRa region message: each overridden getter forwards to the
 * matching RadioConfig accessor on each call, so later changes to that configuration object show
 * through.
 */
package app.simulator;

import com.brivano.ls.lib.config.radios.RadioConfig;
import com.brivano.ls.lib.config.radios.RadioMAC;

import app.meldador.LoraRegionMessage;

public final class RadioConfigAdapter extends LoraRegionMessage {

    public final RadioConfig radioConfig;

    public RadioConfigAdapter(int radioGroup, int radioAddress, RadioConfig radioConfig) {
        super(radioAddress, radioGroup);
        this.radioConfig = radioConfig;
    }


    @Override
    public boolean isAdrEnabled() {
        return radioConfig.isAdrEnabled();
    }

    @Override
    public boolean isEtsiEnabled() {
        return radioConfig.isEtsiEnabled();
    }

    @Override
    public boolean isRadioEnabled() {
        return radioConfig.isRadioEnabled();
    }

    /**
     * The 500 kHz channel state comes from isHas500kHzChannel, the only getter whose name differs
     * from its source accessor.
     */
    @Override
    public boolean get500kHzChannelState() {
        return radioConfig.isHas500kHzChannel();
    }

    @Override
    public RadioMAC.VERSIONS getMacVersion() {
        return radioConfig.getMacVersion();
    }

    @Override
    public int getSpreadingFactor() {
        return radioConfig.getSpreadingFactor();
    }

    @Override
    public int getTxPower() {
        return radioConfig.getTxPower();
    }
}
