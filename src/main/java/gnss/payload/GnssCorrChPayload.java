/*
 * Decodes a correction-channel configuration message into a GnssCorrChConfig. The byte constructor
 * passes the raw bytes and a fixed message code to BaseMessage. parsePayload reads a version
 * nibble, a reserved nibble, one status byte holding an enable bit per channel, and eight unsigned
 * 32-bit frequencies. It then pairs each bit with its frequency in a per-channel map.
 */
package gnss.payload;

import app.meldador.BaseMessage;

import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.nodes.gnss.GnssCorrChConfig;
import com.brivano.ls.lib.nodes.gnss.GnssNode;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * Correction Channel configuration payload of the GNSS Node.
 */
public final class GnssCorrChPayload extends BaseMessage {

  public GnssCorrChConfig gnssCorrChConfig;


  public GnssCorrChPayload(byte[] payloadBytes) {
    super(payloadBytes, 0xA3);
  }


  /**
   * @return configuration of this node
   */
  public GnssCorrChConfig getGnssCorrChConfig() {
    return gnssCorrChConfig;
  }

  @Override
  public void parsePayload(BitInput bitInput) throws IOException {
    final int cfgVersion = bitInput.readInt(true, 4);
    final int rfu = bitInput.readInt(true, 4);
    final int channelStatus = bitInput.readInt(true, 8);
    // Read in order, so index i holds the frequency of the i-th FrequencyChannel constant;
    // readLong keeps unsigned values up to 2^32-1 positive.
    final long enabledFrequencies[] = {bitInput.readLong(true, 32), bitInput.readLong(true, 32),
        bitInput.readLong(true, 32), bitInput.readLong(true, 32), bitInput.readLong(true, 32),
        bitInput.readLong(true, 32), bitInput.readLong(true, 32), bitInput.readLong(true, 32)};

    // EnumMap iterates in FrequencyChannel declaration order, whatever the order of the puts.
    final Map<GnssNode.FrequencyChannel, ChannelConfig> channelStatusMap =
        new EnumMap<>(GnssNode.FrequencyChannel.class);

    GnssNode.FrequencyChannel[] channels = GnssNode.FrequencyChannel.values();
    // The array has eight slots and the shift covers bits 7 down to 0, so the loop relies on
    // FrequencyChannel having at most eight constants.
    for (int i = 0; i < channels.length; i++) {
      // Example: status 0xA0 (1010 0000) enables channels 0 and 2 and disables the rest.
      GnssNode.FrequencyChannel frequencyChannel = channels[i];
      // channel i is enabled when bit (7 - i) of the status byte is set
      boolean isEnabled = (channelStatus & (1 << (7 - i))) != 0;
      ChannelConfig channelConfig = new ChannelConfig(isEnabled, enabledFrequencies[i]);
      channelStatusMap.put(frequencyChannel, channelConfig);
    }

    this.gnssCorrChConfig =
        new GnssCorrChConfig.Builder()
            .setCfgVersion(cfgVersion)
            .setRfu(rfu)
            .setChannelStatus(channelStatusMap)
            .build();
  }
}
