/*
 * Decodes a combined laser and tilt reading and builds the display rows for both parts.
 * parsePayload reads a timestamp and a flag byte. It reads the laser block only when the laser
 * flag is set, and the tilt block only when the tilt flag is set, with one angle and deviation
 * pair per enabled axis, so the payload length varies with the flags. getReading and the
 * formatting helpers work only from the fields parsePayload leaves, where null marks a part that
 * is off or a value voided by its error code.
 */
package app.meldador;

import com.brivano.ls.lib.nodes.lasertil90.LaserTil90Node;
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
 * Reading of a laser-plus-tilt node (LS_G6_LASER_TIL90): the laser part of a laser reading and the
 * tilt part of an Inc360 reading, each present when enabled. The tilt error code is the Inc360
 * SensorStatus and the laser error code the laser's SipiAlarmType.
 */
public class LaserTil90Reading extends AbstractOutReadingMessage {

    // amType: a free key of the decoder table, next to the Inc360 reading (76); not shown by the code.
    public static final int AM_TYPE = 77;

    /**
     * These labels are shared with the Inc360 and laser readings, so both parts show the same
     * texts as those messages.
     */
    public static final String TILT_ERROR_LABEL = Inc360Message.errorReportedLabel;
    public static final String TILT_TEMPERATURE_LABEL = Inc360Message.temperatureLabel;
    public static final String errorLabel = LaserReading.errorCodeLabel;
    // shown when the reading carries no laser error code
    public static final String errorValue = SipiAlarmType.UNKNOWN.description;

    /**
     * The flags, codes and values are boxed: they stay null for a part whose flag is off, and
     * getReading tests the flags with Boolean.TRUE.equals so that null counts as off.
     */
    public long timestamp;
    public Boolean laserOn;
    public Boolean tiltOn;
    /**
     * Created in parsePayload, so getAxisReadings needs parsePayload to have run first; after
     * that, all three axes have an entry.
     */
    public EnumMap<LaserTil90Node.TiltChannels, Boolean> enabledChannels;
    public SipiAlarmType laserErrorCode;
    public Boolean gain;
    public Integer signalStrength;
    public Double distance;
    public Double laserTemperature;
    public SensorStatus tiltErrorCode;
    public Double tiltTemperature;
    public Double axisX, axisY, axisZ;
    public Double stdDevX, stdDevY, stdDevZ;

    public LaserTil90Reading(byte[] payload) {
        super(payload, AM_TYPE);
    }

    public LaserTil90Reading(int prCode, int nodeId) {
        super(AM_TYPE, prCode, nodeId);
    }

