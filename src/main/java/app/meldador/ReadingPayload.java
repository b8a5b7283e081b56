/*
 * Decodes an Inc360 alarm reading into axis angles, deviations, temperature and alarm state, then
 * turns them into labelled rows for display. parsePayload must run first. It fills every field,
 * reads later fields only when earlier flags allow, and then clears the values the reported
 * SensorStatus marks invalid. getReading picks which row lists to build from that status.
 * getAxisReadings and getAlarmReadings format the stored values with UnitFormatter, reading the
 * same enabled-axis and alarm maps the parser filled.
 */
package app.meldador;

import app.util.AppContext;
import com.brivano.ls.lib.nodes.inc360alarm.Inc360AlarmNode;
import com.github.jinahya.bit.io.BitInput;
import readings.ChannelReading;
import readings.LabeledValue;
import util.UnitFormatter;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/**
 * Reading of an Inc360 alarm node, amType 71. The axes come as in the Inc360 reading (76); the
 * alarm state follows: configured, active and triggered flags, then per axis whether its alarm is
 * enabled and whether its absolute threshold was broken, and for each enabled alarm the value that
 * broke it.
 */
public class ReadingPayload extends AbstractOutReadingMessage {

    /**
     * These labels are looked up once from the app's resource bundle when the class is
     * initialised, so they follow the locale active at that moment.
     */
    public static final String temperatureLabel = AppContext.getResourceBundle().getString("inc360_label_temperature");
    public static final String errorCodeLabel = AppContext.getResourceBundle().getString("inc360_label_error_reported");
    public static final String alarmLabel = AppContext.getResourceBundle().getString("inc360alarm_label_alarm");
    public static final String alarmTriggeredLabel = AppContext.getResourceBundle().getString("inc360alarm_label_alarm_triggered");

    // Axis names as the Inc360 alarm axis models carry them (their labels), for code that tells
    // the axes apart by name.
    public static final String AXIS_X = Inc360AlarmNode.Axis.AXIS_X.getLabel();
    public static final String AXIS_Y = Inc360AlarmNode.Axis.AXIS_Y.getLabel();
    public static final String AXIS_Z = Inc360AlarmNode.Axis.AXIS_Z.getLabel();

    // Guess: the title of the channel that holds the axis readings (the take-a-sample screen looks
    // an alarm axis's value up in it); the source names the constant but not its value.
    public static final String PAYLOAD = Inc360Message.commonLabel;

    /**
     * parsePayload puts an entry for each of the three axes, so the unboxing gets during parsing
     * and in getAxisReadings always find a value.
     */
    public EnumMap<Inc360AlarmNode.Axis, Boolean> enabledChannels;
    public long timestamp;
    public SensorStatus errorCode;
    public boolean highPrecision;
    /**
     * These are boxed so an error status can set them to null. A disabled axis also stays null
     * because parsing skips it.
     */
    public Double temperature, axisX, axisY, axisZ;
    public Double stdDevX, stdDevY, stdDevZ;

    public boolean alarmConfigured;
    public boolean alarmActive;
    public boolean alarmTriggered;
    public EnumMap<Inc360AlarmNode.Axis, Boolean> alarmEnabled;
    public EnumMap<Inc360AlarmNode.Axis, Boolean> alarmTriggeredAxes;
    /**
     * Only axes whose alarm is enabled get an entry, so get returns null for the others.
     */
    public EnumMap<Inc360AlarmNode.Axis, Double> alarmThresholds;

    public ReadingPayload(byte[] payload) {
        super(payload, 71);
    }

    public ReadingPayload(int prCode, int nodeId) {
        super(71, prCode, nodeId);
    }

