package app.csv.coverage;

/**
 * LoRa spreading factors 7 to 12: the value and a label.
 */
public enum SpreadFactor {
    SPREAD_FACTOR_7(7, "SF7"),
    SPREAD_FACTOR_8(8, "SF8"),
    SPREAD_FACTOR_9(9, "SF9"),
    SPREAD_FACTOR_10(10, "SF10"),
    SPREAD_FACTOR_11(11, "SF11"),
    SPREAD_FACTOR_12(12, "SF12");

    public final int value;
    public final String label;

    SpreadFactor(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Null for a value outside 7 to 12.
     */
    public static SpreadFactor getSpreadFactorByValue(int value) {
        for (SpreadFactor spreadFactor : values()) {
            if (spreadFactor.value == value) {
                return spreadFactor;
            }
        }
        return null;
    }
}
