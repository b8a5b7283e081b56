/*
 * Assembles one Measurand reading from the dig frames collected for it. The first frame supplies
 * the chain-level values: segment count, top-module voltage, current, serial numbers, protocol
 * flag and error flag. Each frame that is not marked end-of-data adds one segment's sample matrix,
 * channel status flags and error labels to three parallel lists at the same index. getReading
 * turns these into display rows. calculateNumberOfFrames gives how many frames a sensor count
 * spans.
 */
package app.meldador;

import app.sample.LpAxisSample;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import readings.ChannelReading;
import app.util.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DigMeasurandReadingMessage extends ReadingsBase {

    public static final Logger LOG = LoggerFactory.getLogger(DigMeasurandReadingMessage.class);

    /**
     * The labels are read from the application resource bundle once, when the class is
     * initialised.
     */
    public static final String SAA_TOP_MODULE_LABEL = AppContext.getResourceBundle().getString("dig_measurand_saatop_module");
    public static final String SEGMENT_LABEL = AppContext.getResourceBundle().getString("dig_measurand_segment");
    public static final String RAW_DATA_LABEL = AppContext.getResourceBundle().getString("dig_measurand_raw_data");
    public static final String SERIAL_NUMBER_LABEL = AppContext.getResourceBundle().getString("dig_measurand_serial_number");

    public int totalSensors;
    /**
     * segmentsData, channelFlags and channelLabels are kept in step: entry i of each list comes
     * from the same frame.
     */
    public ArrayList<LpAxisSample[][]> segmentsData;
    public LpAxisSample saaTopVoltage;
    public LpAxisSample firstSegmentSn;
    public LpAxisSample saaTopSerialNumber;
    public LpAxisSample saaTopCurrent;
    public ArrayList<boolean[]> channelFlags;
    public ArrayList<String[]> channelLabels;
    public int lpProtocolFlag;
    public boolean generalError;
    /**
     * Transient, so Java serialization does not keep it. getReading and toString both dereference
     * it.
     */
    public transient DigMeasurandMessage measurandFrame;

    /**
     * Leaves the lists and measurandFrame null.
     */
    public DigMeasurandReadingMessage(){}

    public DigMeasurandReadingMessage(List<DigFrameReadingMessage> subTypeReadingList){
        segmentsData = new ArrayList<>();
        channelLabels  = new ArrayList<>();
        channelFlags  = new ArrayList<>();

        // An empty frame list leaves every scalar field at its default, keeps the three lists
        // empty and leaves measurandFrame null.
        if (!subTypeReadingList.isEmpty()){
            DigFrame digMainMessage = subTypeReadingList.get(0).getSubtypeFrameMessage();
            if (digMainMessage != null) {
                // The cast assumes the first frame is a Measurand frame; any other frame type
                // throws ClassCastException.
                measurandFrame = (DigMeasurandMessage)digMainMessage;
                totalSensors = measurandFrame.totalSegments;
                saaTopVoltage = measurandFrame.saaTopVoltage;
                firstSegmentSn = measurandFrame.firstSegmentSn;
                saaTopSerialNumber = measurandFrame.saaTopSerialNumber;
                saaTopCurrent = measurandFrame.saaTopCurrent;
                lpProtocolFlag = measurandFrame.lpProtocolFlag;
                generalError = measurandFrame.generalError;
            }

            getSubtypeData(subTypeReadingList);
        }
    }

    /**
     * Keeps only the frames whose end-of-data flag is false, in list order, so each segment's
     * index follows the order in which its frame was collected.
     */
    private void getSubtypeData(List<DigFrameReadingMessage> subTypeReadingList){
        subTypeReadingList.stream()
                .map(mFrame -> mFrame.getSubtypeFrameMessage())
                .filter(subtypeFrame -> subtypeFrame.getIsEndOfData()==false)
                .map(DigMeasurandMessage.class::cast)
                .forEachOrdered(dataMessage -> addSegment(dataMessage));
    }

    private void addSegment(DigMeasurandMessage frameReadingMessage){
        segmentsData.add(frameReadingMessage.segmentsData);
        channelFlags.add(frameReadingMessage.dataStatusOk);
        channelLabels.add(frameReadingMessage.segmentsError);
    }

    @Override
    public final int getTotalSensors() {
        return totalSensors;
    }

    public final List<LpAxisSample[][]> getSegmentsData() {
        return segmentsData;
    }

    public final LpAxisSample getSaaTopVoltage() {
        return saaTopVoltage;
    }

    public final LpAxisSample getFirstSegmentSn() {
        return firstSegmentSn;
    }

    public final LpAxisSample getSaaTopSerialNumber() {
        return saaTopSerialNumber;
    }

    public final LpAxisSample getSaaTopCurrent() {
        return saaTopCurrent;
    }

    @Override
    public final int getLpProtocolFlag() {
        return lpProtocolFlag;
    }

    public final boolean isGeneralError() {
        return generalError;
    }

    @Override
    public final List<ChannelReading> getReading() {
        ArrayList<ChannelReading> readingList = new ArrayList<>();
        AtomicInteger labelIterator = new AtomicInteger(1);
        AtomicInteger segmentsDataIterator = new AtomicInteger(0);
        AtomicInteger channelFlagsIterator = new AtomicInteger(0);

        // A chain that reports zero segments gets a single ERROR row in place of any segment rows.
        if (measurandFrame.totalSegments == 0){
            GeneralErrorReadingList generalErrorReadingList = new GeneralErrorReadingList(this);
            readingList.add(new ChannelReading("ERROR", generalErrorReadingList));
        }

        else {
            // Otherwise the top-module row comes first, followed by one row for every channel of
            // every segment.
            LinkCheckReadingList linkCheckReadingList = new LinkCheckReadingList(this);
            readingList.add(new ChannelReading(SAA_TOP_MODULE_LABEL, linkCheckReadingList));

            // segmentsDataIterator advances together with j, and channelFlagsIterator follows k
            // and is reset after each segment. The row builders receive these counter objects
            // themselves, not their current values.
            for (int j = 0; j < segmentsData.size(); j++) //This is number of segments
            {
                for (int k = 0; k < segmentsData.get(segmentsDataIterator.get()).length; k++) //This is number of channels in each segment
                {
                    // A true flag builds a data row and a false flag builds a label row. The two
                    // builders take the counters in opposite argument order: channel then segment,
                    // versus segment then channel.
                    if (channelFlags.get(segmentsDataIterator.get())[k] == true) {
                            // Labels count channels continuously across segments from 1. For
                            // example, two segments of three channels give labels 1 to 6.
                            String channelReadingLabel = SEGMENT_LABEL + " " + labelIterator.getAndIncrement() + " " + RAW_DATA_LABEL;
                            ReadingRowList readingRowList = new ReadingRowList(this, channelFlagsIterator, segmentsDataIterator);
                            readingList.add(new ChannelReading(channelReadingLabel, readingRowList));
                    }
                    else{
                        //Special Reading String
                        String channelReadingLabel = SEGMENT_LABEL + " " + labelIterator.getAndIncrement() + " " + RAW_DATA_LABEL;
                        ReadingLabelRowList readingLabelRowList = new ReadingLabelRowList(this, segmentsDataIterator, channelFlagsIterator);
                        readingList.add(new ChannelReading(channelReadingLabel, readingLabelRowList));
                    }

                    channelFlagsIterator.getAndIncrement();
                }
                segmentsDataIterator.getAndIncrement();
                channelFlagsIterator.set(0);
            }
        }

        return readingList;
    }

    @Override
    public final String toString() {
        return "OutReadingDigMeasurandMessage{" +
                "totalSegments=" + totalSensors +
                ", segmentsData=" + segmentsData +
                ", saaTopVoltage=" + saaTopVoltage +
                ", firstSegmentSn=" + firstSegmentSn +
                ", saaTopSerialNumber=" + saaTopSerialNumber +
                ", saaTopCurrent=" + saaTopCurrent +
                ", measurandFrame=" + measurandFrame.toString() +
                '}';
    }

    /**
     * The first frame covers 11 sensors and each further frame covers 13 more, up to 8 frames. For
     * 30 sensors, 11 is below 30, so frames becomes 2 with 24 covered; 24 is still below 30, so
     * frames becomes 3 with 37 covered, and the loop stops at 3. Zero or negative counts give 1.
     */
    public static int calculateNumberOfFrames(int numSensors){
        int frames=1;
        int sensors=11;

        while (frames < 8 && sensors < numSensors){
            frames++;
            sensors=sensors+13;
        }

        return frames;
    }
}
