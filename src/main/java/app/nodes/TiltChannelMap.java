/*
 * An EnumMap over tilt channels that starts with AXIS_X, AXIS_Y and AXIS_Z all mapped to true. The
 * key class is passed through because EnumMap requires it.
 */
package app.nodes;

import com.brivano.ls.lib.nodes.lasertil90.LaserTil90Node;

import java.util.EnumMap;

public final class TiltChannelMap extends EnumMap<LaserTil90Node.TiltChannels, Boolean> {
    public TiltChannelMap(LaserTil90NodeSim sim, Class<LaserTil90Node.TiltChannels> keyType) {
        super(keyType);
        put(LaserTil90Node.TiltChannels.AXIS_X, true);
        put(LaserTil90Node.TiltChannels.AXIS_Y, true);
        put(LaserTil90Node.TiltChannels.AXIS_Z, true);
    }
}
