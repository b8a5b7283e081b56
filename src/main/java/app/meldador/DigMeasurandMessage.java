package app.meldador;

import com.github.jinahya.bit.io.BitInput;
import app.sample.LpAxisSample;
import app.util.AppContext;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * There is one message for gateway which updates topside info, and because of the
 * variable number of payload sensors (readings), there will be several frames to cover
 * them (segments).
 */
public final class DigMeasurandMessage implements DigFrame {


    public     final static String serialNumberLabel = AppContext.getResourceBundle().getString("dig_measurand_serial_number");
    public     final static String currentLabel = AppContext.getResourceBundle().getString("dig_measurand_current");
    public     final static String voltageLabel = AppContext.getResourceBundle().getString("dig_measurand_voltage");
    public     final static String errorLabel = AppContext.getResourceBundle().getString("dig_measurand_error");
    public     final static String outOfRangeError = AppContext.getResourceBundle().getString("dig_measurand_reading_error_out_range");
    public     final static String temperatureLabel = AppContext.getResourceBundle().getString("dig_measurand_temperature");
    public     final static String xAxisLabel = AppContext.getResourceBundle().getString("dig_measurand_x_axis");
    public     final static String yAxisLabel = AppContext.getResourceBundle().getString("dig_measurand_y_axis");
    public     final static String zAxisLabel = AppContext.getResourceBundle().getString("dig_measurand_z_axis");
    public     final static String currentUnit = AppContext.getResourceBundle().getString("dig_measurand_current_unit");
    public     final static String voltageUnit = AppContext.getResourceBundle().getString("dig_measurand_voltage_unit");
    public     final static String unexpectedFormatError = AppContext.getResourceBundle().getString("dig_measurand_error_unexpected_format");
    public     final static String noResponseError = AppContext.getResourceBundle().getString("dig_measurand_error_no_response");
    public     final static String snError = AppContext.getResourceBundle().getString("dig_measurand_error_sn");
    public     boolean[] dataStatusOk; //true if the segment's measurement is valid, false otherwise
    public     String[] segmentsError;
    public     int   frameNumber;      //only to know if topside info is present too (frame 0) or not
    public     int   totalSegments;    //total number of sensors, in a distributed manner (their readings are divided among the Out frames)
    public     int   segmentsInMsg;    //segments/readings in this frame
    public     int   lpProtocolFlag;   // one-bit LP protocol flag
    public     int   generalErrorCode;  // read when the frame reports no segments
    public     int   lastReading;
    public     LpAxisSample[][] segmentsData;   //four values (temperature, x, y, z) per segment
    public     LpAxisSample   saaTopVoltage; //only present in frame 0
    public     LpAxisSample   saaTopCurrent; //only present in frame 0
    public     LpAxisSample saaTopSerialNumber; //only present in frame 0
    public     LpAxisSample firstSegmentSn; //only present in frame 0
    public     boolean    endOfData;   //to mark the end of each transmission session

    public     boolean    generalError; //if we are detecting a general non segment error (Segment field is 0)
    /**
     * Capacity of each frame, indexed by frameNumber (3 bits, so 0..7): frames 0 and 7 hold 11
     * segments, the others 13, for 100 in all. isEndOfData relies on this table.
     */
    public final int[] numSegmentsPerFrame ={11,13,13,13,13,13,13,11};

    public DigMeasurandMessage(BitInput payloadBuff) {
        parsePayload(payloadBuff);
    }
    
    public DigMeasurandMessage() {
    }
    
 
    /**
     * Tells the total number of frames the node will send to transmit all segments
     * 
     * @param nSegments number of segments (sensors) in the node
     * @return number of frames
     */
    public static int calculateNumberOfFrames(int nSegments){
        // Frame 0 holds 11 segments and each later frame adds 13, capped at 8 frames. For example,
        // 11 gives 1, 12 gives 2, and 30 gives 3 (11+13+13=37). Zero or negative input gives 1.
        int frames = 1;
        int sensorsPerFrame = 11;
        while ((frames < 8) && (sensorsPerFrame < (nSegments))) {
            sensorsPerFrame += 13;
            frames += 1;
        }
        return frames;
    }

