package app.sensor;

import java.util.List;

/**
 * One Yieldpoint sensor of a DIG reading: its error flag, temperature (tenths of a degree, null
 * when absent), channel readings and the unit of each channel.
 */
public final class YieldSample {

    public final boolean hasError;
    public final Integer temperature;
    public final List<Long> readings;
    public final List<String> axis;

    public YieldSample(boolean hasError, Integer temperature, List<Long> readings, List<String> axis) {
        this.hasError = hasError;
        this.temperature = temperature;
        this.readings = readings;
        this.axis = axis;
    }

    @Override
    public String toString() {
        return "YieldSample{hasError=" + hasError + ", temperature=" + temperature + ", readings=" + readings + ", axis=" + axis + "}";
    }
}
