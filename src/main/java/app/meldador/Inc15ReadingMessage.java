/*
 * Decodes a fixed-layout payload with four fields: a 4-byte timestamp, a signed 2-byte temperature
 * and two signed 4-byte axis values. Each raw value is scaled to a double. getReading then
 * presents the values as a single labeled reading row, with the axes in degrees and the
 * temperature in degrees Celsius.
 */
package app.meldador;

import com.github.jinahya.bit.io.BitInput;
import readings.ChannelReading;
import app.util.AppContext;
import util.UnitFormatter;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Inc15ReadingMessage extends AbstractOutReadingMessage {

    public static final String AXIS_A_LABEL = AppContext.getResourceBundle().getString("inc15_label_axis_a");
    public static final String AXIS_B_LABEL = AppContext.getResourceBundle().getString("inc15_label_axis_b");
    public static final String TEMPERATURE_LABEL = AppContext.getResourceBundle().getString("inc15_label_temperature");

    public static final String READING_COMMON_LABEL = AppContext.getResourceBundle().getString("out_reading_common_label");


    public long timestamp;
    public double temperature;
    public double axisA;
    public double axisB;

    public Inc15ReadingMessage(int nodeId, int prCode) {
        super(69, nodeId, prCode, 0);
    }

    public Inc15ReadingMessage(byte[] mBytes) {
        super(mBytes, 69, 0);
    }

    @Override
    public final void parsePayload(BitInput mBitInput) throws IOException {
        // The timestamp is read unsigned as epoch seconds and converted to a UTC time in getTime.
        timestamp = mBitInput.readLong(true, BITS_4B);

        // The raw value is signed and counts tenths of a degree, so a raw value of 235 becomes
        // 23.5 and -125 becomes -12.5.
        int tempRaw = mBitInput.readInt(false, BITS_2B);
        temperature = (double) tempRaw / 10;

        // The axes are signed millionths, so a raw value of 1234567 becomes 1.234567.
        long axisARaw = mBitInput.readLong(false, BITS_4B);
        axisA = (double) axisARaw / 1e6;

        long axisBRaw = mBitInput.readLong(false, BITS_4B);
        axisB = (double) axisBRaw / 1e6;
    }

    @SuppressWarnings("all")
    private long getTimestamp() {
        return timestamp;
    }

    public double getAxisA() {
        return axisA;
    }

    public double getAxisB() {
        return axisB;
    }

    public final String getLocalizedAxisAWithUnits() {
        // Axis values are passed to the formatter with 4, and temperature with 1, together with
        // the degree symbol for the axes and the Celsius symbol for temperature.
        return UnitFormatter.printValueWithUnit(getAxisA(), 4, "\u00b0");
    }

    public final String getLocalizedAxisBWithUnits() {
        return UnitFormatter.printValueWithUnit(getAxisB(), 4, "\u00b0");
    }

    @Override
    public ZonedDateTime getTime() {
        return ZonedDateTime.ofInstant(
                Instant.ofEpochSecond(timestamp),
                ZoneOffset.UTC);
    }

    public double getTemperature() {
        return temperature;
    }

    public final String getLocalizedTemperatureWithUnits() {
        return UnitFormatter.printValueWithUnit(getTemperature(), 1, "\u2103");
    }

    /**
     * This message always reports protocol 0.
     */
    @Override
    public int getLpProtocol() {
        return 0;
    }

    @Override
    public final List<ChannelReading> getReading() {
        List<ChannelReading> readingList = new ArrayList<>();
        Inc15AxisReadingItems inc15ReadingList = new Inc15AxisReadingItems(this);
        readingList.add(new ChannelReading(READING_COMMON_LABEL, inc15ReadingList));
        return readingList;
    }

    /**
     * There are no config-dependent rows; Collections.emptyList returns an immutable empty list.
     */
    @Override
    public List getReadingWithConfig(Object mOutConfigMessage) {
        return Collections.emptyList();
    }

    @Override
    public String toString() {
        // The fields are appended to the parent's text, and a closing brace is added to end it.
        return super.toString() +
                ",axisA=" + getLocalizedAxisAWithUnits() +
                ", axisB=" + getLocalizedAxisBWithUnits() +
                ", temperature=" + getLocalizedTemperatureWithUnits() +
                '}';
    }
}
