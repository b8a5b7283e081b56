/*
 * Decodes the node's LoRa general settings from a reply payload into public fields, which the
 * getters return unchanged. parsePayload fills every field in wire order, so the getters and
 * getRadioRegion only carry the node's values after a payload has been parsed. getRadioRegion maps
 * the parsed MAC version back to a region by scanning the known regions.
 */
package app.meldador;

import com.brivano.ls.lib.config.radios.RadioMAC;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;
import com.brivano.ls.lib.exceptions.LsException;
import com.brivano.ls.lib.exceptions.LsParsingException;
import com.github.jinahya.bit.io.BitInput;

import java.io.IOException;

/**
 * General settings of the node's LoRa radio, the reply to a LORA_GENERAL request (132). The
 * fields come in the order of the radio config message the app sends (0x84).
 */
public class LoraRegionMessage extends BaseMessage {

    public RadioMAC.VERSIONS macVersion;
    public boolean has500kHzChannel;
    public boolean radioEnabled;
    public boolean etsiEnabled;
    public boolean adrEnabled;
    public int spreadingFactor;
    public int txPower;

    public LoraRegionMessage(byte[] bytes) {
        super(bytes, 132);
    }

    public LoraRegionMessage(int prCode, int nodeId) {
        super(132, prCode, nodeId);
    }

    /**
     * The first region, in declaration order, whose MAC version is the node's.
     */
    public RadioRegionsConfigs.RadioRegion getRadioRegion() {
        for (RadioRegionsConfigs.RadioRegion region : RadioRegionsConfigs.RadioRegion.values()) {
            if (RadioRegionsConfigs.getMacVersion(region) == macVersion) {
                return region;
            }
        }
        // Reached when no region's MAC version equals the parsed one, so callers must handle null.
        return null;
    }

    public boolean isRadioEnabled() {
        return radioEnabled;
    }

    public boolean isAdrEnabled() {
        return adrEnabled;
    }

    public boolean isEtsiEnabled() {
        return etsiEnabled;
    }

    public boolean get500kHzChannelState() {
        return has500kHzChannel;
    }

    public int getSpreadingFactor() {
        return spreadingFactor;
    }

    public int getTxPower() {
        return txPower;
    }

    public RadioMAC.VERSIONS getMacVersion() {
        return macVersion;
    }

    @Override
    public void parsePayload(BitInput in) throws IOException {
        // The version nibble is read and discarded only to move past it. The MAC code is in the
        // next four bits, which complete the same byte.
        in.readInt(true, 4); // message version
        try {
            // An unrecognised MAC code raises LsException, which is rewrapped as
            // LsParsingException with the original message and cause kept.
            macVersion = RadioMAC.getByteToMacVersion(in.readByte(true, 4));
        } catch (LsException e) {
            throw new LsParsingException(e.getMessage(), e);
        }
        // The four flags and the 4-bit spreading factor together fill the second byte, so their
        // order must match the sender bit for bit.
        has500kHzChannel = in.readBoolean();
        radioEnabled = in.readBoolean();
        etsiEnabled = in.readBoolean();
        adrEnabled = in.readBoolean();
        // The 4-bit data rate field holds the spreading factor.
        spreadingFactor = in.readInt(true, 4);
        // Read unsigned, so the transmit power is never negative.
        txPower = in.readInt(true, BITS_1B);
    }

    @Override
    public String toString() {
        return super.toString() +
                ", macVersion=" + macVersion +
                ", radioEnabled=" + radioEnabled +
                ", adrEnabled=" + adrEnabled +
                ", spreadingFactor=" + spreadingFactor +
                ", txPower=" + txPower +
                "}";
    }
}
