package app.meldador;

import com.github.jinahya.bit.io.BitInput;
import app.protocol.ErrorCode;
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
 * Status a GNSS node sends with amType 2: its reading (GnssNode's reading class), the aggregated
 * position, the satellites, the best C/N0 of each band and the GNSS error code. It never becomes a
 * historic row. One home for app.gnss.AbstractGnssReading / app.meldador.GnssReading, which the
 * simulator's FakeGnssReading extends.
 */
public class StatusMessage extends AbstractOutReadingMessage {

    public static final String commonLabel = LaserReading.commonLabel;

    public long timestamp;
    public int msgVersion;
    public double latitude;
    public double longitude;
    public int satellitesInUse;
    public double altitude;
    public int accuracy;
    public int numSamples;
    // C/N0 maxima: GPS L1, GPS L2, Galileo E1, Galileo E5b, Glonass G1, Glonass G2, Beidou B1, Beidou B2
    public int[] cNoMax;
    public int rfu;
    public ErrorCode errorCode;

    public StatusMessage(byte[] payload) {
        super(payload, 2);
    }

    public StatusMessage(int prCode, int nodeId) {
        super(2, prCode, nodeId);
    }

    @Override
    public void parsePayload(BitInput in) throws IOException {
        // Unsigned 4-byte epoch seconds.
        timestamp = in.readLong(true, BITS_4B);
        // Layout after the time not shown by the code: fields in the order FakeGnssReading lists them, big-endian, 32-bit ints, 64-bit IEEE doubles.
        msgVersion = in.readInt(false, BITS_4B);
        latitude = Double.longBitsToDouble(in.readLong(false, 64));
        longitude = Double.longBitsToDouble(in.readLong(false, 64));
        satellitesInUse = in.readInt(false, BITS_4B);
        altitude = Double.longBitsToDouble(in.readLong(false, 64));
        accuracy = in.readInt(false, BITS_4B);
        numSamples = in.readInt(false, BITS_4B);
        cNoMax = new int[8];
        for (int i = 0; i < cNoMax.length; i++) {
            cNoMax[i] = in.readInt(false, BITS_4B);
        }
        rfu = in.readInt(false, BITS_4B);
        errorCode = ErrorCode.fromCode(in.readInt(false, BITS_4B));
    }

    @Override
    public ZonedDateTime getTime() {
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(timestamp), ZoneOffset.UTC);
    }

    /**
     * One group: the error message, then the position and the satellites in use.
     */
    @Override
    public List<ChannelReading> getReading() {
        List<LabeledValue> values = new ArrayList<>();
        values.add(new LabeledValue("Error", getErrorCode() == null ? "" : getErrorCode().getMessage()));
        values.add(new LabeledValue("Latitude", UnitFormatter.printValueWithUnit(getAggregatedDecimalLatitude(), 9, "°")));
        values.add(new LabeledValue("Longitude", UnitFormatter.printValueWithUnit(getAggregatedDecimalLongitude(), 9, "°")));
        values.add(new LabeledValue("Altitude", UnitFormatter.printValueWithUnit(getAggregatedDecimalAltitude(), 0, " m")));
        values.add(new LabeledValue("Accuracy", String.valueOf(getAccuracy())));
        values.add(new LabeledValue("Satellites in use", String.valueOf(getSatellitesInUse())));
        List<ChannelReading> readings = new ArrayList<>();
        readings.add(new ChannelReading(commonLabel, values));
        return readings;
    }

    public int getMsgVersion() {
        return msgVersion;
    }

    public double getAggregatedDecimalLatitude() {
        return latitude;
    }

    public double getAggregatedDecimalLongitude() {
        return longitude;
    }

    public int getSatellitesInUse() {
        return satellitesInUse;
    }

    public double getAggregatedDecimalAltitude() {
        return altitude;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public int getNumSamples() {
        return numSamples;
    }

    public int getGpsL1CNoMax() {
        return cNoMax[0];
    }

    public int getGpsL2CNoMax() {
        return cNoMax[1];
    }

    public int getGalileoE1CNoMax() {
        return cNoMax[2];
    }

    public int getGalileoE5bCNoMax() {
        return cNoMax[3];
    }

    public int getGlonassG1CNoMax() {
        return cNoMax[4];
    }

    public int getGlonassG2CNoMax() {
        return cNoMax[5];
    }

    public int getBeidouB1CNoMax() {
        return cNoMax[6];
    }

    public int getBeidouB2CNoMax() {
        return cNoMax[7];
    }

    public int getRfu() {
        return rfu;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return super.toString() + ", timestamp=" + timestamp + ", latitude=" + latitude + ", longitude=" + longitude
                + ", altitude=" + altitude + ", satellitesInUse=" + satellitesInUse + ", accuracy=" + accuracy
                + ", errorCode=" + errorCode + "}";
    }
}
