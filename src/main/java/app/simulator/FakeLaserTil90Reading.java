/*
 * Simulates a combined laser and tilt reading. Each constructor draws three tilt axes, a tilt
 * temperature, a distance and a laser temperature from the shared AbstractFakeNode generator. It
 * then sets the channel map, the laser and tilt flags and the UTC read time. The full constructor
 * takes the flags and channel map from the caller. The short constructor turns both flags on and
 * uses a FakeTiltChannelMap with every axis enabled. The getters return the stored draws or fixed
 * constants.
 */
package app.simulator;

import com.brivano.ls.lib.nodes.lasertil90.LaserTil90Node;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.meldador.LaserTil90Reading;
import app.meldador.SipiAlarmType;
import app.meldador.SensorStatus;
import app.nodes.AbstractFakeNode;
import node.MessageUtils;

/**
 * Custom implementation to create fake LaserTil 90 reading in the simulator.
 */
public final class FakeLaserTil90Reading extends LaserTil90Reading {

    /**
     * Constructor.
     * @param nodeId Node ID.
     * @param prCode PR code.
     * @param laserOn If laser is on.
     * @param tiltOn If tilt is on.
     * @param channelMap {@link Map} of booleans to enable/disable tilt axis.
     */
    public FakeLaserTil90Reading(int nodeId,
                                 int prCode,
                                 Boolean laserOn,
                                 Boolean tiltOn,
                                 Map<LaserTil90Node.TiltChannels, Boolean> channelMap) {

        // The superclass receives the PR code first and the node ID second.
        super(prCode, nodeId);

        Random random = AbstractFakeNode.random;
        // Both constructors draw in the same order, so from the same generator state they yield
        // the same values.
        this.axisX = MessageUtils.randomInRange(random, 180.0, -90.0);
        this.axisY = MessageUtils.randomInRange(random, 180.0, -90.0);
        this.axisZ = MessageUtils.randomInRange(random, 180.0, -90.0);
        this.tiltTemperature = MessageUtils.randomInRange(random, 145.0, -65.0);
        this.distance = MessageUtils.randomInRange(random, 15.0, 0.0);
        this.laserTemperature = MessageUtils.randomInRange(random, 145.0, -65.0);

        // The cast requires an EnumMap at run time: any other Map type throws ClassCastException,
        // while null passes through. The caller's map is stored by reference, so later changes to
        // it show in this reading.
        this.enabledChannels = (EnumMap<LaserTil90Node.TiltChannels, Boolean>) channelMap;

        // The boxed flags are stored as given and may be null.
        this.laserOn = laserOn;
        this.tiltOn = tiltOn;

        this.readTime = ZonedDateTime.now(ZoneOffset.UTC);
    }

    /**
     * Constructor. Uses default channel map.
     * @param nodeId Node ID.
     * @param prCode PR code.
     */
    public FakeLaserTil90Reading(int nodeId, int prCode) {
        super(prCode, nodeId);

        Random random = AbstractFakeNode.random;
        this.axisX = MessageUtils.randomInRange(random, 180.0, -90.0);
        this.axisY = MessageUtils.randomInRange(random, 180.0, -90.0);
        this.axisZ = MessageUtils.randomInRange(random, 180.0, -90.0);
        this.tiltTemperature = MessageUtils.randomInRange(random, 145.0, -65.0);
        this.distance = MessageUtils.randomInRange(random, 15.0, 0.0);
        this.laserTemperature = MessageUtils.randomInRange(random, 145.0, -65.0);

        // FakeTiltChannelMap starts with X, Y and Z all set to true, so every tilt axis is enabled
        // by default.
        this.enabledChannels = new FakeTiltChannelMap(this, LaserTil90Node.TiltChannels.class);

        this.laserOn = true;
        this.tiltOn = true;

        this.readTime = ZonedDateTime.now(ZoneOffset.UTC);
    }

    /**
     * These final fields are declared after the constructors, so each constructor must assign all
     * seven or compilation fails.
     */
    public final ZonedDateTime readTime;
    public final double axisX;
    public final double axisY;
    public final double axisZ;
    public final double tiltTemperature;
    public final double distance;
    public final double laserTemperature;

    @Override
    public final ZonedDateTime getTime() {
        return readTime;
    }

    @Override
    public final int getLpProtocol() {
        return 0;
    }

    @Override
    public final Double getAxisX() {
        return axisX;
    }

    @Override
    public final Double getAxisY() {
        return axisY;
    }

    @Override
    public final Double getAxisZ() {
        return axisZ;
    }

    @Override
    public final Double getStdDevX() {
        // The same fixed deviation is used for every axis.
        return 123.123;
    }

    @Override
    public final Double getStdDevY() {
        return 123.123;
    }

    @Override
    public final Double getStdDevZ() {
        return 123.123;
    }

    @Override
    public final Double getTiltTemperature() {
        return tiltTemperature;
    }

    @Override
    public final SensorStatus getTiltErrorCode() {
        // Tilt status is SensorStatus.OK regardless of tiltOn.
        return SensorStatus.OK;
    }

    @Override
    public final Double getDistance() {
        return distance;
    }

    @Override
    public final Integer getSignalStrength() {
        return 1234;
    }

    @Override
    public final SipiAlarmType getLaserErrorCode() {
        // Returns null, so callers must handle a missing laser error code.
        return null;
    }

    @Override
    public final Double getLaserTemperature() {
        return laserTemperature;
    }

    @Override
    public final Boolean getGain() {
        return false;
    }

    @Override
    public final List getReadingWithConfig(Object probeCfgInfo) {
        return Collections.emptyList();
    }

    @Override
    public final String toString() {
        // Only the six draws and the read time appear; signal strength, gain, deviations, channels
        // and the on/off flags are left out.
        return "FakeOutReadingLaserTil90Message{"
                + "readTime=" + readTime
                + ", axisX=" + axisX
                + ", axisY=" + axisY
                + ", axisZ=" + axisZ
                + ", tiltTemperature=" + tiltTemperature
                + ", distance=" + distance
                + ", laserTemperature=" + laserTemperature
                + "}";
    }
}
