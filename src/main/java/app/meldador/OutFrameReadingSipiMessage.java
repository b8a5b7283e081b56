/*
 * Decodes one SIPI reading frame, protocol 72, that holds a UTC timestamp, chain size, sensor
 * type, frame number and up to 7 sensors whose raw 24-bit counts are converted to signed values.
 * OutSipiReadingMessage later merges such frames in order and takes header fields from the first
 * frame only. The list-based constructor sets only the sensors and the end flag, leaving the
 * timestamp and counts at their defaults until parsePayload runs.
 */
package app.meldador;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.exceptions.LsParsingException;
import com.brivano.ls.lib.nodes.analog.AnalogNode.SipiSensor;
import com.brivano.ls.lib.nodes.analog.AnalogNode.SipiSensorType;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Reading frame for the SIPI feature.
 */
public final class OutFrameReadingSipiMessage extends AbstractMessage implements FrameData {

    static {
        LoggerFactory.getLogger(OutFrameReadingSipiMessage.class);
    }

    public ZonedDateTime time;
    public int totalNumSensors;
    public SipiSensorType sensorType;
    public int frameNumSensors;
    public int frameNumber;
    public List<SipiSensor> sensorList;
    public boolean endOfData;

    public OutFrameReadingSipiMessage(int destNwkId, int destNodeId) {
        super(72, destNwkId, destNodeId);
    }

    public OutFrameReadingSipiMessage(int nwkId, int nodeId, List<SipiSensor> sensorList, boolean endOfData) {
        super(72, nwkId, nodeId);
        this.sensorList = sensorList;
        this.endOfData = endOfData;
    }

    public OutFrameReadingSipiMessage(byte[] data) {
        super(data, 72);
    }

    private double getDataFromCounts(int counts) {

        // Scale the raw 24-bit counts, remove the offset and invert the sign
        double d = ((4.5 / (Math.pow(2, 24))) * counts) - 2.25;
        // For counts 0 the result is 11.25, for 2^23 it is 0, and for 2^24 − 1 it is about −11.25,
        // so outputs stay within ±11.25.
        d *= -5;
        return d;

    }

    @Override
    public FragmentedReadingBuilder getFragmentedReadingBuilder() {
        return new SubtypeReadingBuilder(5);
    }

    @Override
    public int getFrameNumSensors() {
        return frameNumSensors;
    }

    public int getFrameNumber() {
        return frameNumber;
    }

    @Override
    public List<SipiSensor> getSensorList() {
        return sensorList;
    }

    public SipiSensorType getSensorType() {
        return sensorType;
    }

    @Override
    public ZonedDateTime getTime() {
        return time;
    }

    @Override
    public int getTotalNumSensors() {
        return totalNumSensors;
    }

    @Override
    public boolean isEndOfData() {
        return this.endOfData;
    }

    @Override
    public void parsePayload(BitInput bi) throws IOException {
        sensorList = new ArrayList<>();
        // The timestamp is a 32-bit unsigned count of epoch seconds, read as a long so values past
        // 2^31 stay positive, and fixed to UTC.
        time = ZonedDateTime.ofInstant(Instant.ofEpochSecond(bi.readLong(true, 32)), ZoneOffset.UTC);
        // Header widths: 5-bit chain total (0 to 31), 3-bit type, end flag, 3-bit frame count (0
        // to 7) and 4-bit frame number, 48 bits in all with the timestamp.
        totalNumSensors = bi.readInt(true, 5);
        sensorType = SipiSensorType.getSensorType(bi.readInt(true, 3));
        // An unknown type code stops parsing before any sensor is read, and sensorList is then an
        // empty list.
        if (sensorType == null) {
            throw new LsParsingException(String.format("Invalid sensor type"));
        }
        endOfData = bi.readBoolean();
        frameNumSensors = bi.readInt(true, 3);
        frameNumber = bi.readInt(true, 4);
        for (int n = 0; n < frameNumSensors; n++) {
            double data1 = getDataFromCounts(bi.readInt(true, 24));
            double data2 = getDataFromCounts(bi.readInt(true, 24));
            Double data3 = null;
            // Each sensor takes 48 bits, or 72 for BIAXIAL, which adds the third value; for other
            // types data3 stays null.
            if (sensorType == SipiSensorType.BIAXIAL) {
                data3 = getDataFromCounts(bi.readInt(true, 24));
            }
            sensorList.add(new SipiSensor(data1, data2, data3));
        }
    }

    @Override
    public String toString() {
        return "OutFrameReadingSipiMessage{" +
                "time=" + time +
                ", chainNumSensors=" + totalNumSensors +
                ", sensorType=" + sensorType +
                ", endOfData=" + endOfData +
                ", frameNumSensors=" + frameNumSensors +
                ", frameNumber=" + frameNumber +
                ", sensorList=" + sensorList +
                '}';
    }


}
