/*
 * Decodes the bit-packed payload of a type-87 message into a UTC timestamp, frame counters, a fix
 * flag, a reference position and positions relative to it, and exposes them through getters,
 * toString and one labeled channel reading. parsePayload fills the fields from the BitInput in one
 * fixed bit order, so they keep their defaults until it runs, and getReading fails on a null time
 * if it is called first. Relative positions stay in the list and are not part of the reading.
 */
package app.gnss;

import com.github.jinahya.bit.io.BitInput;

import app.meldador.AbstractOutReadingMessage;

import readings.ChannelReading;
import readings.LabeledValue;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Getter;

/**
 * This class provides encapsulated access to data from messages of type 87.
 *
 */
public final class GnssRawDataMessage extends AbstractOutReadingMessage {

    public int msgVersion;
    public int frameNumber;
    public int totalSamples;
    public int numSamples;
    @Getter
    public boolean fixType;
    @Getter
    public double referenceLatitude;
    @Getter
    public double referenceLongitude;
    @Getter
    public float referenceAltitude;
    public ZonedDateTime time;
    /**
     * Created by the byte-array constructor and replaced on every parse; the config constructor
     * leaves it null until parsePayload runs.
     */
    public ArrayList<RelativePosition> relativePositions;

    public GnssRawDataMessage(byte[] msgBytes) {

        super(msgBytes, 87, 0);
        relativePositions = new ArrayList<>();
    }

    public GnssRawDataMessage(int configId, long auxData) {

        super(87, configId, auxData, 0);
    }

    @Override
    public int getLpProtocol() {
        return 0;
    }

    @Override
    public void parsePayload(BitInput bs) throws IOException {

        // The first 32 bits are unsigned seconds since the Unix epoch, so values up to 2^32-1
        // seconds are read without going negative.
        time = ZonedDateTime.ofInstant(
                Instant.ofEpochSecond(bs.readLong(true, 32)), ZoneOffset.UTC);

        msgVersion = bs.readInt(true, 4);

        // Field widths cap the values: frame 0 to 7, total samples 0 to 127, and samples in this
        // frame 0 to 31.
        frameNumber = bs.readInt(true, 3);
        totalSamples = bs.readInt(true, 7);
        numSamples = bs.readInt(true, 5);

        // Four bits are read only to step past them; dropping this read would shift the fix flag
        // and every later field.
        bs.readInt(true, 4);

        fixType = bs.readBoolean();

        // The stored values are raw IEEE 754 bit patterns, two 64-bit doubles and one 32-bit
        // float, and they are reinterpreted directly rather than scaled.
        referenceLatitude = Double.longBitsToDouble(bs.readLong(false, 64));
        referenceLongitude = Double.longBitsToDouble(bs.readLong(false, 64));
        referenceAltitude = Float.intBitsToFloat(bs.readInt(false, 32));

        relativePositions = new ArrayList<>();

        // Starting at 1 reads numSamples-1 entries of 88 bits each: numSamples 4 gives three
        // positions, and 0 or 1 gives none.
        for (int i = 1; i < numSamples; i++){
            float relativeLatitude = Float.intBitsToFloat(bs.readInt(false, 32));
            float relativeLongitude = Float.intBitsToFloat(bs.readInt(false, 32));
            // Signed 24 bits, so altitude offsets run from -8388608 to 8388607.
            int relativeAltitude = bs.readInt(false, 24);
            relativePositions.add(new RelativePosition(relativeLatitude, relativeLongitude, relativeAltitude));
        }
    }

    public int getMsgVersion() {
        return msgVersion;
    }

    public int getFrameNumber() {
        return frameNumber;
    }

    public int getTotalSamples() {
        return totalSamples;
    }

    public int getNumSamples() {
        return numSamples;
    }

    public List<RelativePosition> getRelativePositions() {
        return relativePositions;
    }

    @Override
    public ZonedDateTime getTime() {
        return time;
    }

    @Override
    public String toString() {
        // A set fix flag prints as empty text and a clear one as 3D Fix.
        return "OutGnssRawDataMessage{" +
                "timestamp=" + time +
                ", msgVersion=" + msgVersion +
                ", frameNumber=" + frameNumber +
                ", totalSamples=" + totalSamples +
                ", numSamples=" + numSamples +
                ", fixType=" + (fixType ? "" : "3D Fix") +
                ", referenceLatitude=" + referenceLatitude +
                ", referenceLongitude=" + referenceLongitude +
                ", referenceAltitude=" + referenceAltitude +
                ", relativePositions=" + relativePositions +
                '}';
    }

    @Override
    public List getReadingWithConfig(Object deviceKey) {
        // No config-dependent readings are built, so the result is always empty.
        return Collections.emptyList();
    }

    @Override
    public List<ChannelReading> getReading() {

        ArrayList<ChannelReading> readings = new ArrayList<>();
        ArrayList<LabeledValue> values = new ArrayList<>();

        values.add(new LabeledValue("Timestamp", time.toString()));
        values.add(new LabeledValue("Message Version", Integer.toString(msgVersion)));
        values.add(new LabeledValue("Frame Number", Integer.toString(frameNumber)));
        values.add(new LabeledValue("Total Samples", Integer.toString(totalSamples)));
        values.add(new LabeledValue("Number of Samples in Frame", Integer.toString(numSamples)));
        values.add(new LabeledValue("Fix Type", fixType ? "" : "3D Fix"));
        values.add(new LabeledValue("Reference Latitude", Double.toString(referenceLatitude)));
        values.add(new LabeledValue("Reference Longitude", Double.toString(referenceLongitude)));
        values.add(new LabeledValue("Reference Altitude", Float.toString(referenceAltitude)));

        readings.add(new ChannelReading("GNSS Raw Data", values));
        return readings;
    }
    
}
