package app.csv.util;

import app.header.HeaderFactory;

/**
 * Column names and event durations for the vibration (PPV and MTVV) CSV formats.
 */
public final class EventUtil {

    private EventUtil() {
    }

    /**
     * "<nodeId>-<name>", the same form as HeaderFactory.createHeader.
     */
    public static String createHeader(long nodeId, String name) {
        return HeaderFactory.createHeader(nodeId, name);
    }

    /**
     * Seconds an event lasts. With isDuration the first value is already the length in samples
     * (MTVV ticks), otherwise it is the end index and the length is end - start (PPV). The
     * measurement window from firstMeasurementIndex to lastMeasurementIndex is taken as one
     * second of samples.
     */
    public static double eventDurationInSeconds(int value, boolean isDuration, int start,
            int firstMeasurementIndex, int lastMeasurementIndex) {
        int samples = isDuration ? value : value - start;
        return (double) samples / (lastMeasurementIndex - firstMeasurementIndex);
    }
}
