/*
 * Wraps the first frame of a Yieldpoint response and turns it into labeled readings for display.
 * The constructor copies the sensor count, decimal count, serial number and product name out of
 * that frame and keeps the frame itself. getReading then builds either a single gateway-error
 * entry, when the frame carried no readings, or a summary entry followed by a sensor-data entry.
 * The static and instance formatting helpers turn raw integers into decimal text by dividing by
 * powers of ten.
 */
package app.meldador;

import readings.ChannelReading;
import app.sensor.YieldSample;
import app.util.AppContext;
import util.UnitFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DigYieldpointMessage extends ReadingsBase {

    public static final Logger LOGGER = LoggerFactory.getLogger(DigYieldpointMessage.class);

    public final static String sensorInfoLabel = AppContext
            .getResourceBundle().getString("dig_yieldpoint_sensor_info");
    public final static String sensorDataLabel = AppContext
            .getResourceBundle().getString("dig_yieldpoint_sensor_data");
    public final static String temperatureLabel = AppContext
            .getResourceBundle().getString("dig_yieldpoint_temperature");
    public final static String channelLabel = AppContext
            .getResourceBundle().getString("dig_yieldpoint_channel");

    public final static String productLabel = AppContext
            .getResourceBundle().getString("dig_yieldpoint_product");
    public final static String serialNumberLabel = AppContext
            .getResourceBundle().getString("dig_yieldpoint_serial_number");
    public final static String readingInformationLabel = AppContext
            .getResourceBundle().getString("dig_yieldpoint_reading_information");
    public final static String dataLossMessage = AppContext
            .getResourceBundle().getString("dig_yieldpoint_data_loss_message");
    public final static String degreesCelsiusSign = AppContext
            .getResourceBundle().getString("dig_yieldpoint_degrees_celsius_sign");
    public final static String displacementUnitsMm = AppContext
            .getResourceBundle().getString("dig_yieldpoint_displacement_units_mm");
    public final static String displacementUnitsUm = AppContext
            .getResourceBundle().getString("dig_yieldpoint_displacement_units_um");
    public final static String frequencyUnits = AppContext
            .getResourceBundle().getString("dig_yieldpoint_frequency_units");
    public final static String pressureUnits = AppContext
            .getResourceBundle().getString("dig_yieldpoint_pressure_units");
    public final static String microstrainUnits = AppContext
            .getResourceBundle().getString("dig_yieldpoint_microstrain_units");
    public final static String potentiometerBit = AppContext
            .getResourceBundle().getString("dig_yieldpoint_potentiometer_bit");
    public final static String potentiometerUnits = AppContext
            .getResourceBundle().getString("dig_yieldpoint_potentiometer_units");

    static final public String notApplied = AppContext
            .getResourceBundle().getString("dig_yieldpoint_not_applied");


    public static final int maxSensors = 15;
    public ArrayList<YieldSample> sensorsList;
    public int numDecimalsChannel;
    public int numSensors;
    public String productName;
    public long serialNumber;
    /**
     * Kept so getReading can fetch the frame's error code when there are no readings; transient
     * leaves it out of Java serialization.
     */
    public transient OutDigYieldpointReadingMessage yieldpointFrame;

    public DigYieldpointMessage(){
    }

    /**
     * Only the first response in the list is used, and its subtype frame must be an
     * OutDigYieldpointReadingMessage or the cast throws. An empty list throws
     * IndexOutOfBoundsException from get(0).
     */
    public DigYieldpointMessage(List<DigFrameReadingMessage> responses){
        if (responses != null) {
            this.yieldpointFrame = (OutDigYieldpointReadingMessage) responses.get(0).subtypeFrameMessage;
            numSensors = this.yieldpointFrame.readings.size();
            // With zero readings, numDecimalsChannel, serialNumber and productName keep their
            // defaults (0, 0 and null). getReading then treats the message as a gateway error.
            if (numSensors != 0) {
                this.numDecimalsChannel = yieldpointFrame.numDecimalsChannel;
                this.serialNumber = yieldpointFrame.sensorSerialNumber;
                this.productName = this.yieldpointFrame.product.name;
            }
            // The reference is shared with the frame, not copied, so later changes to the frame's
            // readings list show up here too.
            this.sensorsList= this.yieldpointFrame.readings;
        }
    }

    /**
     * Leaves every field at its default, just as the no-argument constructor does.
     */
    public DigYieldpointMessage(int ignored){
    }

    public static String getSerialNumberData(long serialNumber){
        return String.valueOf(serialNumber);
    }

    /**
     * The raw value is shifted by numDecimals places. For example, 12345 with 2 decimals becomes
     * 123.45 and is formatted to 2 decimals.
     */
    public static String getChannelData(long channelData, int numDecimals){
        return UnitFormatter.formatDecimalsValue(channelData / Math.pow(10, numDecimals), numDecimals);
    }

    /**
     * Temperature arrives in tenths of a degree, so 235 is formatted as 23.5.
     */
    public static String getTemperatureData(double temperature) {
        return UnitFormatter.formatDecimalsValue(temperature / 10, 1);
    }

    /**
     * Uses this instance's numDecimalsChannel, so it only scales correctly after the constructor
     * has copied that value from a frame with readings.
     */
    public final String getChannelDataWithUnits(long channelData, String units){
        return UnitFormatter.printValueWithUnit(channelData / Math.pow(10, numDecimalsChannel), numDecimalsChannel, " " + units);
    }

    /**
     * Dividing by 10.0 rather than 10 keeps the tenths. Integer division would turn 235 into 23.
     */
    public final String getTemperatureDataWithUnits(int temperature){
        return UnitFormatter.printValueWithUnit(temperature / 10.0, 1, " " + degreesCelsiusSign);
    }


    public final int getNumDecimalsChannel(){ return numDecimalsChannel; }

    @Override
    public final List<ChannelReading> getReading() {
        List<ChannelReading> dataSet = new ArrayList<>();
        // The counter starts at 1 and is handed to ChannelReadingList as a mutable counter.
        AtomicInteger yp_counter = new AtomicInteger(1);

        // No sensors means the frame reports a gateway error. Its code is mapped to a
        // GeneralError, whose text becomes the title of the only entry returned.
        if (numSensors == 0){
            int gatewayError = yieldpointFrame.errorCode;
            GeneralError errorType = GeneralError.getGeneralErrorTypeWithCode(gatewayError);
            String dataframeTitle = errorType.generalError;
            GatewayReadingList gatewayReadings = new GatewayReadingList(this, errorType);
            ChannelReading channelReading = new ChannelReading(dataframeTitle,gatewayReadings);
            dataSet.add(channelReading);
        }else{
            // The summary entry is always added before the sensor data, so consumers see node info
            // first.
            NodeSummaryReadingList nodeSummaryReadingList = new NodeSummaryReadingList(this);
            ChannelReading summaryReading = new ChannelReading(sensorInfoLabel,nodeSummaryReadingList);
            dataSet.add(summaryReading);

            // Multiple ChannelReadingList
            ChannelReadingList channelReadings = new ChannelReadingList(this, yp_counter);
            ChannelReading yp_readings = new ChannelReading(sensorDataLabel, channelReadings);
            dataSet.add(yp_readings);
        }
        return dataSet;
    }

    public final List<YieldSample> getSensorsList() {
        return sensorsList;
    }

    @Override
    public final int getTotalSensors() {
        // Counts the shared readings list rather than returning numSensors.
        return sensorsList.size();
    }

    public final OutDigYieldpointReadingMessage getYieldpointFrame() {
        return yieldpointFrame;
    }



}