    /**
     * Checks segment status. Segments (sensors) with errors report response values above 3000
     * with an error bit set.
     *
     * @param response sensor response/status code (12 bits)
     * @param segment segment number
     * @return segmentOk boolean indicating if segment received good readings
     */
    private boolean checkSegmentResponse(int response, int segment) {
        // The segment starts as ok and is only marked bad when the response is above 3000 and bit
        // 0x10, 0x20 or 0x40 is set. The bits are tested in that order, so the first match picks
        // the error. A response above 3000 with none of them set stays ok. segmentsError stays
        // null for ok segments. segment must be below segmentsInMsg.
        dataStatusOk[segment] = true;
        if (response > 3000) {
            if ((response & 0x0010) != 0) {
                dataStatusOk[segment] = false;
                segmentsError[segment] = snError;
            } else if ((response & 0x0020) != 0) {
                dataStatusOk[segment] = false;
                segmentsError[segment] = noResponseError;
            } else if ((response & 0x0040) != 0) {
                dataStatusOk[segment] = false;
                segmentsError[segment] = unexpectedFormatError;
            }
        }
        return dataStatusOk[segment];
    }

    /**
     * Gets name (or label) for axis index
     *
     * @param chan axis index
     * @return label Axis label
     */
    private String getLabel(int chan) {
        String label;
        switch (chan) {
            case 0:
                label = temperatureLabel;
                break;
            case 1:
                label = xAxisLabel;
                break;
            case 2:
                label = yAxisLabel;
                break;
            case 3:
                label = zAxisLabel;
                break;
            default:
                label = "Unknown channel";
        }
        return label;
    }

    /**
     * Checks if value is within valid range
     *
     * @param chan value index
     * @param value to check for errors 
     * @return out of range boolean indicating value is out of range
     * 
     */
    private boolean isOutOfRange(int chan,int value) {
        // Values up to 3000 are always in range. Above 3000, a per-channel bit flags out of range:
        // 0x08 temperature, 0x01 x, 0x02 y, 0x04 z. An unknown channel above 3000 counts as out of
        // range.
        boolean outOfRange = true;
        // 12bits sent
        if(value>3000) {
            switch (chan) {
                case 0:
                    if((value&0x0008) == 0) { 
                        outOfRange=false;
                    }
                    break;
                case 1:
                    if((value&0x0001) == 0) { 
                        outOfRange=false;
                    }
                    break;
                case 2:
                    if((value&0x0002) == 0) { 
                        outOfRange=false;
                    }
                    break;
                case 3:
                    if((value&0x0004) == 0) { 
                        outOfRange=false;
                    }
                    break;
                default:
                    break;
            }
        } else {
            outOfRange=false;
        }

        return outOfRange;
    }


    /**
     * Treat top side values (Current, Voltage or FW version)
     *
     * @param topLabel which top side value: 1 current, 2 voltage
     * @param topSide sample to fill
     * @param value raw value, an error code when 2000 or above
     * 
     */
    private void treatDataSaaTop(int topLabel, LpAxisSample topSide , int value) {
        String label,data;
        label = null;
        data = null;
        // Only values below 2000 are readings. Current is shown as is, and voltage is in tenths
        // (125 gives 12.5). From 2000 up, only the description is set and value stays null. An
        // unknown topLabel also leaves value null.
        if(value < 2000) {
            switch (topLabel) {
                case 1: 
                    data = String.valueOf(value) ;
                    label = data + " " + currentUnit;
                    break;
                case 2:
                    float vSaa = (float) value / 10;
                    data = String.valueOf(vSaa) ;
                    label = vSaa + " " + voltageUnit;
                    break;
                default:
                    label = "Unknown channel";
            }
        } else {
            switch(value) { 
                case 2002: 
                    label = "Error, value out of range";
                    break;
                case 2003:
                    label = "Error, unknown FW version";
                    break;
                default:
                    label = "Unknown error code ";
            }
        }
        topSide.description = label;
        topSide.value = data;
    }

    /**
     * Treat segment axis values (Error, Axis/Temperature note)
     *
     * @param segmentOk boolean with segment is reading has no errors
     * @param chan axis index
     * @param value to check for errors 
     * @param originalData value to parse for out of range readings
     * 
     */
    private LpAxisSample treatSegmentData(boolean segmentOk, int chan, int value , int originalData) {
        LpAxisSample axisValue = new LpAxisSample(0);
        axisValue.label = getLabel(chan);
        String description = null;
        String data = null;
        // A failed segment gets null description and null value on every channel. value is
        // always the segment's 12-bit response, so the out-of-range bits come from the response
        // word, while originalData is the reading shown.
        if (segmentOk) {
            description = outOfRangeError;
            // For temperature, originalData equals the response. A response above 3000 whose
            // temperature bit is clear is shown as errorLabel instead of a number.
            if (chan == 0) {
                if(!isOutOfRange(chan,value)) {
                    if(originalData <= 3000) {
                        description= Integer.toString(originalData);
                        data = description;
                    } else {
                        description = errorLabel;
                    }
                }
            } else {
                if (!isOutOfRange(chan,value)) {
                    description = Integer.toString(originalData);
                    data = description;
                }
            }
        }
        axisValue.description = description;
        axisValue.value = data;
        return axisValue;
    }
    