    /**
     * Layout not shown by the code: the sibling layouts joined, big-endian. 4-byte epoch seconds,
     * the LaserTil90Message flag byte (2-bit version, reserved bit, laser, tilt, Z, Y, X), then the
     * laser part of LaserReading when the laser is on and the tilt part of Inc360Message when the
     * tilt is on.
     */
    @Override
    public void parsePayload(BitInput in) throws IOException {
        enabledChannels = new EnumMap<>(LaserTil90Node.TiltChannels.class);
        timestamp = in.readLong(true, BITS_4B);
        // Discards the three top bits of the flag byte; the five bits below them are read one at a
        // time as laser, tilt, Z, Y and X.
        in.readInt(true, 3);
        laserOn = in.readBoolean();
        tiltOn = in.readBoolean();
        enabledChannels.put(LaserTil90Node.TiltChannels.AXIS_Z, in.readBoolean());
        enabledChannels.put(LaserTil90Node.TiltChannels.AXIS_Y, in.readBoolean());
        enabledChannels.put(LaserTil90Node.TiltChannels.AXIS_X, in.readBoolean());
        // The laser block is 8 + 1 + 15 + 32 + 16 = 72 bits, read the same way LaserReading reads
        // it; when the laser flag is clear, none of it is read and every laser field stays null.
        if (laserOn) {
            laserErrorCode = SipiAlarmType.getByCode(in.readInt(true, BITS_1B));
            gain = in.readBoolean();
            signalStrength = in.readInt(true, 15);
            distance = in.readInt(false, BITS_4B) / 10000.0;
            laserTemperature = in.readInt(false, BITS_2B) / 10.0;
            // As in LaserReading, the values are read before being voided, so the tilt block that
            // follows starts at the right bit.
            if (laserErrorCode != SipiAlarmType.OK) {
                gain = null;
                signalStrength = null;
                distance = null;
                laserTemperature = null;
            }
        }
        if (tiltOn) {
            // A 4-bit status comes first, then one precision bit, then a signed 12-bit temperature
            // in tenths: raw -50 gives -5.0, and the range is -204.8 to 204.7.
            tiltErrorCode = SensorStatus.getError(in.readByte(true, 4));
            // The precision bit only picks the deviation divisor below and is not stored.
            boolean highPrecision = in.readBoolean();
            tiltTemperature = in.readInt(false, 12) / 10.0;
            // Axes are read in X, Y, Z order, the reverse of their flag bits, and each enabled
            // axis takes 41 bits; the unboxed map value cannot be null because all three keys were
            // put above.
            if (enabledChannels.get(LaserTil90Node.TiltChannels.AXIS_X)) {
                // Signed 21-bit angle in ten-thousandths of a degree: raw 900000 gives 90.0, and
                // the range is -104.8576 to 104.8575.
                axisX = in.readInt(false, 21) / 10000.0;
                // Unsigned 20-bit deviation: raw 51200 gives 1.0 when the precision bit is clear
                // and 0.2 when it is set.
                stdDevX = in.readInt(true, 20) / (highPrecision ? 256000.0 : 51200.0);
            }
            if (enabledChannels.get(LaserTil90Node.TiltChannels.AXIS_Y)) {
                axisY = in.readInt(false, 21) / 10000.0;
                stdDevY = in.readInt(true, 20) / (highPrecision ? 256000.0 : 51200.0);
            }
            if (enabledChannels.get(LaserTil90Node.TiltChannels.AXIS_Z)) {
                axisZ = in.readInt(false, 21) / 10000.0;
                stdDevZ = in.readInt(true, 20) / (highPrecision ? 256000.0 : 51200.0);
            }
            // As in Inc360Message: the error code excludes the values it names.
            if (tiltErrorCode == SensorStatus.SENSOR_NOT_RESPONDING || tiltErrorCode == SensorStatus.INVALID_TEMPERATURE) {
                tiltTemperature = null;
            }
            if (tiltErrorCode == SensorStatus.SENSOR_NOT_RESPONDING || tiltErrorCode == SensorStatus.SELF_TEST_ERROR) {
                axisX = null;
                axisY = null;
                axisZ = null;
                stdDevX = null;
                stdDevY = null;
                stdDevZ = null;
            }
        }
    }

