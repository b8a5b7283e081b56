/*
 * Decodes one frame of a dig node reading. It reads a 4-byte timestamp and a sensor type byte,
 * then hands the rest of the bit stream to a frame decoder chosen by that type. After parsing, the
 * chosen DigFrame answers the sensor counts, the sensor list and the end-of-data flag. The
 * delegating getters therefore work only once parsePayload has run. getFragmentedReadingBuilder
 * supplies the builder used to gather such frames into one reading.
 */
package app.meldador;

import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.exceptions.LsParsingException;
import com.brivano.ls.lib.nodes.dig.DigNode;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;

public final class DigFrameReadingMessage extends AbstractMessage implements FrameData<DigFrame> {

    public DigFrame subtypeFrameMessage;
    public boolean endOfData;
    public ZonedDateTime timestamp;
    public DigNode.TypeOfSensor typeOfSensor;

    public DigFrameReadingMessage(int nodeId, int prCode, long ownTimestamp) {
        super(nodeId, prCode, ownTimestamp, 0);
    }

    public DigFrameReadingMessage(byte[] mBytes, final List<Integer> knownLpAmTypes) {
        super(mBytes, knownLpAmTypes, 0);
    }

    public DigFrameReadingMessage(byte[] mBytes) {
        super(mBytes, 68, 0);
    }

    @Override
    public final void parsePayload(BitInput mBitInput) throws IOException {

        long timePacket = mBitInput.readLong(true, BITS_4B);
        // The unsigned 32-bit value is taken as epoch seconds and fixed to UTC, so the result does
        // not depend on the host's time zone.
        timestamp = ZonedDateTime.ofInstant(Instant.ofEpochSecond(timePacket), ZoneOffset.UTC);

        int typeOfSensorRaw = mBitInput.readInt(true, BITS_1B);
        typeOfSensor = DigNode.TypeOfSensor.getTypeOfSensorByCode(typeOfSensorRaw);

        // An unknown code is rejected here as a parsing error; the switch below could not take
        // null and would throw a NullPointerException instead.
        if (typeOfSensor == null){
            throw new LsParsingException("Invalid type of sensor", 0);
        }

        // Each case constructs its frame from the same bit input, so that decoder consumes the
        // rest of the payload right after the type byte.
        switch (typeOfSensor){
            case SISGEO_V3:
                subtypeFrameMessage = new SisgeoV3Frame(mBitInput);
                break;
            case GEOSENSE_RST_ASCII:
                subtypeFrameMessage = new DigGeosenseFrame(mBitInput);
                break;
            case SISGEO_LEGACY:
                subtypeFrameMessage = new LegacyFrameReadingMessage(mBitInput);
                break;
            case MDT:
                subtypeFrameMessage = new VWResponse(mBitInput);
                break;
            case DGSI_GEOFLEX:
                subtypeFrameMessage = new OutReadingDigGeoflexMessage(mBitInput);
                break;
            case GMM:

                break;
            case MEASURAND_SAAV:
                subtypeFrameMessage = new DigMeasurandMessage(mBitInput);
                 break;
            case YIELDPOINT:
                subtypeFrameMessage = new OutDigYieldpointReadingMessage(mBitInput);
                break;
            default:
                throw new LsParsingException("Invalid type of sensor", 0);
        }

        // The flag is copied once from the subframe, so isEndOfData returns the stored value
        // without asking the frame again.
        endOfData = subtypeFrameMessage.getIsEndOfData();
    }

    @Override
    public final FragmentedReadingBuilder getFragmentedReadingBuilder() {
        return new SubtypeReadingBuilder(1);
    }

    @Override
    public final boolean isEndOfData() {
        return endOfData;
    }

    @Override
    public final ZonedDateTime getTime() {
        return timestamp;
    }

    /**
     * Counts and the sensor list come from the subframe parsed above, so they reflect whichever
     * decoder was chosen for the sensor type.
     */
    @Override
    public final int getTotalNumSensors() {
        return subtypeFrameMessage.getTotalNumSensors();
    }

    @Override
    public final int getFrameNumSensors() {
        return subtypeFrameMessage.getFrameNumSensors();
    }

    public final DigFrame getSubtypeFrameMessage() {
        return subtypeFrameMessage;
    }


    public final DigNode.TypeOfSensor getTypeOfSensor() {
        return typeOfSensor;
    }

    @Override
    public final List<?> getSensorList() {
        return subtypeFrameMessage.getSensorList();
    }

    @Override
    public final String toString() {
        return "OutFrameReadingDigMessage{"
                + "prCode=" + prCode +
                ", time=" + timestamp +
                ", typeOfSensor=" + typeOfSensor +
                ", endOfData=" + endOfData +
                ", subtypeFrameMessage=" + subtypeFrameMessage +
                "} " + super.toString();
    }
}