    @Override
    public void parsePayload(BitInput in) throws IOException {
        enabledChannels = new EnumMap<>(Inc360AlarmNode.Axis.class);
        timestamp = in.readLong(true, BITS_4B);
        in.readByte(true, 2); // message version
        // Flags arrive Z, Y, X, the axis data X, Y, Z, as in the Inc360 reading.
        enabledChannels.put(Inc360AlarmNode.Axis.AXIS_Z, in.readBoolean());
        enabledChannels.put(Inc360AlarmNode.Axis.AXIS_Y, in.readBoolean());
        enabledChannels.put(Inc360AlarmNode.Axis.AXIS_X, in.readBoolean());
        errorCode = SensorStatus.getError(in.readByte(true, 4));
        highPrecision = in.readBoolean();
        // Signed 12 bits in tenths of a degree: raw -253 gives -25.3, and the range is -204.8 to
        // 204.7.
        temperature = in.readInt(false, 12) / 10.0;
        if (enabledChannels.get(Inc360AlarmNode.Axis.AXIS_X)) {
            // Signed 21 bits in ten-thousandths: raw 123456 gives 12.3456 degrees. A disabled axis
            // takes no bits, so later fields shift when its flag is off.
            axisX = in.readInt(false, 21) / 10000.0;
            stdDevX = readStdDev(in);
        }
        if (enabledChannels.get(Inc360AlarmNode.Axis.AXIS_Y)) {
            axisY = in.readInt(false, 21) / 10000.0;
            stdDevY = readStdDev(in);
        }
        if (enabledChannels.get(Inc360AlarmNode.Axis.AXIS_Z)) {
            axisZ = in.readInt(false, 21) / 10000.0;
            stdDevZ = readStdDev(in);
        }

        // The alarm block begins right after the last enabled axis, wherever that falls.
        alarmConfigured = in.readBoolean();
        alarmActive = in.readBoolean();
        alarmTriggered = in.readBoolean();
        alarmEnabled = new EnumMap<>(Inc360AlarmNode.Axis.class);
        alarmTriggeredAxes = new EnumMap<>(Inc360AlarmNode.Axis.class);
        alarmThresholds = new EnumMap<>(Inc360AlarmNode.Axis.class);
        // The flags come in pairs per axis, enabled then triggered, in the enum's declaration
        // order. All pairs come before any threshold.
        for (Inc360AlarmNode.Axis axis : Inc360AlarmNode.Axis.values()) {
            alarmEnabled.put(axis, in.readBoolean());
            alarmTriggeredAxes.put(axis, in.readBoolean());
        }
        // Thresholds appear only for axes flagged enabled in the loop above, so each disabled
        // alarm shortens the message.
        for (Inc360AlarmNode.Axis axis : Inc360AlarmNode.Axis.values()) {
            if (alarmEnabled.get(axis)) {
                // Hundredths in 15 signed bits, as the alarm thresholds of the channel config.
                alarmThresholds.put(axis, in.readInt(false, 15) / 100.0);
            }
        }

        // Same exclusions as the Inc360 reading.
        switch (errorCode) {
            // No response invalidates everything, so temperature, axes and deviations are all
            // cleared. OK and UNKNOWN keep every value.
            case SENSOR_NOT_RESPONDING -> {
                temperature = null;
                axisX = axisY = axisZ = null;
                stdDevX = stdDevY = stdDevZ = null;
            }
            // A self test error keeps only the temperature.
            case SELF_TEST_ERROR -> {
                axisX = axisY = axisZ = null;
                stdDevX = stdDevY = stdDevZ = null;
            }
            case INVALID_TEMPERATURE -> temperature = null;
            default -> {
            }
        }
    }

    private double readStdDev(BitInput in) throws IOException {
        // Unsigned 20 bits. High precision divides by 256000, five times the normal 51200, so raw
        // 512 gives 0.002 instead of 0.01.
        return highPrecision ? in.readInt(true, 20) / 256000.0 : in.readInt(true, 20) / 51200.0;
    }

    @Override
    public List<ChannelReading> getReading() {
        List<ChannelReading> readings = new ArrayList<>();
        // An UNKNOWN status matches no case, so the list comes back empty. Only OK adds the alarm
        // group.
        switch (getErrorCode()) {
            case OK -> {
                readings.add(new ChannelReading(Inc360Message.commonLabel, new AxisTemperatureReadingItems(this)));
                readings.add(new ChannelReading(alarmLabel, new AlarmReadingList(this)));
            }
            case SENSOR_NOT_RESPONDING -> readings.add(new ChannelReading(Inc360Message.commonLabel, new ErrorCodeReadingList(this)));
            case SELF_TEST_ERROR -> readings.add(new ChannelReading(Inc360Message.commonLabel, new ErrorReadingsList(this)));
            case INVALID_TEMPERATURE -> readings.add(new ChannelReading(Inc360Message.commonLabel, new ReadingList(this)));
            default -> {
            }
        }
        return readings;
    }

