/*
 * Holds the configuration fields of a laser and tilt node message and decodes them from a bit
 * stream: a 2-bit config version, a 1-bit reserved field, laser and tilt enable flags, then one
 * enable flag per tilt axis. The Boolean fields and the channel map stay null until parsePayload
 * runs, and the int fields stay 0.
 */
package app.meldador;

import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.nodes.lasertil90.LaserTil90Node;

import java.io.IOException;
import java.util.EnumMap;

public class LaserTil90Message extends BaseMessage {

    public int configVersion;
    public int reserved;
    public Boolean laserEnabled;
    public Boolean tiltEnabled;
    public EnumMap<LaserTil90Node.TiltChannels, Boolean> enabledTiltChannels;

    public LaserTil90Message(byte[] payload) {
        super(payload, 153);
    }

    public LaserTil90Message(int am_addr, int group_id) {
        super(153, am_addr, group_id);
    }

    public final int getConfigVersion() {
        return configVersion;
    }

    public final EnumMap<LaserTil90Node.TiltChannels, Boolean> getEnabledTiltChannels() {
        return enabledTiltChannels;
    }

    public final Boolean getLaserEnabled() {
        return laserEnabled;
    }

    public final int getReserved() {
        return reserved;
    }

    public final Boolean getTiltEnabled() {
        return tiltEnabled;
    }

    /**
     * Unboxes the map value, so it throws NullPointerException before parsePayload has run or for
     * any channel other than the three axes it stores.
     */
    public final boolean isTiltChannelEnabled(LaserTil90Node.TiltChannels channel) {
        return enabledTiltChannels.get(channel);
    }

    @Override
    public final void parsePayload(BitInput in) throws IOException {


        // A new map on every parse, so parsing a second payload keeps no flags from the first.
        enabledTiltChannels = new EnumMap<>(LaserTil90Node.TiltChannels.class);

        // Reads must follow the bit layout in this order; moving any one shifts every later field.
        // Passing true to readInt reads the given number of bits as unsigned.
        configVersion = in.readInt(true, 2);
        reserved = in.readInt(true, 1);
        laserEnabled = in.readBoolean();
        tiltEnabled = in.readBoolean();
        // Axis flags arrive Z first, then Y, then X.
        enabledTiltChannels.put(LaserTil90Node.TiltChannels.AXIS_Z, in.readBoolean());
        enabledTiltChannels.put(LaserTil90Node.TiltChannels.AXIS_Y, in.readBoolean());
        enabledTiltChannels.put(LaserTil90Node.TiltChannels.AXIS_X, in.readBoolean());

    }

    @Override
    public final String toString() {
        return super.toString() + ", configVersion=" + configVersion + ", reserved=" + reserved + ", isLaserEnabled=" + laserEnabled + ", isTiltEnabled=" + tiltEnabled + ", enabledTiltChannels=" + enabledTiltChannels + "}";
    }

}
