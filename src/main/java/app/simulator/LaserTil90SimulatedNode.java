/*
 * Builds a LaserTil90 message from caller flags: the laser and tilt switches are stored directly,
 * and each tilt axis gets its own enabled entry in an EnumMap keyed by tilt channel.
 */
package app.simulator;

import com.brivano.ls.lib.nodes.lasertil90.LaserTil90Node;

import java.util.EnumMap;

import app.meldador.LaserTil90Message;

public final class LaserTil90SimulatedNode extends LaserTil90Message {

    public LaserTil90SimulatedNode(int radiogroup, int radioAddress,
                                   boolean laser, boolean tilt,
                                   boolean axisX, boolean axisY, boolean axisZ) {
        super(radioAddress, radiogroup);
        // All three axes are put, so the map never lacks an axis key.
        enabledTiltChannels = new EnumMap<>(LaserTil90Node.TiltChannels.class);
        enabledTiltChannels.put(LaserTil90Node.TiltChannels.AXIS_X, axisX);
        enabledTiltChannels.put(LaserTil90Node.TiltChannels.AXIS_Y, axisY);
        enabledTiltChannels.put(LaserTil90Node.TiltChannels.AXIS_Z, axisZ);
        laserEnabled = laser;
        tiltEnabled = tilt;

    }

}
