package app.sensor.analog;

import java.util.Objects;

/**
 * Warmup time of an analog channel: a value in a unit (milliseconds or seconds).
 */
public final class AnalogWarmupModel {

    /**
     * Largest warmup that is kept in milliseconds; a longer one is shown in seconds.
     */
    public static final int MAX_WARMUP_MS = 65000;

    public final AnalogRangeUnit unit;
    public final Integer value;

    public AnalogWarmupModel(AnalogRangeUnit unit, Integer value) {
        this.unit = unit;
        this.value = value;
    }

    /**
     * A node warmup up to 65000 ms is kept in milliseconds, a longer one in whole seconds.
     * (Guess: the node gives the warmup in ms only; the unit split follows the ranges that
     * DravoLioConverter checks, 0-65000 ms and 0-511 s.)
     */
    public AnalogWarmupModel(int warmupMs) {
        this(warmupMs <= MAX_WARMUP_MS ? AnalogRangeUnit.MS : AnalogRangeUnit.SEC,
                warmupMs <= MAX_WARMUP_MS ? warmupMs : warmupMs / 1000);
    }

    public int getWarmupMs() {
        return unit == AnalogRangeUnit.MS ? value : value * 1000;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AnalogWarmupModel that = (AnalogWarmupModel) o;
        return unit == that.unit && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(unit, value);
    }
}
