/*
 * Decodes a fixed-layout bit payload of per-axis maximum values in decibels for the MTVV output
 * and renders them as labelled text. parsePayload must run first: it reads a flag, a wake-up
 * threshold, a transmission threshold, a window count and three axis codes from a BitInput into
 * the public fields. An all-ones axis code is stored as null. getReadingWithConfig then formats
 * those fields into one ChannelReading headed by the MTVV output name, using the config only to
 * turn the window count into a duration.
 */
package vibration.payload;

import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.nodes.dynamic.DynamicConfig;

import readings.ChannelReading;
import readings.LabeledValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util.AppContext;
import util.UnitFormatter;
import app.header.HeaderFactory;

public final class Iso26312PayloadParser implements PayloadParser {

    /**
     * Labels come from the application resource bundle once, at class initialization.
     */
    private static final String WAKE_UP_THRESHOLD_LABEL = AppContext.getResourceBundle().getString("vib_wake_up_threshold");
    public static final String TRANSMISSION_THRESHOLD_LABEL = AppContext.getResourceBundle().getString("vib_transmission_threshold");
    public static final String EVENT_DURATION_LABEL = AppContext.getResourceBundle().getString("vib_event_duration");

    public static final String MAX_LAW_AXIS_X_LABEL = AppContext.getResourceBundle().getString("vib_max_law_axis_x");
    public static final String MAX_LAW_AXIS_Y_LABEL = AppContext.getResourceBundle().getString("vib_max_law_axis_y");
    public static final String MAX_LAW_AXIS_Z_LABEL = AppContext.getResourceBundle().getString("vib_max_law_axis_z");
    /**
     * Shown instead of a value for any axis whose field is null.
     */
    public static final String MAX_LAW_OUT_OF_RANGE_MESSAGE = AppContext.getResourceBundle().getString("vib_error_max_law_axis_value_out_of_range");


    /**
     * parsePayload stores shortMonitoringEvent and wakeUpThreshold, but the rendered reading
     * leaves them out.
     */
    public boolean shortMonitoringEvent;
    public int wakeUpThreshold;
    public double transmissionThreshold;
    public int numWindowsEvent;

    // Event Max Law
    public Double maxLawAxisXEvent;
    /**
     * Each axis field is null when the payload carried 1023 for that axis; otherwise it holds the
     * dB value from HeaderFactory.rawToLawDb.
     */
    public Double maxLawAxisYEvent;
    public Double maxLawAxisZEvent;

    public boolean isShortMonitoringEvent() {
        return shortMonitoringEvent;
    }

    public void setShortMonitoringEvent(boolean shortMonitoringEvent) {
        this.shortMonitoringEvent = shortMonitoringEvent;
    }

    public int getWakeUpThreshold() {
        return wakeUpThreshold;
    }

    public void setWakeUpThreshold(int wakeUp) {
        this.wakeUpThreshold = wakeUp;
    }

    public double getTransmissionThreshold() {
        return transmissionThreshold;
    }

    public void setTransmissionThreshold(double transmissionThreshold) {
        this.transmissionThreshold = transmissionThreshold;
    }

    public int getNumWindowsEvent() {
        return numWindowsEvent;
    }

    public void setNumWindowsEvent(int numWindowsEvent) {
        this.numWindowsEvent = numWindowsEvent;
    }

    public Double getMaxLawAxisXEvent() {
        return maxLawAxisXEvent;
    }

    /**
     * Takes a primitive, so it cannot store the out-of-range null; parsePayload writes the axis
     * fields directly for that case.
     */
    public void setMaxLawAxisXEvent(double maxLawAxisXEvent) {
        this.maxLawAxisXEvent = maxLawAxisXEvent;
    }

    public Double getMaxLawAxisYEvent() {
        return maxLawAxisYEvent;
    }

    public void setMaxLawAxisYEvent(double maxLawAxisYEvent) {
        this.maxLawAxisYEvent = maxLawAxisYEvent;
    }

    public Double getMaxLawAxisZEvent() {
        return maxLawAxisZEvent;
    }

    public void setMaxLawAxisZEvent(double maxLawAxisZEvent) {
        this.maxLawAxisZEvent = maxLawAxisZEvent;
    }

