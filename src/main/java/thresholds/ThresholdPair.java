package thresholds;

/**
 * A lower and an upper alarm threshold, as computed from a reading and the offsets of the
 * threshold dialog.
 */
public final class ThresholdPair {

    public final float minValue;
    public final float maxValue;

    public ThresholdPair(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
