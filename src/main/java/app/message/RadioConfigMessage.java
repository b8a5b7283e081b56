/*
 * Builds the radio configuration message (type 0x84) as a packed bit field. Both constructors
 * write it through writeMsg, one with default values and one with values from a RadioConfig.
 * IOExceptions are rethrown as LsRuntimeException.
 */
package app.message;

import com.github.jinahya.bit.io.AbstractBitOutput;
import com.brivano.ls.lib.config.radios.RadioConfig;
import com.brivano.ls.lib.config.radios.RadioMAC;
import com.brivano.ls.lib.exceptions.LsRuntimeException;

import firmware.BaseNodeCallback;

import java.io.IOException;

public final class RadioConfigMessage extends AbstractMessage {
    public static final BaseNodeCallback firstBand = new BaseNodeCallback(2, 79, null);
    public static final BaseNodeCallback secondBand = new BaseNodeCallback(3, 2, null);

    public RadioConfigMessage() {
        super(0x84);
        try {
            // Defaults: MAC version 0, no 500 kHz channel, radio on, ETSI off, ADR on, data rate
            // 10, TX power 14 and duty cycle on.
            writeMsg(0, false, true, false, true, 10, 14, true);
        } catch (IOException e) {
            throw new LsRuntimeException("Error while creating message", 0);
        }
    }


    public RadioConfigMessage(RadioConfig radioCfg) {
        super(0x84);
        final byte macVer = RadioMAC.getMacToByteValue(radioCfg.getMacVersion());
        final boolean has500kHzCh = radioCfg.isHas500kHzChannel();
        final boolean radioEn = radioCfg.isRadioEnabled();
        final boolean etsiEn = radioCfg.isEtsiEnabled();
        final boolean adrEn = radioCfg.isAdrEnabled();
        final int dr = radioCfg.getSpreadingFactor();
        final int txPower = radioCfg.getTxPower();
        final boolean dutyCycleEn = radioCfg.getChDutyCycleEnabled();
        try {
            writeMsg(macVer, has500kHzCh, radioEn, etsiEn, adrEn, dr, txPower, dutyCycleEn);
        } catch (IOException e) {
            throw new LsRuntimeException("Error while creating message", 0);
        }
    }


    /**
     * Layout: 28 bits of main MAC fields (two versions, four flags, a 4-bit data rate, 8-bit TX
     * power, the duty-cycle flag and unused bits). A 52-bit extension with fixed RX2 and slot
     * values follows, making 80 bits, or ten bytes, in total.
     */
    private void writeMsg(int macVer, boolean has500kHzCh, boolean radioEn,
                          boolean etsiEn, boolean adrEn, int dr, int txPower, boolean dutyCycleEn)
            throws IOException {
        final AbstractBitOutput o = bitOutput;
        //MAC MAIN
        o.writeInt(true, 4, 0x01); //Message Version
        o.writeInt(true, 4, macVer); //MAC Version
        o.writeBoolean(has500kHzCh); //Enable
        o.writeBoolean(radioEn); //Enable status
        o.writeBoolean(etsiEn); //Enable status
        o.writeBoolean(adrEn); //Enable status
        o.writeInt(true, 4, dr);
        o.writeInt(true, 8, txPower);
        o.writeInt(true, 2, 0); //Not used
        o.writeBoolean(dutyCycleEn);
        o.writeInt(true, 1, 0); //Not used

        //MAC Extension
        o.writeInt(true, 4, 12); // RX2 spreading factor
        // Written as a signed 32-bit field. 1020000000 is positive and fits in an int, so the bits
        // match its plain value.
        o.writeInt(false, 32, 1020000000); // RX2 frequency
        o.writeInt(true, 16, 0); // slot timing
    }
}
