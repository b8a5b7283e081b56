/*
 * Decodes an inclinometer reading with amType 76, whose payload follows the BaseMessage header,
 * and turns it into display rows. parsePayload reads the timestamp, axis enable flags, status,
 * precision and temperature, then 41 bits per enabled axis, and nulls whatever the status code
 * excludes. getReading picks a reading list type by status, and the localized getters format the
 * stored values for those rows and for toString. The payload constructor parses at once through
 * BaseMessage, while the other constructors fill fields directly.
 */
package app.meldador;

import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.nodes.inc360.Inc360Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import readings.ChannelReading;
import readings.LabeledValue;
import app.util.AppContext;
import util.UnitFormatter;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

public class Inc360Message extends AbstractOutReadingMessage {

    /**
     * Every label is read from the resource bundle when the class loads, so AppContext must
     * already provide it.
     */
    public final static String commonLabel = AppContext.getResourceBundle().getString("out_reading_common_label");
    public final static String axisXLabel = AppContext.getResourceBundle().getString("inc360_label_axis_x");
    public final static String stdvXLabel = AppContext.getResourceBundle().getString("inc360_label_stdv_x");
    public final static String axisYLabel = AppContext.getResourceBundle().getString("inc360_label_axis_y");
    public final static String stdvYLabel = AppContext.getResourceBundle().getString("inc360_label_stdv_y");
    public final static String axisZLabel = AppContext.getResourceBundle().getString("inc360_label_axis_z");
    public final static String stdvZLabel = AppContext.getResourceBundle().getString("inc360_label_stdv_z");
    public final static String temperatureLabel = AppContext.getResourceBundle().getString("inc360_label_temperature");
    public final static String errorReportedLabel = AppContext.getResourceBundle().getString("inc360_label_error_reported");
    public static final Logger log = LoggerFactory.getLogger(Inc360Message.class);

    /**
     * Left null by the two-argument constructor; isChannelEnabled and getAxisReadings need it
     * filled for all three axes.
     */
    public EnumMap<Inc360Node.Channel, Boolean> enabledChannels;
    /**
     * Unsigned 32-bit count of seconds, read by getTime as an epoch instant in UTC.
     */
    public long timestamp;
    /**
     * A 2-bit field, so 0 to 3.
     */
    public int messageVersion;
    public SensorStatus errorCode;

    // true if high precision
    public boolean highPrecision;
    // the following may be null if the corresponding axis is disabled or the reported error excludes them
    public Double temperature, axisX, axisY, axisZ;
    public Double stdDevX, stdDevY, stdDevZ;

    public Inc360Message(byte[] payload) {
        // The fields have no initializers, so the values parsePayload sets during the super call
        // are not overwritten afterwards; adding an initializer would reset them.
        super(payload, 76);
    }

    public Inc360Message(final int prCode, final int nodeId) {
        super(76, prCode, nodeId);
    }

    /**
     * A single stdDev is copied to each axis that is present, and each enable flag follows whether
     * its axis is non-null, so a null axis ends up disabled with a null deviation.
     */
    public Inc360Message(final int prCode, final int nodeId, final int timestamp, final double temperature, final Double axisX, final Double axisY, final Double axisZ, final double stdDev) {
        super(76, prCode, nodeId);
        this.enabledChannels = new EnumMap<>(Inc360Node.Channel.class);
        this.timestamp = timestamp;
        this.temperature = temperature;
        this.axisX = axisX;
        this.axisY = axisY;
        this.axisZ = axisZ;
        this.stdDevX = axisX != null ? stdDev : null;
        this.stdDevY = axisY != null ? stdDev : null;
        this.stdDevZ = axisZ != null ? stdDev : null;
        this.highPrecision = true;
        this.errorCode = SensorStatus.OK;
        this.enabledChannels.put(Inc360Node.Channel.AXIS_X, axisX != null);
        this.enabledChannels.put(Inc360Node.Channel.AXIS_Y, axisY != null);
        this.enabledChannels.put(Inc360Node.Channel.AXIS_Z, axisZ != null);
    }

