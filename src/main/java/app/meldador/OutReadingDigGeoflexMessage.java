/*
 * Parses one geoflex data frame from a bit stream. A header of frame number (4 bits), sensors in
 * this frame (3 bits) and chain total (6 bits) comes first. When the frame holds no sensors, a
 * 3-bit general error code follows. Otherwise three axis-enable flags follow and then, per sensor,
 * an 11-bit sensor number plus one packed value covering every enabled axis.
 * decodeAndSetChannelsValues unpacks that value in the reversed axis order set by
 * createInverseChannelsArray, and each sensor becomes a GeoflexSensorReading. An IOException is
 * logged and leaves the frame partly filled.
 */
package app.meldador;

import app.geoflex.GeoflexSensorReading;
import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.exceptions.LsRuntimeException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class OutReadingDigGeoflexMessage implements DigFrame {
    
    private int frameNumber;
    private int frameNumSensors;
    private int totalNumSensors;
    private Integer generalErrorCode;
    private boolean errorFlag;
    private int sensorNumber;
    private Integer xAxis;
    private Integer yAxis;
    private Integer zAxis;
    private boolean xEnabled;
    private boolean yEnabled;
    private boolean zEnabled;
    private int enabledChannels;
    private char[] channelCodes;
    private boolean isEndOfData;
    private ArrayList sensorList;

    public OutReadingDigGeoflexMessage (BitInput bitInput) {
        parsePayload(bitInput);
    }

    public OutReadingDigGeoflexMessage() {

    }

    
    private void createInverseChannelsArray () {
        
        // Enabled axes fill slots from index 0 in z, y, x order and unused slots stay blank, so
        // with x and z enabled the array is z, x, blank. This order must match the digit order in
        // decodeAndSetChannelsValues.
        channelCodes = new char[]{' ', ' ', ' '};
        int index = 0;
        
        //Inverse order: z, y, x
        if (zEnabled) {
            channelCodes[index++] = 'z';
        }
        if (yEnabled) {
            channelCodes[index++] = 'y';
        }
        if (xEnabled) {
            channelCodes[index] = 'x';
        }
    }
    
    private void decodeAndSetChannelsValues(long combinedData) {

        // Each channel value is a base-200100 digit offset by 100000
        for (int i = 0; i < enabledChannels; i++) {

            // Digits come out least significant first, so slot 0 is the lowest digit, and each
            // decoded value lies between -100000 and 100099. With z = 250 and x = -1200, combined
            // = 100250 + 98800 * 200100: the remainder 100250 gives z = 250 and the quotient 98800
            // gives x = -1200. Axes not enabled keep their earlier values.
            int couplet = (int) (combinedData % 200100L);
            couplet = (couplet - 100000);
            combinedData /= 200100L; //Get rid of computed values

            if ('x' == channelCodes[i]) {
                xAxis = couplet;
            } else if ('y' == channelCodes[i]) {
                yAxis = couplet;
            } else if ('z' == channelCodes[i]) {
                zAxis = couplet;
            }
        }
    }
    
    private int getCombinedDataBits(int enabledChannels)
    {
        int ret;
        //Bits of the combined data for the number of enabled channels
        switch (enabledChannels) {
            case 1:
                ret = 18;
                break;
            case 2:
                ret = 36;
                break;
            case 3:
                ret = 53;
                break;
            default:
                throw new LsRuntimeException("Error, invalid enabled channels parameter");
        }
        return ret;
    }
    
    public static int getGeoflexSensorsPerFrame(int maxChannels) {
        int sensorsPerFrame = 0;
        try {
            // One channel fits 7 sensors per frame, two fit 6 and three fit 5; any other count is
            // logged and gives 0.
            switch (maxChannels) {
            case 1:
                sensorsPerFrame = 7;
                break;
            case 2:
                sensorsPerFrame = 6;
                break;
            case 3:
                sensorsPerFrame = 5;
                break;
            default:
                throw new Exception("Geoflex max. channels out of range");
            }
        } catch (Exception ex) {
            DigGeoflexReadings.LOGGER.error("An error getGeoflexSensorsPerFrame: {}", ex.getMessage(), ex);
        }
        return sensorsPerFrame;
    }

    private boolean isEndOfData () {
        
        // Counts the sensors delivered so far as if every earlier frame were full. With two
        // channels (6 per frame), frame 3 holding 4 sensors gives 6 * 3 - 2 = 16, which ends the
        // data when the chain total is 16.
        int prevSensorsNum = getGeoflexSensorsPerFrame(enabledChannels);       
        int remainingSensors = prevSensorsNum - frameNumSensors;
        int totalSensorsReadUntil = (prevSensorsNum * frameNumber) - remainingSensors;
        
        return  totalSensorsReadUntil == totalNumSensors;
    }

    private static boolean isNonNullTrue(Boolean bool) {
        return bool != null && bool;
    }

    @Override
    public final SensorGroupFactory getFragmentedReadingSubtypeBuilder() {
        return DigGeoflexReadings::new;
    }
    
    @Override
    public final int getFrameNumSensors() {
        return frameNumSensors;
    }

    public final Integer getGeneralErrorCode() {
        return generalErrorCode;
    }

    @Override
    public final boolean getIsEndOfData() {
        return isEndOfData;
    }

    @Override
    public final List<GeoflexSensorReading> getSensorList() {
        return sensorList;
    }
    
    @Override
    public final int getTotalNumSensors() {
        return totalNumSensors;
    }

    public final void parsePayload(BitInput bitInput) {
        // sensorList is replaced on each call, so parsing again drops earlier sensors.
        this.sensorList = new ArrayList<>();
        try {
            this.frameNumber = bitInput.readInt(true, 4); 
            this.frameNumSensors = bitInput.readInt(true, 3);
            this.totalNumSensors = bitInput.readInt(true, 6);
        
            // A frame with no sensors carries only the general error code and is always treated as
            // the end of data.
            if (frameNumSensors == 0) {
                this.generalErrorCode = bitInput.readInt(true, 3);                
                this.errorFlag = true;
                this.isEndOfData = true;        
            } else {
                //Read enabled axis for each sensor 
                this.xEnabled = bitInput.readBoolean();
                this.yEnabled = bitInput.readBoolean();
                this.zEnabled = bitInput.readBoolean();
 
                //Create here channel code array in inverse order (z, y, x)
                createInverseChannelsArray();

                this.enabledChannels = (int) Arrays.stream(new Boolean[]{xEnabled, yEnabled, zEnabled}).filter(OutReadingDigGeoflexMessage::isNonNullTrue).count();
                
                int combinedDataBits = getCombinedDataBits(enabledChannels);
                
                for (int i = 0; i < frameNumSensors; i++) {
                                    
                    //Read sensor number
                    this.sensorNumber = bitInput.readInt(false, 11);
                    //Read combined data
                    long combinedData = bitInput.readLong(true, combinedDataBits);
                
                    decodeAndSetChannelsValues(combinedData);
                    this.sensorList.add(new GeoflexSensorReading(errorFlag, sensorNumber, xAxis, yAxis, zAxis)); 
                }
                //Get is end of data
                this.isEndOfData = isEndOfData();
            }
        } catch (IOException ex) {
            DigGeoflexReadings.LOGGER.error("An error parsing OutReadingDigGeoflexMessage: {}", ex.getMessage(), ex);
        }
    }
}
