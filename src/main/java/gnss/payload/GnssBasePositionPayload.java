package gnss.payload;

import app.meldador.BaseMessage;

import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.nodes.gnss.GnssBasePositionConfig;

import java.io.IOException;

/**
 * Base position configuration payload of the GNSS Node.
 */
public final class GnssBasePositionPayload extends BaseMessage {

  public GnssBasePositionConfig gnssBasePositionConfig;

  public GnssBasePositionPayload(int mSrcNodeId, int mMsgId, long mUnixUTCLabel) {
    super(mSrcNodeId, mMsgId, mUnixUTCLabel);
  }

  public GnssBasePositionPayload(byte[] payloadBytes) {
    super(payloadBytes, 0xA1);
  }


  /**
   * @return configuration of this node
   */
  public GnssBasePositionConfig getGnssBasePositionConfig() {
    return gnssBasePositionConfig;
  }

  @Override
  public void parsePayload(BitInput bitInput) throws IOException {
    // Each read consumes the next bits, so order and widths must match the wire layout exactly.
    // The widths add to 192 bits (24 bytes). Changing one shifts every later field. Only latitude
    // and longitude are signed; the other fields are unsigned, the full-width base node id read
    // with bit-io's signed call, which keeps the same 32 bits.
    final int cfgVersion = bitInput.readInt(true, 4);
    final int rfu = bitInput.readInt(true, 5);
    final int modelMirror = bitInput.readInt(false, 32);
    final long latitude = bitInput.readLong(false, 38);
    final long longitude = bitInput.readLong(false, 39);
    final long altitude = bitInput.readLong(true, 26);
    final int accuracy = bitInput.readInt(true, 16);
    final long invalidationDate = bitInput.readLong(true, 32);

    this.gnssBasePositionConfig =
        new GnssBasePositionConfig.Builder()
            .setCfgVersion(cfgVersion)
            .setRfu(rfu)
            .setBaseNodeId(modelMirror)
            .setLatitude(latitude)
            .setLongitude(longitude)
            .setAltitude(altitude)
            .setAccuracy(accuracy)
            .setInvalidationDate(invalidationDate).build();
  }
}
