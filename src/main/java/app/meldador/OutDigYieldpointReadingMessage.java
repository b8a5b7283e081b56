/*
 * Decodes one yield-point digital frame from a bit stream into a single YieldSample plus header
 * fields. A zero sensor count marks an error frame that carries only a 4-bit error code. Otherwise
 * the frame holds a 34-bit serial number, whose decimal digits select the YieldpointProduct, then
 * a 12-bit leading value and one serial suffix for each further sensor, with the suffix width
 * picked by the 2-bit length code through ResolutionBitsMap.
 */
package app.meldador;

import com.github.jinahya.bit.io.BitInput;
import app.sensor.YieldSample;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * DIG YIELDPOINT FORMAT
 */
public final class OutDigYieldpointReadingMessage implements DigFrame {

    public ArrayList<YieldSample> readings;
    public int chainNumSensors;
    public int errorCode;
    public int lengthCode;
    public int numDecimalsChannel;
    public boolean finalFlag;
    public long sensorSerialNumber;
    public YieldpointProduct product;
    public Integer leadingValue;
    public ArrayList<Long> serialSuffixes;
    public List<String> productSensorTypes;
    public static final ResolutionBitsMap bitCountsByDigits = new ResolutionBitsMap();

    public OutDigYieldpointReadingMessage(BitInput bi) {
        parsePayload(bi);
    }

    public OutDigYieldpointReadingMessage() {}

    public final int getErrorCode() {
        return errorCode;
    }

    private int getSensorTypeWithSerialNumber(long serialNumber) {
        int product;

        // A 10-digit serial yields the three digits at positions 4 to 6, so 1234567890 gives 567;
        // any other length yields the two digits at positions 4 and 5, and a serial under 6 digits
        // makes substring throw StringIndexOutOfBoundsException.
        if (String.valueOf(serialNumber).length() == 10) {
            product = Integer.parseInt(String.valueOf(serialNumber).substring(4, 7));
        } else {
            product = Integer.parseInt(String.valueOf(serialNumber).substring(4, 6));
        }
        return product;
    }

    @Override
    public final SensorGroupFactory getFragmentedReadingSubtypeBuilder() {
        return new SubtypeReadingBuilder(4);
    }

    @Override
    public final int getFrameNumSensors() {
        return 0;
    }

    @Override
    public boolean getIsEndOfData() {
        return true;
    }

    public final int getNumDecimalsChannel() {
        return numDecimalsChannel;
    }

    public final YieldpointProduct getProduct() {
        return product;
    }

    @Override
    public final List<YieldSample> getSensorList() {
        return readings;
    }

    public final long getSensorSerialNumber() {
        return sensorSerialNumber;
    }

    @Override
    public final int getTotalNumSensors() {
        return readings.size();
    }

    public final void parsePayload(BitInput bi) {
        // Both lists are replaced on every call, so a reused instance keeps only the latest
        // frame's data.
        readings = new ArrayList<>();
        serialSuffixes = new ArrayList<>();

        try {
            bi.readInt(true, 2);    //Reserved
            chainNumSensors = bi.readInt(true, 4);
            // An error frame is 16 bits in total and leaves readings empty, so getTotalNumSensors
            // returns 0.
            if (chainNumSensors == 0) {
                errorCode = bi.readInt(true, 4);
                bi.readInt(true, 6); //Rfu
            } else {
                lengthCode = bi.readInt(true, 2);
                finalFlag = bi.readBoolean();
                numDecimalsChannel = bi.readInt(true, 3);
                sensorSerialNumber = bi.readLong(true, 34);
                product = YieldpointProduct.getYieldpointProductWithSensorType(getSensorTypeWithSerialNumber(sensorSerialNumber));
                productSensorTypes = product.sensorTypes;
                // leadingValue stays null for a one-sensor chain; it and the suffixes are read
                // with the unsigned flag false.
                if (chainNumSensors > 1) {
                    leadingValue = bi.readInt(false, 12);
                }
                for (int i = 0; i < chainNumSensors - 1; i++) {
                    // lengthCode is 2 bits, so it always hits one of the four map entries: 15, 22,
                    // 27 or 32 bits per suffix.
                    serialSuffixes.add(bi.readLong(false, bitCountsByDigits.get(lengthCode)));
                }
                readings.add(new YieldSample(finalFlag, leadingValue, serialSuffixes, productSensorTypes));
            }
        } catch (IOException e) {
            // Only IOException is caught: fields decoded before the failure keep their values and
            // the constructor returns normally.
            DigYieldpointMessage.LOGGER.error("An error parsing OutFrameReadingDigYieldpointMessage: {}", e.getMessage(), e);
        }
    }
}