    /**
     * 
     * @return per-segment flags telling whether its data is ok
     */
    public final boolean[] getDataStatusOk() {
        return dataStatusOk;
    }

    public final LpAxisSample getFirstSegmentSN() {
        return firstSegmentSn;
    }
    public final LpAxisSample getFirstSegmentSn() {
        return firstSegmentSn;
    }

    @Override
    public final SubtypeReadingBuilder getFragmentedReadingSubtypeBuilder() {
        return new DigMeasurandSubtypeBuilder(0);
    }
    
    @Override
    public final int getFrameNumSensors() {
        return segmentsInMsg;
    }

    public final int getFrameNumber() {
        return frameNumber;
    }

    public final int getGeneralErrorCode() {
        return generalErrorCode;
    }
    
    /**
     * Check end of transmission session
     * @return true when all segments of the session have been received
     */
    @Override
    public final boolean getIsEndOfData() {
        return endOfData;
    }

    /**
     * 
     * @return the one-bit LP protocol flag
     */
    public final int getLpProtocolFlag() {
        return lpProtocolFlag;
    }
    
    public final LpAxisSample getSaaTopCurrent() {
        return saaTopCurrent;
    }

    public final LpAxisSample getSaaTopSerialNumber() {
        return saaTopSerialNumber;
    }    
    
    public final LpAxisSample getSaaTopVoltage() {
        return saaTopVoltage;
    }  

    public final String getSegmentStringError(int segment) {
        return segmentsError[segment];
    }

    public final LpAxisSample[][] getSegmentsData() {
        return segmentsData;
    }

    public final String[] getSegmentsError() {
        return segmentsError;
    }

    public final int getSegmentsInMsg() {
        return segmentsInMsg;
    }

    @Override
    public final List<LpAxisSample> getSensorList() {
        List<LpAxisSample> list = Arrays.stream(segmentsData)
                .flatMap(Arrays::stream)
                .collect(Collectors.toList());
        return list;
    }

    @Override
    public final int getTotalNumSensors() {
        return totalSegments;
    }

    public final int getTotalSegments() {
        return totalSegments;
    }

    /**
     * This assumes every earlier frame was full. Example: frame 2 with 5 segments gives
     * 11+13+13=37, minus (13-5), so 29. The session ends when totalSegments is 29. frameNumber
     * must be 0..7 to index the table.
     */
    public final void isEndOfData() {
        int accTotalSegments = 0;
        for (int i = 0; i < frameNumber + 1; i++) {
            accTotalSegments += numSegmentsPerFrame[i];

        }
        // the current frame may carry fewer segments than its capacity
        int updatedSegments = accTotalSegments - (numSegmentsPerFrame[frameNumber] - segmentsInMsg);
        endOfData = updatedSegments == totalSegments;
    }

    /**
     * 
     * @return true if the frame carries a general error instead of segments
     */
    public final boolean isGeneralError() {
        return generalError;
    }
    
