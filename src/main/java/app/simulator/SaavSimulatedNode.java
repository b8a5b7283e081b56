package app.simulator;

import com.brivano.ls.lib.nodes.dig.DigSensorConfig;

import java.util.ArrayList;

import app.meldador.DigMeasurandMessage;
import app.meldador.DigMeasurandReadingMessage;
import app.nodes.AbstractFakeNode;
import app.sample.LpAxisSample;

/**
 * Simulated Measurand SAAV reading. It has fixed metadata for the top unit and first segment, and
 * four random channels per segment.
 */
public final class SaavSimulatedNode extends DigMeasurandReadingMessage {

    public SaavSimulatedNode(DigSensorConfig config) {
        super();

        //we start by building the metadata
        //it tells how many segments the node has

        this.measurandFrame = new DigMeasurandMessage();
        this.saaTopVoltage = new LpAxisSample(0);
        this.saaTopCurrent = new LpAxisSample(0);
        this.saaTopSerialNumber = new LpAxisSample(0);
        this.firstSegmentSn = new LpAxisSample(0);
        this.segmentsData = new ArrayList();
        this.channelLabels = new ArrayList();
        this.channelFlags = new ArrayList();
        new LpAxisSample(0);

        //we get the number of segments from the saved cfg
        totalSensors = config.getDigMeasurandSaavConfig().getNumberOfSegments();
        // Copied into the frame at the end together with the other metadata.
        lpProtocolFlag = config.getDigMeasurandSaavConfig().getProtocol();

        // ###############  metadata message  ############### //
        final String serNumberLabel = DigMeasurandReadingMessage.SERIAL_NUMBER_LABEL;
        saaTopSerialNumber.label = serNumberLabel;
        // Top unit and first segment report the same serial number.
        saaTopSerialNumber.value = Integer.toString(47895);

        //creating the fake current value for the TOP unit
        final String currentLabel = DigMeasurandMessage.currentLabel;
        saaTopCurrent.label = currentLabel;
        saaTopCurrent.value = "51 mA";

        //creating the fake voltage value for the TOP unit
        final String voltageLabel = DigMeasurandMessage.voltageLabel;
        saaTopVoltage.label = voltageLabel;
        saaTopVoltage.value = "12.0 Vdc";

        //we create the serial number of the first segment
        firstSegmentSn.label = serNumberLabel; //serial is always the same
        firstSegmentSn.value = Integer.toString(47895);
        //we finished building the metadata


        //we build the Sensor reading message here
        final int numChnPerSen = 4;
        // One row per segment with four channels each. A negative segment count throws a
        // NegativeArraySizeException, and zero gives an empty grid.
        final LpAxisSample[][] samples = new LpAxisSample[totalSensors][numChnPerSen];
        final boolean[] flags = new boolean[totalSensors];
        for (int i = 0; i < totalSensors; i++) {
            // Temperature is 0 to 19999 and goes in channel 0.
            final int temperature = AbstractFakeNode.random.nextInt(20000);
            // Every segment is flagged true.
            flags[i] = true;
            for (int k = 0; k < numChnPerSen; k++) {
                final int channelValue;

                //set the first channel to have a temperature
                if (k == 0) {
                    channelValue = temperature;
                } else {
                    // Axis channels are 0 to 29999.
                    channelValue = AbstractFakeNode.random.nextInt(30000);
                }
                samples[i][k] = createMeasurandChannelData(getLabel(k),
                                                           String.valueOf(channelValue));
            }
        }
        // The whole grid is added as one element, and the flags are added the same way.
        segmentsData.add(samples);
        channelFlags.add(flags);

        //metadata
        measurandFrame.totalSegments = totalSensors;
        measurandFrame.saaTopVoltage = saaTopVoltage;
        measurandFrame.firstSegmentSn = firstSegmentSn;
        measurandFrame.saaTopSerialNumber = saaTopSerialNumber;
        measurandFrame.saaTopCurrent = saaTopCurrent;
        measurandFrame.lpProtocolFlag = lpProtocolFlag;


    }

    /**
     * Builds one labelled sample from a label and a value string.
     */
    private LpAxisSample createMeasurandChannelData(String axis, String value) {
        final LpAxisSample axisSample = new LpAxisSample(0);
        axisSample.label = axis;
        axisSample.value = value;
        return axisSample;
    }

    /**
     * Index 0 is temperature and 1 to 3 are the X, Y and Z axes. The loop above only passes 0 to
     * 3, and any other index gets "Unknown channel".
     */
    private String getLabel(int index) {
        final String ret;
        switch (index) {
            case 0:
                ret = DigMeasurandMessage.temperatureLabel;
                break;

            case 1:
                ret = DigMeasurandMessage.xAxisLabel;
                break;

            case 2:
                ret = DigMeasurandMessage.yAxisLabel;
                break;

            case 3:
                ret = DigMeasurandMessage.zAxisLabel;
                break;
            default:
                ret = "Unknown channel";
                break;
        }
        return ret;
    }


}