    @Override
    public final void parsePayload(final BitInput in) throws IOException {
        // A new map on each parse, so no flag carries over from an earlier state.
        this.enabledChannels = new EnumMap<>(Inc360Node.Channel.class);
        this.timestamp = in.readLong(true, 32);
        this.messageVersion = in.readByte(true, 2);
        // The flags arrive in Z, Y, X order, one bit each; reading them in another order would
        // swap axes.
        enabledChannels.put(Inc360Node.Channel.AXIS_Z, in.readBoolean());
        enabledChannels.put(Inc360Node.Channel.AXIS_Y, in.readBoolean());
        enabledChannels.put(Inc360Node.Channel.AXIS_X, in.readBoolean());
        final int errCode = in.readByte(true, 4);
        // A non-OK status is only logged here; parsing goes on so the later fields stay aligned,
        // and the status is applied after all bits are read.
        this.errorCode = SensorStatus.getError(errCode);
        if(this.errorCode != SensorStatus.OK)
            log.warn("Received response with errorCode {}", this.errorCode);
        this.highPrecision = in.readBoolean();
        // Signed 12 bits in tenths of a degree Celsius: raw 235 gives 23.5, and the range is
        // -204.8 to 204.7.
        temperature = in.readInt(false, 12) / 10.0;
        // Reset first so that disabled axes read back as null.
        axisX = null;
        stdDevX = null;
        axisY = null;
        stdDevY = null;
        axisZ = null;
        stdDevZ = null;
        if (enabledChannels.get(Inc360Node.Channel.AXIS_X)) {
            // Signed 21 bits in ten-thousandths of a degree: raw 123456 gives 12.3456, and the
            // range is about ±104.86.
            axisX = in.readInt(false, 21) / 10000.0;
            // Unsigned 20 bits whose scale depends on the precision bit: raw 5120 gives 0.02 at
            // high precision (÷256000) and 0.1 otherwise (÷51200).
            stdDevX = highPrecision ? in.readInt(true, 20) / 256000.0 : in.readInt(true, 20) / 51200.0;
        }
        if (enabledChannels.get(Inc360Node.Channel.AXIS_Y)) {
            axisY = in.readInt(false, 21) / 10000.0;
            stdDevY = highPrecision ? in.readInt(true, 20) / 256000.0 : in.readInt(true, 20) / 51200.0;
        }
        if (enabledChannels.get(Inc360Node.Channel.AXIS_Z)) {
            axisZ = in.readInt(false, 21) / 10000.0;
            stdDevZ = highPrecision ? in.readInt(true, 20) / 256000.0 : in.readInt(true, 20) / 51200.0;
        }

        // Values are nulled only after every field has been consumed; OK and any status without a
        // case keep everything.
        switch (errorCode) {
            case SENSOR_NOT_RESPONDING -> {
                //If error sensors not responding -> all data is excluded
                temperature = null;
                axisX = null;
                axisY = null;
                axisZ = null;
                stdDevX = null;
                stdDevY = null;
                stdDevZ = null;
            }
            case SELF_TEST_ERROR -> {
                //If error self test only the temperature is included in the report
                axisX = null;
                axisY = null;
                axisZ = null;
                stdDevX = null;
                stdDevY = null;
                stdDevZ = null;
            }
            case INVALID_TEMPERATURE -> {
                //If error invalid temperature only the channels are included in the report
                temperature = null;
            }
        }

    }

    public SensorStatus getErrorCode() {
        return errorCode;
    }

    @Override
    public final List<ChannelReading> getReading() {
        final List<ChannelReading> aux = new ArrayList<>();

        // One reading list type per status, each under the common label; UNKNOWN, like any status
        // without a case, returns an empty list.
        switch (getErrorCode()) {

            case OK -> aux.add(new ChannelReading(
                    commonLabel,
                    new AxisReadingsWithTemperature(this))
            );
            case SENSOR_NOT_RESPONDING -> aux.add(new ChannelReading(
                            commonLabel,
                            new ErrorReadingList2(this))
            );
            case INVALID_TEMPERATURE -> aux.add(new ChannelReading(
                            commonLabel,
                            new ErrorTemperatureReadingList(this))
            );
            case SELF_TEST_ERROR -> aux.add(new ChannelReading(
                            commonLabel,
                            new ErrorAxisReadingList(this))
            );
            case UNKNOWN -> {

            }
        }

        return aux;
    }

    /**
     * Adds two rows, angle and deviation, per enabled axis in X, Y, Z order, so the result has 0,
     * 2, 4 or 6 entries.
     */
    final ArrayList<LabeledValue> getAxisReadings() {

        final ArrayList<LabeledValue> aux = new ArrayList<>();
        if (isChannelEnabled(Inc360Node.Channel.AXIS_X)) {
            aux.add(new LabeledValue(axisXLabel, getLocalizedAxisXWithUnits()));
            aux.add(new LabeledValue(stdvXLabel, getLocalizedStdvXWithUnits()));
        }
        if (isChannelEnabled(Inc360Node.Channel.AXIS_Y)) {
            aux.add(new LabeledValue(axisYLabel, getLocalizedAxisYWithUnits()));
            aux.add(new LabeledValue(stdvYLabel, getLocalizedStdvYWithUnits()));
        }
        if (isChannelEnabled(Inc360Node.Channel.AXIS_Z)) {
            aux.add(new LabeledValue(axisZLabel, getLocalizedAxisZWithUnits()));
            aux.add(new LabeledValue(stdvZLabel, getLocalizedStdvZWithUnits()));
        }

        return aux;
    }

