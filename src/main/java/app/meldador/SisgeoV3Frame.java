package app.meldador;

import com.github.jinahya.bit.io.BitInput;

import od.SisgeoV3SensorData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One Sisgeo V3 DIG frame.
 * Layout not written down anywhere: the DIG header of the other frames (end-of-data bit, 3-bit
 * sensor count, 4 skipped bits), then model, unit and code bytes, then per sensor an address byte,
 * an 11-bit signed temperature, a 3-bit channel count and one 21-bit signed value per channel
 * (widths from the -1024 / -1048576 sentinels of SisgeoV3ReadingGroup), big-endian.
 */
public final class SisgeoV3Frame implements DigFrame {

    public boolean endOfData;
    public int sensorCount;
    public int modelCode;
    public int unitCode;
    public int code;
    public ArrayList<SisgeoV3SensorData> sensors = new ArrayList<>();

    public SisgeoV3Frame(BitInput in) {
        parsePayload(in);
    }

    /**
     * A frame with no sensors, for the given model and physical unit codes.
     */
    public SisgeoV3Frame(int modelCode, int unitCode) {
        this.modelCode = modelCode;
        this.unitCode = unitCode;
    }

    @Override
    public final SensorGroupFactory getFragmentedReadingSubtypeBuilder() {
        return new SubtypeReadingBuilder(3);
    }

    @Override
    public final int getFrameNumSensors() {
        return sensorCount;
    }

    @Override
    public final boolean getIsEndOfData() {
        return endOfData;
    }

    @Override
    public final List<SisgeoV3SensorData> getSensorList() {
        return sensors;
    }

    @Override
    public final int getTotalNumSensors() {
        return 0;
    }

    public final void parsePayload(BitInput in) {
        try {
            endOfData = in.readBoolean();
            sensorCount = in.readInt(true, 3);
            in.readInt(true, 4);
            modelCode = in.readInt(true, 8);
            unitCode = in.readInt(true, 8);
            code = in.readInt(true, 8);
            for (int i = 0; i < sensorCount; i++) {
                int address = in.readInt(true, 8);
                double temperature = in.readInt(false, 11);
                int channelCount = in.readInt(true, 3);
                List<Double> channels = new ArrayList<>();
                for (int c = 0; c < channelCount; c++) {
                    channels.add((double) in.readInt(false, 21));
                }
                sensors.add(new SisgeoV3SensorData(address, temperature, channels));
            }
        } catch (IOException e) {
            SisgeoV3ReadingGroup.logger.error("An error parsing SisgeoV3Frame: {}", e.getMessage(), e);
        }
    }

    @Override
    public final String toString() {
        return "SisgeoV3Frame{endOfData=" + endOfData + ", sensorCount=" + sensorCount + ", modelCode=" + modelCode
                + ", unitCode=" + unitCode + ", code=" + code + ", sensors=" + sensors + "}";
    }
}
