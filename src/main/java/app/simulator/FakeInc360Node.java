/*
 * Simulates an Inc360 reading. The constructor draws three axis values and a temperature from the
 * shared AbstractFakeNode generator, stamps the UTC time and enables all three channels. The
 * getters return those stored values, fixed standard deviations and SensorStatus.OK.
 * setEnabledChannels can reset the channel flags later and returns this for chaining.
 */
package app.simulator;

import com.brivano.ls.lib.nodes.inc360.Inc360Node;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Random;

import app.meldador.SensorStatus;
import app.meldador.Inc360Message;
import app.nodes.AbstractFakeNode;
import node.MessageUtils;

/**
 * Custom implementation to create fake Inc360 node.
 */
public final class FakeInc360Node extends Inc360Message {

    public final ZonedDateTime readTime;
    public final double axisX;
    public final double axisY;
    public final double axisZ;
    public final double temperature;

    public FakeInc360Node(int nodeId, int prCode) {
        super(prCode, nodeId);

        Random random = AbstractFakeNode.random;
        // Values come from MessageUtils.randomInRange. Drawing in the order X, Y, Z, temperature
        // fixes which draw each field receives.
        this.axisX = MessageUtils.randomInRange(random, 180.0, -90.0);
        this.axisY = MessageUtils.randomInRange(random, 180.0, -90.0);
        this.axisZ = MessageUtils.randomInRange(random, 180.0, -90.0);
        this.temperature = MessageUtils.randomInRange(random, 145.0, -65.0);
        // Created before setEnabledChannels is called below, because that method only puts entries
        // into the existing map.
        this.enabledChannels = new EnumMap<>(Inc360Node.Channel.class);
        this.readTime = ZonedDateTime.now(ZoneOffset.UTC);

        setEnabledChannels(true, true, true);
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
    public final SensorStatus getErrorCode() {
        return SensorStatus.OK;
    }

    @Override
    public final Double getAxisX() {
        // The primitive double is boxed to Double on return, so the result is never null.
        return this.axisX;
    }

    @Override
    public final Double getAxisY() {
        return axisY;
    }

    @Override
    public final Double getAxisZ() {
        return axisZ;
    }

    @Override public final Double getStdDevX() {
        // The same fixed value is used for all three axes, unrelated to the random readings.
        return 123.123;
    }

    @Override public final Double getStdDevY() {
        return 123.123;
    }

    @Override public final Double getStdDevZ() {
        return 123.123;
    }

    @Override
    public final Double getTemperature() {
        return temperature;
    }

    @Override
    public final List getReadingWithConfig(Object probeCfgInfo) {
        return Collections.emptyList();
    }

    public final FakeInc360Node setEnabledChannels(boolean enableAxisX,
                                                   boolean enableAxisY,
                                                   boolean enableAxisZ) {

        // Overwrites all three keys on each call; EnumMap iterates them in Channel declaration
        // order.
        this.enabledChannels.put(Inc360Node.Channel.AXIS_X, enableAxisX);
        this.enabledChannels.put(Inc360Node.Channel.AXIS_Y, enableAxisY);
        this.enabledChannels.put(Inc360Node.Channel.AXIS_Z, enableAxisZ);

        return this;
    }
}
