/*
 * Simulates an Inc360 alarm reading. The constructor draws three axis values and a temperature
 * from the shared AbstractFakeNode generator, enables all three channels, and fills fixed maps for
 * enabled alarms, triggered axes and thresholds. The getters return the stored readings or
 * constants. setEnabledChannels lets a caller change the channel flags later and returns this for
 * chaining. The three alarm-state predicates return constants and do not read those maps.
 */
package app.simulator;

import com.brivano.ls.lib.nodes.inc360alarm.Inc360AlarmNode;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Random;

import app.meldador.ReadingPayload;
import app.meldador.SensorStatus;
import app.nodes.AbstractFakeNode;
import node.MessageUtils;

/**
 * Custom implementation to create fake Inc360 alarm node.
 */
public final class FakeInc360AlarmNode extends ReadingPayload {

    public final ZonedDateTime readTime;
    public final double axisX;
    public final double axisY;
    public final double axisZ;
    public final double temperature;

    public FakeInc360AlarmNode(int nodeId, int prCode) {
        super(prCode, nodeId);

        Random random = AbstractFakeNode.random;
        this.axisX = MessageUtils.randomInRange(random, 180.0, -90.0);
        this.axisY = MessageUtils.randomInRange(random, 180.0, -90.0);
        this.axisZ = MessageUtils.randomInRange(random, 180.0, -90.0);
        this.temperature = MessageUtils.randomInRange(random, 145.0, -65.0);
        // The map must exist before setEnabledChannels runs below, because that method puts
        // entries into it without creating it.
        this.enabledChannels = new EnumMap<>(Inc360AlarmNode.Axis.class);
        this.readTime = ZonedDateTime.now(ZoneOffset.UTC);

        // Starts with every axis enabled; callers can narrow this later through the returned
        // instance.
        setEnabledChannels(true, true, true);

        // Init Alarms
        this.alarmEnabled = new EnumMap<>(Inc360AlarmNode.Axis.class);
        // EnumMap keys follow Axis declaration order, so iteration yields X, Y, Z whatever the
        // insertion order.
        this.alarmEnabled.put(Inc360AlarmNode.Axis.AXIS_X, true);
        this.alarmEnabled.put(Inc360AlarmNode.Axis.AXIS_Y, false);
        this.alarmEnabled.put(Inc360AlarmNode.Axis.AXIS_Z, true);
        this.alarmConfigured = true;
        this.alarmTriggeredAxes = new EnumMap<>(Inc360AlarmNode.Axis.class);
        this.alarmTriggeredAxes.put(Inc360AlarmNode.Axis.AXIS_X, true);
        this.alarmTriggeredAxes.put(Inc360AlarmNode.Axis.AXIS_Y, false);
        this.alarmTriggeredAxes.put(Inc360AlarmNode.Axis.AXIS_Z, false);
        this.alarmThresholds = new EnumMap<>(Inc360AlarmNode.Axis.class);
        this.alarmThresholds.put(Inc360AlarmNode.Axis.AXIS_X, 12.15);
        this.alarmThresholds.put(Inc360AlarmNode.Axis.AXIS_Y, 0.00);
        this.alarmThresholds.put(Inc360AlarmNode.Axis.AXIS_Z, -4.43);

    }

    @Override
    public final ZonedDateTime getTime() {
        // Returns the construction-time instant, which stays the same across calls.
        return this.readTime;
    }

    @Override
    public final int getLpProtocol() {
        return 0;
    }

    @Override
    public final Double getAxisX() {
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

    @Override
    public final Double getStdDevX() {
        // Uses the same constant for all three axes, not derived from the random readings.
        return 1.56e-5;
    }

    @Override
    public final Double getStdDevY() {
        return 1.56e-5;
    }

    @Override
    public final Double getStdDevZ() {
        return 1.56e-5;
    }

    @Override
    public final Double getTemperature() {
        return temperature;
    }

    @Override
    public final List getReadingWithConfig(Object probeCfgInfo) {
        // Returns an empty, immutable list whatever probeCfgInfo is.
        return Collections.emptyList();
    }

    public final FakeInc360AlarmNode setEnabledChannels(boolean enableAxisX,
                                                        boolean enableAxisY,
                                                        boolean enableAxisZ) {

        // Each call overwrites all three entries. For example, (true, false, true) leaves X and Z
        // enabled and Y disabled.
        this.enabledChannels.put(Inc360AlarmNode.Axis.AXIS_X, enableAxisX);
        this.enabledChannels.put(Inc360AlarmNode.Axis.AXIS_Y, enableAxisY);
        this.enabledChannels.put(Inc360AlarmNode.Axis.AXIS_Z, enableAxisZ);

        return this;
    }

    @Override
    public final SensorStatus getErrorCode() {
        return SensorStatus.OK;
    }

    @Override
    public final boolean isAlarmConfigured() {
        // Constant true, independent of the alarmConfigured field.
        return true;
    }

    @Override
    public final boolean isAlarmActive() {
        return true;
    }

    @Override
    public final boolean isAlarmTriggered() {
        // Constant false; not computed from alarmTriggeredAxes.
        return false;
    }

}