    @Override
    public ZonedDateTime getTime() {
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(timestamp), ZoneOffset.UTC);
    }

    public final boolean isChannelEnabled(final Inc360Node.Channel channel) {
        // The map holds Boolean, so a channel with no entry would unbox null and throw
        // NullPointerException.
        return enabledChannels.get(channel);
    }

    /**
     * @return the {@code axisX} of this message (in degrees)
     */
    public Double getAxisX() {
        return axisX;
    }

    public final String getLocalizedAxisXWithUnits() {
        // Four decimals match the 1/10000-degree step of the parsed angle.
        return UnitFormatter.printValueWithUnit(getAxisX(), 4,  "°");
    }

    /**
     * @return the {@code axisY} of this message (in degrees)
     */
    public Double getAxisY() {
        return axisY;
    }

    public final String getLocalizedAxisYWithUnits() {
        return UnitFormatter.printValueWithUnit(getAxisY(), 4,  "°");
    }

    /**
     * @return the {@code axisZ} of this message (in degrees)
     */
    public Double getAxisZ() {
        return axisZ;
    }

    public final String getLocalizedAxisZWithUnits() {
        return UnitFormatter.printValueWithUnit(getAxisZ(), 4,  "°");
    }

    /**
     * @return the {@code stdDevX} of this message (in G)
     */
    public Double getStdDevX() {
        return stdDevX;
    }

    public final String getLocalizedStdvXWithUnits() {
        // One more decimal at high precision, where the parsed step (1/256000) is five times finer
        // than otherwise (1/51200).
        final int decimalPlaces =  isHighPrecision() ? 7 : 6;
        return UnitFormatter.printValueWithUnit(getStdDevX(),decimalPlaces," G");
    }

    /**
     * @return the {@code stdDevY} of this message (in G)
     */
    public Double getStdDevY() {
        return stdDevY;
    }

    public final String getLocalizedStdvYWithUnits() {
        final int decimalPlaces =  isHighPrecision() ? 7 : 6;
        return UnitFormatter.printValueWithUnit(getStdDevY(),decimalPlaces," G");
    }

    /**
     * @return the {@code stdDevZ} of this message (in G)
     */
    public Double getStdDevZ() {
        return stdDevZ;
    }

    public final String getLocalizedStdvZWithUnits() {
        final int decimalPlaces =  isHighPrecision() ? 7 : 6;
        return UnitFormatter.printValueWithUnit(getStdDevZ(),decimalPlaces," G");
    }

    /**
     * @return the {@code temperature} of this message (in celsius)
     */
    public Double getTemperature() {
        return temperature;
    }

    public final String getLocalizedTemperatureWithUnits() {
        // One decimal matches the tenths resolution of the parsed temperature.
        return UnitFormatter.printValueWithUnit(getTemperature(),1, "℃");
    }

    public final boolean isHighPrecision() {
        return highPrecision;
    }

    @Override
    public final String toString() {
        // Continues the text from BaseMessage.toString, which leaves its brace open, and closes it
        // here.
        return super.toString() +
                ",enabledChannels=" + enabledChannels +
                ", timestamp=" + timestamp +
                ", messageVersion=" + messageVersion +
                ", errorCode=" + getErrorCode() +
                ", highPrecision=" + highPrecision +
                ", temperature=" + getLocalizedTemperatureWithUnits() +
                ", axisX=" + getLocalizedAxisXWithUnits() +
                ", stdDevX=" + getLocalizedStdvXWithUnits() +
                ", axisY=" + getLocalizedAxisYWithUnits() +
                ", stdDevY=" + getLocalizedStdvYWithUnits() +
                ", axisZ=" + getLocalizedAxisZWithUnits() +
                ", stdDevZ=" + getLocalizedStdvZWithUnits() +
                "}";
    }


    @Override
    public List<LabeledValue> getReadingWithConfig(Object o) {
        return Collections.emptyList();
    }

    @Override
    public int getLpProtocol() {
        return 0;
    }
}