    @Override
    public ZonedDateTime getTime() {
        // Uses the same UTC conversion as LaserReading, from the unsigned 32-bit seconds.
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(timestamp), ZoneOffset.UTC);
    }

    /**
     * The laser group, then the tilt group, each when enabled. Tilt groups follow the values each
     * SensorStatus keeps (see parsePayload); UNKNOWN adds none.
     */
    @Override
    public List<ChannelReading> getReading() {
        List<ChannelReading> readings = new ArrayList<>();
        // Boolean.TRUE.equals treats a null flag, as left before parsing, as off.
        if (Boolean.TRUE.equals(laserOn)) {
            SipiAlarmType code = getLaserErrorCode();
            // A null laser code gets the generic error rows, kept apart from the rows used for a
            // known code other than OK.
            if (code == null) {
                readings.add(new ChannelReading(LaserReading.commonLabel, new ErrorReadingList(this)));
            } else if (code == SipiAlarmType.OK) {
                readings.add(new ChannelReading(LaserReading.commonLabel, new LaserReadingList2(this)));
            } else {
                readings.add(new ChannelReading(LaserReading.commonLabel, new LaserErrorReadingList(this)));
            }
        }
        // A null tilt status skips the tilt group entirely, just as UNKNOWN does in the switch.
        if (Boolean.TRUE.equals(tiltOn) && getTiltErrorCode() != null) {
            switch (getTiltErrorCode()) {
                case OK -> readings.add(new ChannelReading(Inc360Message.commonLabel, new TiltReadingList(this)));
                case SENSOR_NOT_RESPONDING -> readings.add(new ChannelReading(Inc360Message.commonLabel, new TiltErrorReadingItems(this)));
                case SELF_TEST_ERROR -> readings.add(new ChannelReading(Inc360Message.commonLabel, new TiltReadingItems(this)));
                case INVALID_TEMPERATURE -> readings.add(new ChannelReading(Inc360Message.commonLabel, new TiltAxisReadingItems(this)));
                case UNKNOWN -> {
                }
            }
        }
        return readings;
    }

    /**
     * Distance, signal strength, temperature and gain, as LaserReading shows them.
     */
    public List<LabeledValue> getLaserReadings() {
        List<LabeledValue> values = new ArrayList<>();
        values.add(new LabeledValue(LaserReading.distanceLabel, UnitFormatter.printValueWithUnit(getDistance(), 4, " m")));
        values.add(new LabeledValue(LaserReading.signalStrengthLabel, String.valueOf(getSignalStrength())));
        values.add(new LabeledValue(LaserReading.temperatureLabel, UnitFormatter.printValueWithUnit(getLaserTemperature(), 1, "℃")));
        values.add(new LabeledValue(LaserReading.gainLabel, LaserReading.of(getGain())));
        return values;
    }

    /**
     * Each enabled axis: its angle, then its deviation, in X, Y, Z order.
     */
    public List<LabeledValue> getAxisReadings() {
        List<LabeledValue> values = new ArrayList<>();
        // Rows follow the same X, Y, Z order as parsing, and each enabled axis adds two rows, so
        // three enabled axes give six.
        if (Boolean.TRUE.equals(enabledChannels.get(LaserTil90Node.TiltChannels.AXIS_X))) {
            values.add(new LabeledValue(Inc360Message.axisXLabel, UnitFormatter.printValueWithUnit(getAxisX(), 4, "°")));
            // Deviations print with seven decimals and angles with four, which matches the angle's
            // step of 1/10000.
            values.add(new LabeledValue(Inc360Message.stdvXLabel, UnitFormatter.printValueWithUnit(getStdDevX(), 7, " G")));
        }
        if (Boolean.TRUE.equals(enabledChannels.get(LaserTil90Node.TiltChannels.AXIS_Y))) {
            values.add(new LabeledValue(Inc360Message.axisYLabel, UnitFormatter.printValueWithUnit(getAxisY(), 4, "°")));
            values.add(new LabeledValue(Inc360Message.stdvYLabel, UnitFormatter.printValueWithUnit(getStdDevY(), 7, " G")));
        }
        if (Boolean.TRUE.equals(enabledChannels.get(LaserTil90Node.TiltChannels.AXIS_Z))) {
            values.add(new LabeledValue(Inc360Message.axisZLabel, UnitFormatter.printValueWithUnit(getAxisZ(), 4, "°")));
            values.add(new LabeledValue(Inc360Message.stdvZLabel, UnitFormatter.printValueWithUnit(getStdDevZ(), 7, " G")));
        }
        return values;
    }

    public final String getLocalizedTiltTemperatureWithUnits() {
        // One decimal matches the tenths the tilt temperature is decoded in; a temperature voided
        // by its status reaches the formatter as null.
        return UnitFormatter.printValueWithUnit(getTiltTemperature(), 1, "℃");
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

    public Double getTiltTemperature() {
        return tiltTemperature;
    }

    public SensorStatus getTiltErrorCode() {
        return tiltErrorCode;
    }

    public Double getDistance() {
        return distance;
    }

    public Integer getSignalStrength() {
        return signalStrength;
    }

    public SipiAlarmType getLaserErrorCode() {
        return laserErrorCode;
    }

    public Double getLaserTemperature() {
        return laserTemperature;
    }

    public Boolean getGain() {
        return gain;
    }

    @Override
    public String toString() {
        // Lists the laser fields, then the tilt fields, whether or not each part was present in
        // the payload.
        return "OutReadingLaserTil90Message{" +
                "timestamp=" + timestamp +
                ", laserOn=" + laserOn +
                ", tiltOn=" + tiltOn +
                ", laserErrorCode=" + laserErrorCode +
                ", distance=" + distance +
                ", signalStrength=" + signalStrength +
                ", gain=" + gain +
                ", laserTemperature=" + laserTemperature +
                ", tiltErrorCode=" + tiltErrorCode +
                ", tiltTemperature=" + tiltTemperature +
                ", axisX=" + axisX + ", stdDevX=" + stdDevX +
                ", axisY=" + axisY + ", stdDevY=" + stdDevY +
                ", axisZ=" + axisZ + ", stdDevZ=" + stdDevZ + "}";
    }
}
