/*
 * Decodes one bit-packed frame of sensor records into a list and exposes it through the DigFrame
 * interface. The constructor parses at once, so the fields are set as soon as the object exists.
 * Its builder method hands back DigGeosenseReading's constructor, which is used to assemble
 * several frames into one reading.
 */
package app.meldador;

import com.github.jinahya.bit.io.BitInput;

import sensors.SensorData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DigGeosenseFrame implements DigFrame {

    public ArrayList<SensorData> sensorList;
    public boolean endOfData;
    public int frameNumSensors;

    public DigGeosenseFrame(BitInput in) {
        parsePayload(in);
    }

    /**
     * Supplies DigGeosenseReading's constructor as the factory for combining frames.
     */
    @Override
    public final SensorGroupFactory getFragmentedReadingSubtypeBuilder() {
        return DigGeosenseReading::new;
    }

    @Override
    public final int getFrameNumSensors() {
        return this.frameNumSensors;
    }

    @Override
    public final boolean getIsEndOfData() {
        return this.endOfData;
    }

    @Override
    public final List<SensorData> getSensorList() {
        return this.sensorList;
    }

    @Override
    public final int getTotalNumSensors() {
        return 0;
    }

    /**
     * Reads the layout 1-bit end flag, 3-bit unsigned count (0 to 7), 4 skipped bits, then one
     * record per count.
     */
    public final void parsePayload(BitInput in) {
        Integer axisB;
        int axisA;
        int axisAP;
        this.sensorList = new ArrayList<>();
        try {
            this.endOfData = in.readInt(true, 1) == 1;
            frameNumSensors = in.readInt(true, 3);
            in.readInt(true, 4);
            for (int i = 0; i < frameNumSensors; ++i) {
                // A record is a 1-bit flag, an 11-bit signed value and a 19-bit signed value. A
                // set flag adds a 19-bit signed axisB, making 50 bits; a clear flag adds one
                // filler bit, making 32 bits.
                axisA = in.readInt(true, 1);
                axisAP = in.readInt(false, 11);
                int axisAData = in.readInt(false, 19);
                if (axisA == 1) {
                    axisB = in.readInt(false, 19);
                } else {
                    in.readInt(true, 1);
                    axisB = null;
                }
                this.sensorList.add(new SensorData(axisA, axisAP, axisAData, axisB));
            }
        } catch (IOException e) {
            DigGeosenseReading.LOGGER.error("An error parsing OutFrameReadingDigGeosenseMessage: {}", e.getMessage(), e);
        }
    }
}