    /**
     * Each enabled axis gives its angle and its deviation, in X, Y, Z order.
     */
    public List<LabeledValue> getAxisReadings() {
        List<LabeledValue> values = new ArrayList<>();
        if (enabledChannels.get(Inc360AlarmNode.Axis.AXIS_X)) {
            values.add(new LabeledValue(Inc360Message.axisXLabel, UnitFormatter.printValueWithUnit(getAxisX(), 4, "°")));
            // Deviations show 7 decimals in high precision and 6 otherwise, following the finer
            // step of readStdDev.
            values.add(new LabeledValue(Inc360Message.stdvXLabel, UnitFormatter.printValueWithUnit(getStdDevX(), stdDevDecimals(), " G")));
        }
        if (enabledChannels.get(Inc360AlarmNode.Axis.AXIS_Y)) {
            values.add(new LabeledValue(Inc360Message.axisYLabel, UnitFormatter.printValueWithUnit(getAxisY(), 4, "°")));
            values.add(new LabeledValue(Inc360Message.stdvYLabel, UnitFormatter.printValueWithUnit(getStdDevY(), stdDevDecimals(), " G")));
        }
        if (enabledChannels.get(Inc360AlarmNode.Axis.AXIS_Z)) {
            values.add(new LabeledValue(Inc360Message.axisZLabel, UnitFormatter.printValueWithUnit(getAxisZ(), 4, "°")));
            values.add(new LabeledValue(Inc360Message.stdvZLabel, UnitFormatter.printValueWithUnit(getStdDevZ(), stdDevDecimals(), " G")));
        }
        return values;
    }

    private int stdDevDecimals() {
        return isHighPrecision() ? 7 : 6;
    }

    /**
     * Whether the alarm fired and, for each axis whose alarm is enabled, the value that broke its
     * threshold.
     */
    public List<LabeledValue> getAlarmReadings() {
        List<LabeledValue> values = new ArrayList<>();
        // The triggered flag is written as "1" or "0", not as a localised word.
        values.add(new LabeledValue(alarmTriggeredLabel, isAlarmTriggered() ? "1" : "0"));
        for (Inc360AlarmNode.Axis axis : Inc360AlarmNode.Axis.values()) {
            // An axis gets a row only when its alarm is both enabled and triggered. The value
            // shown is the threshold decoded for that axis, with 2 decimals.
            if (isAlarmEnabled(axis) && getLocationAbsoluteThresholdBroken(axis)) {
                values.add(new LabeledValue(axis.getLabel(), UnitFormatter.printValueWithUnit(getValueAbsoluteThresholdBroken(axis), 2, "°")));
            }
        }
        return values;
    }

    public SensorStatus getErrorCode() {
        return errorCode;
    }

    public boolean isAlarmConfigured() {
        return alarmConfigured;
    }

    public boolean isAlarmActive() {
        return alarmActive;
    }

    public boolean isAlarmTriggered() {
        return alarmTriggered;
    }

    public boolean isAlarmEnabled(Inc360AlarmNode.Axis axis) {
        // Comparing with Boolean.TRUE makes a missing entry read as false rather than failing on
        // unboxing.
        return Boolean.TRUE.equals(alarmEnabled.get(axis));
    }

    public boolean getLocationAbsoluteThresholdBroken(Inc360AlarmNode.Axis axis) {
        return Boolean.TRUE.equals(alarmTriggeredAxes.get(axis));
    }

    public Double getValueAbsoluteThresholdBroken(Inc360AlarmNode.Axis axis) {
        return alarmThresholds.get(axis);
    }

    @Override
    public ZonedDateTime getTime() {
        // The timestamp is unsigned epoch seconds held in a long and shown in UTC. For example,
        // 86400 is one day after the epoch.
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(timestamp), ZoneOffset.UTC);
    }

    public Double getAxisX() {
        return axisX;
    }

    public Double getAxisY() {
        return axisY;
    }

    public Double getAxisZ() {
        return axisZ;
    }

    public Double getStdDevX() {
        return stdDevX;
    }

    public Double getStdDevY() {
        return stdDevY;
    }

    public Double getStdDevZ() {
        return stdDevZ;
    }

    public Double getTemperature() {
        return temperature;
    }

    public final String getLocalizedTemperatureWithUnits() {
        return UnitFormatter.printValueWithUnit(getTemperature(), 1, "℃");
    }

    public final boolean isHighPrecision() {
        return highPrecision;
    }

    @Override
    public String toString() {
        return super.toString() +
                ", timestamp=" + timestamp +
                ", errorCode=" + errorCode +
                ", enabledChannels=" + enabledChannels +
                ", temperature=" + temperature +
                ", axisX=" + axisX + ", axisY=" + axisY + ", axisZ=" + axisZ +
                ", alarmTriggered=" + alarmTriggered +
                "}";
    }
}
