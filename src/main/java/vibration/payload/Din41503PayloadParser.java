/*
 * Decodes a fixed-layout bit payload of peak particle velocity and predominant frequency readings
 * for three axes, and renders them as labelled text. parsePayload must run first: it reads the
 * fields from a BitInput in a fixed order and stores them in the public fields. An all-ones raw
 * code on any axis is stored as null. getReadingWithConfig then reads those fields, uses the
 * config only to turn the window count into a duration, and wraps the formatted values in one
 * ChannelReading headed by the PPV output name. The formatting helpers turn a null axis value into
 * a localized out-of-range message.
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

public final class Din41503PayloadParser implements PayloadParser {

    /**
     * Labels are looked up once, at class initialization, from the application resource bundle, so
     * a missing key makes loading the class fail rather than a later call.
     */
    public static final String PPV_AXIS_X_LABEL = AppContext.getResourceBundle().getString("vib_ppv_axis_x");
    public static final String PREDOMINANT_FREQUENCY_AXIS_X_LABEL = AppContext.getResourceBundle().getString("vib_predominant_frequency_axis_x");
    public static final String PPV_AXIS_Y_LABEL = AppContext.getResourceBundle().getString("vib_ppv_axis_y");
    public static final String PREDOMINANT_FREQUENCY_AXIS_Y_LABEL = AppContext.getResourceBundle().getString("vib_predominant_frequency_axis_y");
    public static final String PPV_AXIS_Z_LABEL = AppContext.getResourceBundle().getString("vib_ppv_axis_z");
    public static final String PREDOMINANT_FREQUENCY_AXIS_Z_LABEL = AppContext.getResourceBundle().getString("vib_predominant_frequency_axis_z");

    private static final String WAKE_UP_THRESHOLD_LABEL = AppContext.getResourceBundle().getString("vib_wake_up_threshold");
    public static final String TRANSMISSION_THRESHOLD_LABEL = AppContext.getResourceBundle().getString("vib_transmission_threshold");
    public static final String EVENT_DURATION_LABEL = AppContext.getResourceBundle().getString("vib_event_duration");

    /**
     * Shown in place of a value when the axis field is null, which parsePayload sets for the
     * all-ones raw code.
     */
    public static final String PREDOMINANT_FREQUENCY_OUT_OF_RANGE_MESSAGE = AppContext.getResourceBundle().getString("vib_error_predominant_frequency_axis_value_out_of_range");
    public static final String PPV_OUT_OF_RANGE_MESSAGE = AppContext.getResourceBundle().getString("vib_error_ppv_axis_value_out_of_range");

    /**
     * parsePayload fills these fields; shortMonitoringEvent and wakeUpThreshold are stored but
     * getReadingWithConfig does not include them in its output.
     */
    public boolean shortMonitoringEvent;
    public int wakeUpThreshold;
    public double transmissionThreshold;
    /**
     * Raw 7-bit window count, so 0 to 127; it is converted to a duration only when rendered.
     */
    public int numWindows;

    // Event PPV
    public Double ppvAxisX;
    /**
     * Each axis field is null when the payload carried the out-of-range code for that axis, so any
     * reader must allow for null.
     */
    public Double predominantFrequencyAxisX;
    public Double ppvAxisY;
    public Double predominantFrequencyAxisY;
    public Double ppvAxisZ;
    public Double predominantFrequencyAxisZ;

    public boolean isShortMonitoringEvent() {
        return shortMonitoringEvent;
    }

    public void setShortMonitoringEvent(boolean shortMonitoringEvent) {
        this.shortMonitoringEvent = shortMonitoringEvent;
    }

    public int getWakeUpThreshold() {
        return wakeUpThreshold;
    }

    public void setWakeUpThreshold(int wakeUpThreshold) {
        this.wakeUpThreshold = wakeUpThreshold;
    }

    public double getTransmissionThreshold() {
        return transmissionThreshold;
    }

    public void setTransmissionThreshold(double transmissionThreshold) {
        this.transmissionThreshold = transmissionThreshold;
    }

    public int getNumWindows() {
        return numWindows;
    }

    public void setNumWindows(int numWindows) {
        this.numWindows = numWindows;
    }

    public double getPpvAxisX() {
        return ppvAxisX;
    }

    /**
     * Takes a primitive, so it cannot record the out-of-range null; parsePayload writes the axis
     * fields directly for that case.
     */
    public void setPpvAxisX(double ppvAxisX) {
        this.ppvAxisX = ppvAxisX;
    }

    public double getPredominantFrequencyAxisX() {
        return predominantFrequencyAxisX;
    }

    public void setPredominantFrequencyAxisX(double predominantFrequencyAxisX) {
        this.predominantFrequencyAxisX = predominantFrequencyAxisX;
    }

    public double getPpvAxisY() {
        return ppvAxisY;
    }

    public void setPpvAxisY(double ppvAxisY) {
        this.ppvAxisY = ppvAxisY;
    }

    public double getPredominantFrequencyAxisY() {
        return predominantFrequencyAxisY;
    }

    public void setPredominantFrequencyAxisY(double predominantFrequencyAxisY) {
        this.predominantFrequencyAxisY = predominantFrequencyAxisY;
    }

    public double getPpvAxisZ() {
        return ppvAxisZ;
    }

    public void setPpvAxisZ(double ppvAxisZ) {
        this.ppvAxisZ = ppvAxisZ;
    }

    public double getPredominantFrequencyAxisZ() {
        return predominantFrequencyAxisZ;
    }

    public void setPredominantFrequencyAxisZ(double predominantFrequencyAxisZ) {
        this.predominantFrequencyAxisZ = predominantFrequencyAxisZ;
    }

    /**
     * Builds a single ChannelReading whose eight entries come in this order: transmission
     * threshold, event duration, then PPV and predominant frequency for X, Y and Z. It only reads
     * fields set by parsePayload. Called before parsing, it renders the defaults: a threshold of
     * 0.00 mm/s, a window count of 0 and out-of-range messages for every null axis.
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
        // The config supplies the message version, raw sampling frequency and samples per window
        // that HeaderFactory needs to turn the window count into seconds. This parser passes false
        // as the second argument, where the MTVV parser passes true.
        final String eventDurationValue = HeaderFactory.windowsIntoSecondsWithUnit(numWindows, false, config.getMsgVersion(), config.getRawSamplingFrequency(), config.getSamplesInWindow());
        rawReadingsEntries.add(new LabeledValue(eventDurationLabel, eventDurationValue));

        // PPV Axis X
        final String ppvAxisXLabel = PPV_AXIS_X_LABEL;
        final String ppvAxisXValue = ppvAxisToStringWithUnits(ppvAxisX);
        rawReadingsEntries.add(new LabeledValue(ppvAxisXLabel, ppvAxisXValue));

        // Predominant Frequency Axis X
        final String predominantFrequencyLabelAxisX = PREDOMINANT_FREQUENCY_AXIS_X_LABEL;
        final String predominantFrequencyValueAxisX = predominantFrequencyAxisToStringWithUnits(predominantFrequencyAxisX);
        rawReadingsEntries.add(new LabeledValue(predominantFrequencyLabelAxisX, predominantFrequencyValueAxisX));

        // PPV Axis Y
        final String ppvAxisLabelY = PPV_AXIS_Y_LABEL;
        final String ppvAxisValueY = ppvAxisToStringWithUnits(ppvAxisY);
        rawReadingsEntries.add(new LabeledValue(ppvAxisLabelY, ppvAxisValueY));

        // Predominant Frequency Axis Y
        final String predominantFrequencyLabelAxisY = PREDOMINANT_FREQUENCY_AXIS_Y_LABEL;
        final String predominantFrequencyValueAxisY = predominantFrequencyAxisToStringWithUnits(predominantFrequencyAxisY);
        rawReadingsEntries.add(new LabeledValue(predominantFrequencyLabelAxisY, predominantFrequencyValueAxisY));

        // PPV Axis Z
        final String ppvAxisLabelZ = PPV_AXIS_Z_LABEL;
        final String ppvAxisValueZ = ppvAxisToStringWithUnits(ppvAxisZ);
        rawReadingsEntries.add(new LabeledValue(ppvAxisLabelZ, ppvAxisValueZ));

        // Predominant Frequency Axis Z
        final String predominantFrequencyLabelAxisZ = PREDOMINANT_FREQUENCY_AXIS_Z_LABEL;
        final String predominantFrequencyValueAxisZ = predominantFrequencyAxisToStringWithUnits(predominantFrequencyAxisZ);
        rawReadingsEntries.add(new LabeledValue(predominantFrequencyLabelAxisZ, predominantFrequencyValueAxisZ));

        // The reading is headed by the PPV output parameter's name, the same value ParserFactory
        // maps to this parser.
        final String ppvAlgorithmHeader = DynamicConfig.OutputParameter.PPV.getName();
        channelReadings.add(new ChannelReading(ppvAlgorithmHeader, rawReadingsEntries));

        return channelReadings;
    }

    @Override
    public String toString() {
        // Axis fields print as null here when they were out of range, unlike the formatting
        // helpers, which substitute a message.
        return "DIN41503PayloadParser{" +
                "isShortMonitoringEvent=" + shortMonitoringEvent +
                ", wakeUpThreshold=" + wakeUpThreshold +
                ", transmissionThreshold=" + transmissionThreshold +
                ", numWindows=" + numWindows +
                ", ppvAxisX=" + ppvAxisX +
                ", predominantFrequencyAxisX=" + predominantFrequencyAxisX +
                ", ppvAxisY=" + ppvAxisY +
                ", predominantFrequencyAxisY=" + predominantFrequencyAxisY +
                ", ppvAxisZ=" + ppvAxisZ +
                ", predominantFrequencyAxisZ=" + predominantFrequencyAxisZ +
                '}';
    }

    /**
     * Reads exactly 100 unsigned bits in this order: a 1-bit flag, a 16-bit wake-up threshold, a
     * 13-bit transmission threshold and a 7-bit window count. Then, for each of X, Y and Z, it
     * reads a 13-bit PPV followed by an 8-bit frequency code. Each read starts where the previous
     * one ended, so reordering any read shifts every later field. If the input throws partway
     * through, the fields already read have been overwritten.
     */
    @Override
    public void parsePayload(BitInput input) throws IOException {
        setShortMonitoringEvent(input.readBoolean());
        setWakeUpThreshold(input.readInt(true, 16));
        // The transmission threshold is stored in hundredths: raw 250 gives 2.50, and the 13-bit
        // maximum 8191 gives 81.91, with no out-of-range code.
        setTransmissionThreshold(((double) input.readInt(true, 13)) / 100);
        int numWindows = input.readInt(true, 7);

        setNumWindows(numWindows);

        int ppvRawAxisX = input.readInt(true, 13);
        // 8191, the largest 13-bit value, marks an out-of-range PPV and is stored as null. Any
        // other raw value is hundredths, so raw 1234 becomes 12.34.
        Double ppvAxisX = ppvRawAxisX == 8191 ? null : ((double) ppvRawAxisX) / 100;
        this.ppvAxisX = ppvAxisX;

        int predominantFrequencyRawAxisX = input.readInt(true, 8);
        // 255, the largest 8-bit value, marks an out-of-range frequency and is stored as null. Any
        // other code is converted to hertz by HeaderFactory.rawToHz.
        Double predominantFrequencyAxisX = predominantFrequencyRawAxisX == 255 ? null : HeaderFactory.rawToHz(predominantFrequencyRawAxisX);
        this.predominantFrequencyAxisX = predominantFrequencyAxisX;


        // Y and Z repeat the X layout: a 13-bit PPV, then an 8-bit frequency, with the same
        // all-ones codes meaning null.
        int ppvRawAxisY = input.readInt(true, 13);
        Double ppvAxisY = ppvRawAxisY == 8191 ? null : ((double) ppvRawAxisY) / 100;
        this.ppvAxisY = ppvAxisY;

        int predominantFrequencyRawAxisY = input.readInt(true, 8);
        Double predominantFrequencyAxisY = predominantFrequencyRawAxisY == 255 ? null : HeaderFactory.rawToHz(predominantFrequencyRawAxisY);
        this.predominantFrequencyAxisY = predominantFrequencyAxisY;

        int ppvRawAxisZ = input.readInt(true, 13);
        Double ppvAxisZ = ppvRawAxisZ == 8191 ? null : ((double) ppvRawAxisZ) / 100;
        this.ppvAxisZ = ppvAxisZ;

        int predominantFrequencyRawAxisZ = input.readInt(true, 8);
        Double predominantFrequencyAxisZ = predominantFrequencyRawAxisZ == 255 ? null : HeaderFactory.rawToHz(predominantFrequencyRawAxisZ);
        this.predominantFrequencyAxisZ = predominantFrequencyAxisZ;
    }

    /**
     * Formats the value with two decimals and an mm/s suffix, or returns the out-of-range message
     * for null, so getReadingWithConfig needs no null checks of its own.
     */
    public String ppvAxisToStringWithUnits(Double mms) {
        return mms != null ? UnitFormatter.printValueWithUnit(mms, 2, " mm/s") : PPV_OUT_OF_RANGE_MESSAGE;
    }

    public String predominantFrequencyAxisToStringWithUnits(Double hz) {
        return hz != null ? UnitFormatter.printValueWithUnit(hz, 2, " Hz") : PREDOMINANT_FREQUENCY_OUT_OF_RANGE_MESSAGE;
    }

    /**
     * Locale.US keeps the decimal separator a dot. In %02.2f the width of 2 never pads, because
     * the shortest output, 0.00, already has four characters. For example, 2.5 becomes 2.50 mm/s.
     */
    public String transmissionThresholdToStringWithUnits(double mms) {
        return String.format(Locale.US, "%02.2f mm/s", mms);
    }
}
