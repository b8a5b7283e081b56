package app.header;

import util.UnitFormatter;

/**
 * Unit conversions of the dynamic (vibration) node's fields and the CSV column headers of its raw
 * events. The code shows none of these formulas: each is the plainest one its name and units
 * imply, to be checked against a node.
 */
public final class HeaderFactory {

    /**
     * Reference acceleration of the law dB values, 1e-6 m/s2 (ISO 2631 levels).
     */
    private static final double LAW_DB_REFERENCE = 1e-6;

    private static final double STANDARD_GRAVITY = 9.80665;

    /**
     * DIN 4150 velocity full scale per g of dynamic range, from the range names (2 g: 0-30 mm/s,
     * 4 g: 0-60 mm/s).
     */
    private static final double MM_S_PER_G = 15.0;

    private static final int MAX_16_BITS = 0xFFFF;

    private HeaderFactory() {
    }

    /**
     * A raw frequency is taken as whole hertz.
     */
    public static double rawToHz(int raw) {
        return raw;
    }

    /**
     * A raw law level is in tenths of a dB.
     */
    public static double rawToLawDb(int raw) {
        return raw / 10.0;
    }

    /**
     * The inverse of rawToLawDb, rounded.
     */
    public static int lawDbToRaw(double lawDb) {
        return (int) Math.round(lawDb * 10.0);
    }

    /**
     * The DIN threshold (mm/s) as a 16-bit share of the velocity full scale of the dynamic range (g).
     */
    public static int wakeUpThresholdTranslatorForDIN(double threshold, int dynamicRangeG) {
        return toSixteenBits(threshold / (MM_S_PER_G * dynamicRangeG));
    }

    /**
     * The ISO threshold (law dB re 1e-6 m/s2) as a 16-bit share of the dynamic range (g).
     */
    public static int wakeUpThresholdTranslatorForISO(double thresholdDb, int dynamicRangeG) {
        double acceleration = LAW_DB_REFERENCE * Math.pow(10, thresholdDb / 20.0) / STANDARD_GRAVITY;
        return toSixteenBits(acceleration / dynamicRangeG);
    }

    /**
     * The duration of numWindows windows in seconds, with its unit. From message version 2 a window
     * is samplesInWindow samples at rawSamplingFrequency Hz; before, a window is one second (the
     * MTVV running window). The MTVV flag does not change the result.
     */
    public static String windowsIntoSecondsWithUnit(int numWindows, boolean mtvv, int msgVersion,
                                                    int rawSamplingFrequency, int samplesInWindow) {
        double windowSeconds = msgVersion >= 2 && rawSamplingFrequency > 0
                ? (double) samplesInWindow / rawSamplingFrequency
                : 1.0;
        return UnitFormatter.printValueWithUnit(numWindows * windowSeconds, 2, " s");
    }

    /**
     * A raw-event CSV column header: the event's timestamp, then the column name.
     */
    public static String createHeader(long timestamp, String name) {
        return timestamp + "-" + name;
    }

    private static int toSixteenBits(double fraction) {
        return (int) Math.max(0, Math.min(MAX_16_BITS, Math.round(fraction * MAX_16_BITS)));
    }
}
