package app.simulator;

import com.brivano.ls.lib.nodes.lasertil90.LaserTil90Node;

import java.util.EnumMap;

/**
 * Tailored {@link java.util.EnumMap} used in {@link FakeLaserTil90Reading}.<br>
 * Initialize all axis to {@code true}.<br>
 */
public final class FakeTiltChannelMap extends EnumMap<LaserTil90Node.TiltChannels, Boolean> { // NOSONAR
    /**
     * Constructor.<br>
     * Initialize all axis to {@code TRUE}.<br>
     * @param reading LaserTil90 reading.
     * @param keyType EnumMap key class.
     */
    public FakeTiltChannelMap(final FakeLaserTil90Reading reading,
                              Class<LaserTil90Node.TiltChannels> keyType) { // NOSONAR
        // keyType must be the TiltChannels class; all three axes then start enabled, and callers
        // disable one by putting false afterwards.
        super(keyType);
        put(LaserTil90Node.TiltChannels.AXIS_X, Boolean.TRUE);
        put(LaserTil90Node.TiltChannels.AXIS_Y, Boolean.TRUE);
        put(LaserTil90Node.TiltChannels.AXIS_Z, Boolean.TRUE);
    }
}
