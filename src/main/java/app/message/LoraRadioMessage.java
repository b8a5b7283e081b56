package app.message;

import com.brivano.ls.lib.config.radios.RadioConfig;
import com.brivano.ls.lib.config.radios.RadioMAC;
import protocol.LoraRadioData;

/**
 * LoRa radio settings carried in a LoraRadioData body.
 */
public final class LoraRadioMessage extends ProtoMessage {


    /**
     * Class constructor with the default radio settings.
     */
    public LoraRadioMessage() {
        // By default the radio is off, with TX power 14, spreading factor 11 and ETSI and ADR on.
        // RX2 is fixed at SF 12 and 1020000000 Hz with slot time 0.
        super(new LoraRadioData());
        // Setters cast without range checks: TX power is narrowed to short and the spreading
        // factor to byte, keeping only the low bits.
        setTxPower(14);
        setRadioState(false);
        setEtsiState(true);
        setAdrState(true);
        setMacVersion(RadioMAC.VERSIONS.EU868_V1);
        set500kHzChannelState(false);
        setSpreadingFactor(11);
        ((LoraRadioData) body).set_useCustomRx2((byte)0);
        ((LoraRadioData) body).set_rx2SF((byte) 12);
        ((LoraRadioData) body).set_rx2FreqHz(1020000000L);
        ((LoraRadioData) body).set_sendSlotTime(0);
    }

    public LoraRadioMessage(RadioConfig cfg) {
        // The defaults run first, so RX2 and slot time keep their default values because no config
        // value replaces them.
        this();

        setTxPower(cfg.getTxPower());
        // The radio is always marked enabled here, whatever the config says.
        setRadioState(true);
        setEtsiState(cfg.isEtsiEnabled());
        setAdrState(cfg.isAdrEnabled());
        setMacVersion(cfg.getMacVersion());
        set500kHzChannelState(cfg.isHas500kHzChannel());
        setSpreadingFactor(cfg.getSpreadingFactor());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final byte [] getPayload() {
        return body.payload;
    }

    /**
     * Change the state of the radio.
     * @param state state to set the radio (on-off).
     */
    public final void setRadioState(final boolean state) {
        ((LoraRadioData) body).set_radioEnabled((byte) ((state) ? 1 : 0));
    }

    /**
     * specifies the TX power of the lora radio.
     * @param power value to set the power of transmission.
     */
    public final void setTxPower(final int power) {
        ((LoraRadioData) body).set_txPower((short) power);
    }

    /**
     * Enables or disables the ETSI flag.
     * @param state true or false to enable or disable the ETSI flag.
     */
    public final void setEtsiState(final boolean state) {
        ((LoraRadioData) body).set_etsiEnabled((byte) ((state) ? 1 : 0));
    }

    /**
     * Enables or disables the ADR flag.
     * @param state true or false to enables or disables the ADR flag.
     */
    public final void setAdrState(final boolean state) {
        ((LoraRadioData) body).set_adrEnabled((byte) ((state) ? 1 : 0));
    }

    /**
     * Change the version of the protocol stack.
     * @param version specifies the version of the protocol stack used.
     */
    public final void setMacVersion(final RadioMAC.VERSIONS version) {
        ((LoraRadioData) body).set_macVersion(RadioMAC.getMacToByteValue(version));
    }

    /**
     * Change the state of the extra 500kHz channel.
     * @param state true or false to enable or disable the extra 500kHz channel.
     */
    public final void set500kHzChannelState(final boolean state) {
        ((LoraRadioData) body).set_use500kHzCh((byte) ((state) ? 1 : 0));
    }

    /**
     * Set the spreading factor for the uplink messages.
     *
     * @param spreadingFactor Spreading factor value.
     */
    public final void setSpreadingFactor(final int spreadingFactor) {
        ((LoraRadioData) body).set_spreadingFactor((byte)spreadingFactor);
    }

    /***
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        return body.toString();
    }
}
