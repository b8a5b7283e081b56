/*
 * Writes a GNSS sensor config into the bit output during construction, field by field in a fixed
 * order, so the message is complete once built. The cfg version, mode and two flags come first,
 * then one enable bit per constellation, then the sampling, sample-now and installation-mode
 * values, and finally the rfu bits. Reordering or resizing any write shifts every later field.
 */
package outgoing;

import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.gnss.GnssNode;
import com.brivano.ls.lib.nodes.gnss.WelriRa;

import app.message.AbstractMessage;

import java.io.IOException;

/**
 * Sets the GNSS sensor config (GNSS_CONFIG, 159), written in the layout WelriRaPayload reads.
 */
public final class GnssConfigMessage extends AbstractMessage {

    public final WelriRa welriRa;

    public GnssConfigMessage(WelriRa welriRa) {
        super(159);
        this.welriRa = welriRa;
        try {
            bitOutput.writeInt(true, 4, welriRa.getCfgVersion());
            bitOutput.writeInt(true, 4, welriRa.getMode());
            bitOutput.writeBoolean(welriRa.isStartBehavior());
            bitOutput.writeBoolean(welriRa.isSamplingEnabled());
            // One bit per Constellations constant, in declaration order, so adding or reordering
            // constants moves every later field. A constellation that is missing from the map, or
            // mapped to null, is written as disabled.
            for (GnssNode.Constellations constellation : GnssNode.Constellations.values()) {
                bitOutput.writeBoolean(Boolean.TRUE.equals(welriRa.getConstellationsEnabled().get(constellation)));
            }
            // Each unsigned width bounds its value: 13 bits hold 0 to 8191, 6 bits 0 to 63, and 3
            // bits 0 to 7.
            bitOutput.writeInt(true, 13, welriRa.getSampleOffset());
            bitOutput.writeInt(true, 3, welriRa.getCorrectionsChScheduling());
            bitOutput.writeInt(true, 6, welriRa.getWarmup());
            bitOutput.writeInt(true, 6, welriRa.getSampleDuration());
            bitOutput.writeInt(true, 10, welriRa.getSampleNowSamples());
            bitOutput.writeInt(true, 9, welriRa.getSampleNowFirstFixTimeout());
            bitOutput.writeInt(true, 11, welriRa.getSampleNowTimeout());
            // Leaving out the constellation bits, the fields total 91 bits.
            bitOutput.writeBoolean(welriRa.isInstallationModeEnabled());
            bitOutput.writeInt(true, 6, welriRa.getInstallationModePeriod());
            bitOutput.writeInt(true, 6, welriRa.getInstallationModeOffset());
            bitOutput.writeInt(true, 8, welriRa.getInstallationModeLength());
            bitOutput.writeInt(true, 2, welriRa.getRfu());
        } catch (IOException e) {
            throw new LsRuntimeException("Error while creating message", 0);
        }
    }

    @Override
    public String toString() {
        return "GnssConfigMessage{welriRa=" + welriRa + "}";
    }
}
