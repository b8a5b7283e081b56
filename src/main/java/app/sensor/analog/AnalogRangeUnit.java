package app.sensor.analog;

/**
 * Unit of an analog channel's warmup time, with the label shown in its dropdown. Declaration order
 * is the dropdown order.
 */
public enum AnalogRangeUnit {
    MS("ms"),
    SEC("s");

    public final String label;

    AnalogRangeUnit(String label) {
        this.label = label;
    }
}
