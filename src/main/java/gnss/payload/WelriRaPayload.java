/*
 * Decodes a GNSS sampling configuration message into a WelriRa object. parsePayload reads
 * fixed-width fields one after another: version and mode, seven flags including five constellation
 * flags, sampling timing, sample-now limits, an installation-mode block and two reserved bits. It
 * then hands each field to the WelriRa builder, with the constellation flags keyed by
 * GnssNode.Constellations.
 */
package gnss.payload;

import app.meldador.BaseMessage;

import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.nodes.gnss.WelriRa;
import com.brivano.ls.lib.nodes.gnss.GnssNode;

import java.io.IOException;

/**
 * Gnss configuration payload of the GNSS Node.
 */
public final class WelriRaPayload extends BaseMessage {

  public WelriRa welriRa;

  /**
   * Builds the message from header values only; welriRa stays null until parsePayload runs.
   */
  public WelriRaPayload(int mSrcNodeId, int mMsgId, long mUnixUTCLabel) {
    super(mSrcNodeId, mMsgId, mUnixUTCLabel);
  }

  public WelriRaPayload(byte[] payloadBytes) {
    super(payloadBytes, 0x9F);
  }


  /**
   * @return configuration of this node
   */
  public WelriRa getWelriRa() {
    return welriRa;
  }

  @Override
  public void parsePayload(BitInput bitInput) throws IOException {
    // Each read consumes the next bits, so widths and order define the wire layout; changing one
    // width shifts every later field.
    final int cfgVersion = bitInput.readInt(true, 4);
    final int mode = bitInput.readInt(true, 4);
    final boolean startBehavior = bitInput.readBoolean();
    final boolean samplingEnabled = bitInput.readBoolean();
    // The five flags must stay in step with the putConstellation calls below: GPS, GLONASS,
    // Galileo, BeiDou, NavIC.
    final boolean constellationGps = bitInput.readBoolean();
    final boolean constellationGlonass = bitInput.readBoolean();
    final boolean constellationGalileo = bitInput.readBoolean();
    final boolean constellationBeidou = bitInput.readBoolean();
    final boolean constellationNavic = bitInput.readBoolean();
    // Unsigned widths bound each field: 13 bits give 0 to 8191, 10 bits 0 to 1023, 9 bits 0 to 511
    // and 11 bits 0 to 2047.
    final int sampleOffset = bitInput.readInt(true, 13);
    final int correctionsChScheduling = bitInput.readInt(true, 3);
    final int warmup = bitInput.readInt(true, 6);
    final int sampleDuration = bitInput.readInt(true, 6);
    final int sampleNowSamples = bitInput.readInt(true, 10);
    final int sampleNowFirstFixTimeout = bitInput.readInt(true, 9);
    final int sampleNowTimeout = bitInput.readInt(true, 11);
    final boolean installationModeEnable = bitInput.readBoolean();
    final int installationModePeriod = bitInput.readInt(true, 6);
    final int installationModeOffset = bitInput.readInt(true, 6);
    final int installationModeLength = bitInput.readInt(true, 8);
    // These two bits bring the total to 96 bits, so a complete payload is 12 bytes.
    final int rfu = bitInput.readInt(true, 2);

    // Every field read above is passed on, including the reserved bits.
    this.welriRa =
        new WelriRa.Builder()
            .setCfgVersion(cfgVersion)
            .setMode(mode)
            .setStartBehavior(startBehavior)
            .setSamplingEnabled(samplingEnabled)
            .putConstellation(GnssNode.Constellations.GPS_QZSS, constellationGps)
            .putConstellation(GnssNode.Constellations.GLONASS, constellationGlonass)
            .putConstellation(GnssNode.Constellations.GALILEO, constellationGalileo)
            .putConstellation(GnssNode.Constellations.BEIDOU, constellationBeidou)
            .putConstellation(GnssNode.Constellations.NAVIC, constellationNavic)
            .setSampleOffset(sampleOffset)
            .setCorrectionsChScheduling(correctionsChScheduling)
            .setWarmup(warmup)
            .setSampleDuration(sampleDuration)
            .setSampleNowSamples(sampleNowSamples)
            .setSampleNowFirstFixTimeout(sampleNowFirstFixTimeout)
            .setSampleNowTimeout(sampleNowTimeout)
            .setInstallationModeEnabled(installationModeEnable)
            .setInstallationModePeriod(installationModePeriod)
            .setInstallationModeOffset(installationModeOffset)
            .setInstallationModeLength(installationModeLength)
            .setRfu(rfu).build();
  }

}
