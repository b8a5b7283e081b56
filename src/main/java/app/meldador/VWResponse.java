package app.meldador;

import com.github.jinahya.bit.io.BitInput;

import app.source.SourceRef;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One MDT DIG frame.
 * Layout not written down anywhere: the DIG header of the other frames (end-of-data bit, 3-bit
 * sensor count, 4 skipped bits), then per sensor, in the order MdtSensorReadings reads them, an
 * error bit, a calibrated bit, a 6-bit anchor count, a length byte and that many ASCII bytes of
 * serial number, and one 21-bit signed delta per anchor (-1048576 marks an invalid one), big-endian.
 */
public final class VWResponse implements DigFrame {

    public boolean endOfData;
    public int frameNumSensors;
    public ArrayList<SourceRef> sensors = new ArrayList<>();

    public VWResponse(BitInput in) {
        parsePayload(in);
    }

    @Override
    public final SensorGroupFactory getFragmentedReadingSubtypeBuilder() {
        return MdtSensorReadings::new;
    }

    @Override
    public final int getFrameNumSensors() {
        return frameNumSensors;
    }

    @Override
    public final boolean getIsEndOfData() {
        return endOfData;
    }

    @Override
    public final List<SourceRef> getSensorList() {
        return sensors;
    }

    @Override
    public final int getTotalNumSensors() {
        return 0;
    }

    public final void parsePayload(BitInput in) {
        try {
            endOfData = in.readBoolean();
            frameNumSensors = in.readInt(true, 3);
            in.readInt(true, 4);
            for (int i = 0; i < frameNumSensors; i++) {
                boolean error = in.readBoolean();
                boolean calibrated = in.readBoolean();
                int anchorCount = in.readInt(true, 6);
                byte[] serial = new byte[in.readInt(true, 8)];
                for (int c = 0; c < serial.length; c++) {
                    serial[c] = (byte) in.readInt(true, 8);
                }
                List<Integer> anchors = new ArrayList<>();
                for (int a = 0; a < anchorCount; a++) {
                    anchors.add(in.readInt(false, 21));
                }
                sensors.add(new SourceRef(new String(serial, java.nio.charset.StandardCharsets.US_ASCII), anchors, error, calibrated));
            }
        } catch (IOException e) {
            MdtSensorReadings.log.error("An error parsing VWResponse: {}", e.getMessage(), e);
        }
    }

    @Override
    public final String toString() {
        return "VWResponse{endOfData=" + endOfData + ", frameNumSensors=" + frameNumSensors + ", sensors=" + sensors + "}";
    }
}
