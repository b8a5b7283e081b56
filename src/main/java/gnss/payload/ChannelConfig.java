/*
 * Immutable, serializable pair of a frequency channel's on/off flag and its frequency.
 * GnssCorrChPayload builds one per channel from a bit of the status byte and the matching 32-bit
 * frequency word.
 */
package gnss.payload;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * Defines the config of a {@link com.brivano.ls.lib.nodes.gnss.GnssNode} frequency channel.
 */
public final class ChannelConfig implements Serializable {

  public final boolean enabled;
  public final long frequency;

  public ChannelConfig(boolean enabled, long frequency) {
    this.enabled = enabled;
    this.frequency = frequency;
  }

  @SuppressWarnings("unused")
  public long getFrequency() {
    return frequency;
  }

  public boolean isEnabled() {
    return enabled;
  }

  @NonNull
  @Override
  public String toString() {
    return "ChannelConfig{" +
        "enabled=" + enabled +
        ", frequency=" + frequency +
        '}';
  }
}
