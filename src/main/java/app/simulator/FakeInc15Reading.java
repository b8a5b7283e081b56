/*
 * Simulates an Inc15 reading. The constructor draws axis A, axis B and temperature once from the
 * shared AbstractFakeNode generator via MessageUtils.randomInRange and stamps the UTC time. The
 * getters return those stored values.
 */
package app.simulator;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.nodes.AbstractFakeNode;
import node.MessageUtils;

/**
 * Implementation to simulate Inc15 reading.
 */
public final class FakeInc15Reading extends app.meldador.Inc15ReadingMessage {

    public final ZonedDateTime readTime;
    public final double axisA2;
    public final double axisB2;
    public final double temperature2;


    public FakeInc15Reading(int nodeId, int prCode) {
        // The superclass takes the PR code before the node ID.
        super(prCode, nodeId);

        // Draws are taken in the order A, B, temperature, so if the shared generator is seeded,
        // each field gets a repeatable value.
        Random random = AbstractFakeNode.random;
        axisA2 = MessageUtils.randomInRange(random, 30.0, -15.0);
        axisB2 = MessageUtils.randomInRange(random, 30.0, -15.0);
        temperature2 = MessageUtils.randomInRange(random, 145.0, -65.0);
        // Captured once, so getTime returns the same instant on each call.
        readTime = ZonedDateTime.now(ZoneOffset.UTC);
    }

    @Override
    public final ZonedDateTime getTime() {
        return readTime;
    }

    @Override
    public final int getLpProtocol() {
        return 0;
    }

    @Override
    public final double getAxisA() {
        return axisA2;
    }

    @Override
    public final double getAxisB() {
        return axisB2;
    }

    @Override
    public final double getTemperature() {
        return temperature2;
    }

    @Override
    public final List getReadingWithConfig(Object probeCfgInfo) {
        // Returns an empty, immutable list whatever probeCfgInfo is.
        return Collections.emptyList();
    }

    @Override
    public final String toString() {
        return "FakeOutReadingInc15Message{"
                + ", readTime=" + readTime
                + ", axisA=" + axisA2
                + ", axisB=" + axisB2
                + ", temperature=" + temperature2
                + '}';
    }
}
