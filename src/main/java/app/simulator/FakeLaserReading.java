/*
 * Simulates a laser distance reading. The constructor draws a distance and a laser temperature
 * from the shared AbstractFakeNode generator and captures the UTC time. The getters return these
 * values plus fixed signal strength, gain and error values.
 */
package app.simulator;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.meldador.SipiAlarmType;
import app.nodes.AbstractFakeNode;
import node.MessageUtils;

/**
 * Custom implementation to create fake laser reading in the simulator.
 */
public final class FakeLaserReading extends app.meldador.LaserReading {

    public final ZonedDateTime readTime;
    public final double distance;
    public final double laserTemperature;

    public FakeLaserReading(int nodeId, int prCode) {
        super(prCode, nodeId);

        Random random = AbstractFakeNode.random;
        // Distance is drawn before temperature; swapping the lines changes which draw each field
        // receives.
        distance = MessageUtils.randomInRange(random, 15.0, 0.0);
        laserTemperature = MessageUtils.randomInRange(random, 145.0, -65.0);
        readTime = ZonedDateTime.now(ZoneOffset.UTC);
    }

    @Override
    public final ZonedDateTime getTime() {
        return this.readTime;
    }

    @Override
    public final int getLpProtocol() {
        return 0;
    }

    @Override
    public final Double getDistance() {
        return this.distance;
    }

    @Override
    public final Integer getSignalStrength() {
        return 1234;
    }

    @Override
    public final SipiAlarmType getLaserErrorCode() {
        // Returns null rather than a SipiAlarmType, so callers must handle a missing error code.
        return null;
    }

    @Override
    public final Double getLaserTemperature() {
        return laserTemperature;
    }

    @Override
    public final Boolean isLowGain() {
        // Reports normal gain, and toString shows this value as gain.
        return false;
    }

    @Override
    public final List getReadingWithConfig(Object probeCfgInfo) {
        return Collections.emptyList();
    }

    @Override
    public final String toString() {
        // Signal strength is written as the literal 1234, so it must be kept in step with
        // getSignalStrength.
        return "FakeOutReadingLaserMessage{"
                + "readTime=" + readTime
                + ", distance=" + distance
                + ", temperature=" + laserTemperature
                + ", signal strength=" + 1234
                + ", gain=" + isLowGain() + "}";
    }
}