    /**
     * Parses selected fields among the entire LS payload
     * @param payloadBuff bitInput
     * 
     */
    public final void parsePayload(final BitInput payloadBuff) {
        // Created before reading, so the topside getters return non-null objects even for frames
        // other than 0 or after a parse failure.
        saaTopVoltage = new LpAxisSample(0);
        saaTopCurrent = new LpAxisSample(0);
        saaTopSerialNumber = new LpAxisSample(0);
        firstSegmentSn = new LpAxisSample(0);
        try {
            // Header order is fixed by the wire: 3-bit frame, 7-bit total (max 127), 4-bit segment
            // count (max 15), 1-bit flag.
            frameNumber = payloadBuff.readInt(true, 3);
            totalSegments = payloadBuff.readInt(true, 7);
            segmentsInMsg = payloadBuff.readInt(true, 4);
            lpProtocolFlag = payloadBuff.readInt(true, 1);
            // Sized before the zero check, so a general-error frame still has arrays, but empty
            // ones.
            dataStatusOk = new boolean[segmentsInMsg];
            segmentsError = new String[segmentsInMsg];
            segmentsData = new LpAxisSample[segmentsInMsg][4];
            if ((totalSegments > 0) && (segmentsInMsg > 0)) {
                // Frame 0 carries 80 extra bits: a 24-bit serial, 16-bit current, 16-bit voltage
                // and a 24-bit first segment serial. The serials are kept only as description,
                // with no value.
                if (frameNumber == 0) {
                    // only the first  Out frame contains top side params
                    lastReading = payloadBuff.readInt(true, 24);
                    saaTopSerialNumber.label = serialNumberLabel;
                    saaTopSerialNumber.description = Integer.toString(lastReading);
                    lastReading = payloadBuff.readInt(true, 16);
                    saaTopCurrent.label = currentLabel;
                    treatDataSaaTop(1, saaTopCurrent, lastReading);
                    lastReading = payloadBuff.readInt(true, 16);
                    saaTopVoltage.label = voltageLabel;
                    treatDataSaaTop(2, saaTopVoltage, lastReading);
                    lastReading = payloadBuff.readInt(true, 24);
                    firstSegmentSn.label = serialNumberLabel;
                    firstSegmentSn.description = Integer.toString(lastReading);
                }
                for (int segment = 0; segment < segmentsInMsg; segment++) {
                    // Each segment is 60 bits: a 12-bit response, then three 16-bit axis readings.
                    // Temperature has no field of its own; it is taken from the response.
                    int response = payloadBuff.readInt(true, 12);
                    boolean segmentOk = checkSegmentResponse(response, segment);
                    for (int chan = 0; chan < 4; chan++) {
                        if (chan == 0) {
                            lastReading = response;
                        } else {
                            lastReading = payloadBuff.readInt(true, 16);
                        }
                        segmentsData[segment][chan] = treatSegmentData(segmentOk,chan,response, lastReading);
                    }
                }
                generalError = false;
                // Must run after frameNumber and segmentsInMsg are read.
                isEndOfData();
            } else {
                // general error
                generalError = true;
                // Either count being zero ends the session. Only a 2-bit code follows the header.
                endOfData = true;
                generalErrorCode = payloadBuff.readInt(true, 2);
            }
        } catch (IOException ex) {
            DigMeasurandReadingMessage.LOG.error("An error parsing OutFrameReadingDigMeasurandMessage: {}",ex.getMessage(),ex);
        }
    }

    public final void setFirstSegmentSn(LpAxisSample lpAxisSample) {
        firstSegmentSn = lpAxisSample;   
    }

    public final void setFrameNumber(int frameNumber) {
        this.frameNumber = frameNumber;
    }

    public final void setLpProtocolFlag(int lpProtocolFlag) {
        this.lpProtocolFlag = lpProtocolFlag;
    }    
    
    public final void setSaaTopCurrent(LpAxisSample lpAxisSample) {
        saaTopCurrent = lpAxisSample;
    }

    public final void setSaaTopSerialNumber(LpAxisSample lpAxisSample) {
        saaTopSerialNumber = lpAxisSample;     
    }
    
    public final void setSaaTopVoltage(LpAxisSample lpAxisSample) {
        saaTopVoltage = lpAxisSample;     
    }

    public final void setSegmentsData(LpAxisSample[][] lpAxisSampleList) {
        segmentsData = lpAxisSampleList;
    }

    public final void setTotalSegments(int totalSegments) {
        this.totalSegments = totalSegments;
    }

    @Override
    public final String toString() {
        return "OutFrameReadingDigMeasurandMessage{" + "dataStatusOk=" 
                + Arrays.toString(dataStatusOk) + ", segmentsError=" + Arrays.toString(segmentsError) + ", frameNumber=" + frameNumber + ", totalSegments=" + totalSegments + ", segmentsInMsg=" + segmentsInMsg + ", lpProtocolFlag=" + lpProtocolFlag + ", generalErrorCode=" + generalErrorCode + ", segmentsData=" + Arrays.toString(segmentsData) + ", saaTopVoltage=" + saaTopVoltage + ", saaTopCurrent=" + saaTopCurrent + ", saaTopSerialNumber=" + saaTopSerialNumber + ", firstSegmentSn=" + firstSegmentSn + ", endOfData=" + endOfData + ", isGeneralError=" + generalError + ", num_segments_per_frame=" + Arrays.toString(numSegmentsPerFrame) + '}';
    }

}