    /**
     * Returns one ChannelReading with five entries in this order: transmission threshold, event
     * duration, then the X, Y and Z maxima. Null axes appear as the out-of-range message.
     */
    @Override
    public List<ChannelReading> getReadingWithConfig(DynamicConfig config) {
        final ArrayList<ChannelReading> channelReadings = new ArrayList<>();

        final ArrayList<LabeledValue> rawReadingsEntries = new ArrayList<>();
        // Transmission threshold
        final String transmissionThresholdString = TRANSMISSION_THRESHOLD_LABEL;
        final String transmissionThresholdValueString = transmissionThresholdToStringWithUnits(transmissionThreshold);
        rawReadingsEntries.add(new LabeledValue(transmissionThresholdString, transmissionThresholdValueString));

        // Event duration
        final String eventDurationLabel = EVENT_DURATION_LABEL;
        // Passes true as the second argument, where the PPV parser passes false. The config
        // supplies the message version, sampling frequency and samples per window for the
        // conversion.
        final String eventDurationValue = HeaderFactory.windowsIntoSecondsWithUnit(numWindowsEvent, true, config.getMsgVersion(), config.getRawSamplingFrequency(), config.getSamplesInWindow());
        rawReadingsEntries.add(new LabeledValue(eventDurationLabel, eventDurationValue));

        // Max Law Axis X
        final String maxLawAxisXhLabel = MAX_LAW_AXIS_X_LABEL;
        final String maxLawAxisXValue = maxLawAxisEventToStringWithUnits(maxLawAxisXEvent);
        rawReadingsEntries.add(new LabeledValue(maxLawAxisXhLabel, maxLawAxisXValue));

        // Max Law Axis Y
        final String maxLawAxisYhLabel = MAX_LAW_AXIS_Y_LABEL;
        final String maxLawAxisYValue = maxLawAxisEventToStringWithUnits(maxLawAxisYEvent);
        rawReadingsEntries.add(new LabeledValue(maxLawAxisYhLabel, maxLawAxisYValue));

        // Max Law Axis Z
        final String maxLawAxisZhLabel = MAX_LAW_AXIS_Z_LABEL;
        final String maxLawAxisZValue = maxLawAxisEventToStringWithUnits(maxLawAxisZEvent);
        rawReadingsEntries.add(new LabeledValue(maxLawAxisZhLabel, maxLawAxisZValue));

        final String ppvAlgorithmHeader = DynamicConfig.OutputParameter.MTVV.getName();
        channelReadings.add(new ChannelReading(ppvAlgorithmHeader, rawReadingsEntries));

        return channelReadings;
    }

    @Override
    public String toString() {
        return "ISO26312PayloadParser{" +
                "isShortMonitoringEvent=" + shortMonitoringEvent +
                ", wakeUpThreshold=" + wakeUpThreshold +
                ", transmissionThreshold=" + transmissionThreshold +
                ", numWindowsEvent=" + numWindowsEvent +
                ", maxLawAxisXEvent=" + maxLawAxisXEvent +
                ", maxLawAxisYEvent=" + maxLawAxisYEvent +
                ", maxLawAxisZEvent=" + maxLawAxisZEvent +
                '}';
    }

    /**
     * Reads exactly 64 unsigned bits: a 1-bit flag, a 16-bit wake-up threshold, a 10-bit
     * transmission threshold, a 7-bit window count, then a 10-bit code for each of X, Y and Z. The
     * order of reads fixes the bit offsets, so moving any read shifts every later field.
     */
    @Override
    public void parsePayload(BitInput input) throws IOException {
        setShortMonitoringEvent(input.readBoolean());

        int wakeUpThreshold = input.readInt(true, 16);
        setWakeUpThreshold(wakeUpThreshold);

        // The transmission threshold uses the same 10-bit dB conversion as the axes but has no
        // out-of-range code, so 1023 is converted like any other value.
        double transmissionThreshold = HeaderFactory.rawToLawDb(input.readInt(true, 10));
        setTransmissionThreshold(transmissionThreshold);

        int numWindowsEvent = input.readInt(true, 7);
        setNumWindowsEvent(numWindowsEvent);

        int maxLawAxisXRaw = input.readInt(true, 10);
        // 1023, the largest 10-bit value, marks the axis as out of range and stores null; any
        // other code goes through HeaderFactory.rawToLawDb.
        Double maxLawAxisXEvent = maxLawAxisXRaw == 1023 ? null : HeaderFactory.rawToLawDb(maxLawAxisXRaw);
        this.maxLawAxisXEvent = maxLawAxisXEvent;

        int maxLawAxisYRaw = input.readInt(true, 10);
        Double maxLawAxisYEvent = maxLawAxisYRaw == 1023 ? null : HeaderFactory.rawToLawDb(maxLawAxisYRaw);
        this.maxLawAxisYEvent = maxLawAxisYEvent;

        int maxLawAxisZRaw = input.readInt(true, 10);
        Double maxLawAxisZEvent = maxLawAxisZRaw == 1023 ? null : HeaderFactory.rawToLawDb(maxLawAxisZRaw);
        this.maxLawAxisZEvent = maxLawAxisZEvent;
    }

    /**
     * The caller passes the primitive field, boxed, so the argument is not null here. Locale.US
     * keeps a dot separator with two decimals, so 42.5 becomes 42.50 dB.
     */
    public String transmissionThresholdToStringWithUnits(Double transmissionThreshold) {
        return String.format(Locale.US, "%02.2f dB", transmissionThreshold);
    }

    /**
     * Returns the value with two decimals and a dB suffix, or the out-of-range message when the
     * axis was null.
     */
    public String maxLawAxisEventToStringWithUnits(Double maxLawAxisEvent) {
        return maxLawAxisEvent != null ? UnitFormatter.printValueWithUnit(maxLawAxisEvent, 2, " dB") : MAX_LAW_OUT_OF_RANGE_MESSAGE;
    }
}
