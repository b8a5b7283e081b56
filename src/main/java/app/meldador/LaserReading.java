/*
 * Decodes a laser node's reading and turns it into labeled rows for display. parsePayload fills
 * the public fields from the bit stream. getReading then wraps this message in one row list,
 * chosen by the laser error code, and getLaserReadings formats the measured values with their
 * labels. After any error code other than OK, the measured fields hold null, so every consumer of
 * the getters must accept null.
 */
package app.meldador;

import app.util.AppContext;
import com.github.jinahya.bit.io.BitInput;
import readings.ChannelReading;
import readings.LabeledValue;
import util.UnitFormatter;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Reading of a laser node, amType 73: distance, signal strength, laser temperature and gain. When
 * the laser reports an error, the measured values are null.
 */
public class LaserReading extends AbstractOutReadingMessage {

    /**
     * The labels are read from the app's resource bundle once, when the class loads;
     * LaserTil90Reading reuses them.
     */
    public static final String commonLabel = AppContext.getResourceBundle().getString("out_reading_common_label");
    public static final String distanceLabel = AppContext.getResourceBundle().getString("laser_label_distance");
    public static final String signalStrengthLabel = AppContext.getResourceBundle().getString("laser_label_signal_strength");
    public static final String temperatureLabel = AppContext.getResourceBundle().getString("laser_label_temperature");
    public static final String gainLabel = AppContext.getResourceBundle().getString("laser_label_gain");
    public static final String errorCodeLabel = AppContext.getResourceBundle().getString("laser_label_error_code");

    /**
     * Unsigned 32-bit epoch seconds, kept in a long so that values above 2147483647 stay positive.
     */
    public long timestamp;
    public SipiAlarmType laserErrorCode;
    /**
     * The measured values are boxed so that null can mark a value that a non-OK error code voids.
     */
    public Boolean lowGain;
    public Integer signalStrength;
    public Double distance;
    public Double laserTemperature;

    public LaserReading(byte[] payload) {
        super(payload, 73);
    }

    public LaserReading(int prCode, int nodeId) {
        super(73, prCode, nodeId);
    }

    /**
     * Gain as the CSV writes it: "1" for low gain, "0" for high, empty when unknown.
     */
    public static String of(Boolean lowGain) {
        return lowGain == null ? "" : (lowGain ? "1" : "0");
    }

    @Override
    public void parsePayload(BitInput in) throws IOException {
        // Unsigned 4-byte epoch seconds, the error code, the gain flag and 15-bit signal strength,
        // the distance in 1/10000 m (signed 32 bits) and the temperature in tenths (signed 16).
        timestamp = in.readLong(true, BITS_4B);
        laserErrorCode = SipiAlarmType.getByCode(in.readInt(true, BITS_1B));
        lowGain = in.readBoolean();
        signalStrength = in.readInt(true, 15);
        // Signed 32 bits in ten-thousandths of a metre: raw 12345 gives 1.2345 m, and raw -5000
        // gives -0.5 m.
        distance = in.readInt(false, BITS_4B) / 10000.0;
        // Signed 16 bits in tenths: raw 235 gives 23.5 and raw -125 gives -12.5.
        laserTemperature = in.readInt(false, BITS_2B) / 10.0;
        // All fields are read before this check because each one occupies its bits whatever the
        // code is; nulling them afterwards leaves the reader's position unchanged.
        if (laserErrorCode != SipiAlarmType.OK) {
            lowGain = null;
            signalStrength = null;
            distance = null;
            laserTemperature = null;
        }
    }

    @Override
    public ZonedDateTime getTime() {
        // Treats timestamp as seconds since the epoch in UTC, so a timestamp of 0 gives the epoch
        // instant itself.
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(timestamp), ZoneOffset.UTC);
    }

    @Override
    public List<ChannelReading> getReading() {
        List<ChannelReading> readings = new ArrayList<>();
        // A null error code also takes the error branch, since only OK selects the value rows.
        if (getLaserErrorCode() == SipiAlarmType.OK) {
            readings.add(new ChannelReading(commonLabel, new LaserReadingList(this)));
        } else {
            readings.add(new ChannelReading(commonLabel, new LaserErrorRowList(this)));
        }
        return readings;
    }

    /**
     * Distance, signal strength, temperature and gain, in that order.
     */
    public List<LabeledValue> getLaserReadings() {
        List<LabeledValue> values = new ArrayList<>();
        // Four decimals for the distance and one for the temperature match the resolutions decoded
        // in parsePayload.
        values.add(new LabeledValue(distanceLabel, UnitFormatter.printValueWithUnit(getDistance(), 4, " m")));
        values.add(new LabeledValue(signalStrengthLabel, String.valueOf(getSignalStrength())));
        values.add(new LabeledValue(temperatureLabel, UnitFormatter.printValueWithUnit(getLaserTemperature(), 1, "℃")));
        values.add(new LabeledValue(gainLabel, of(isLowGain())));
        return values;
    }

    public SipiAlarmType getLaserErrorCode() {
        return laserErrorCode;
    }

    public Double getDistance() {
        return distance;
    }

    public Integer getSignalStrength() {
        return signalStrength;
    }

    public Double getLaserTemperature() {
        return laserTemperature;
    }

    public Boolean isLowGain() {
        return lowGain;
    }

    @Override
    public String toString() {
        return "OutReadingLaserMessage{" +
                "timestamp=" + timestamp +
                ", errorCode=" + laserErrorCode +
                ", distance=" + distance +
                ", temperature=" + laserTemperature +
                ", signal strength=" + signalStrength +
                ", gain=" + lowGain + "}";
    }
}
