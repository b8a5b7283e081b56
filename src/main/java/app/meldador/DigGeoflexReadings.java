/*
 * Assembles the sensor readings of a geoflex chain from a list of fragmented frame messages and
 * turns them into display rows. The list constructor takes the general error code from the first
 * message. It then streams every non-null subtype frame, in order, through accumulate, which
 * appends that frame's sensors to sensorsList and records the chain total. getReading builds one
 * labeled row per collected sensor, or a single general-error row when no sensor was collected.
 * Static helpers scale raw axis values by 100 and temperatures by 10 for display, and turn
 * excluded codes into empty text or error messages.
 */
package app.meldador;

import readings.ChannelReading;
import app.geoflex.GeoflexSensorReading;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.util.AppContext;
import util.UnitFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DigGeoflexReadings extends ReadingsBase {
    
    static final Logger LOGGER = LoggerFactory.getLogger(DigGeoflexReadings.class);
    
    private static final String sensorLabel = AppContext.getResourceBundle().getString("dig_geoflex_sensor");
    private static final String errorLabel = AppContext.getResourceBundle().getString("dig_geoflex_error");
    static final String temperatureLabel = AppContext.getResourceBundle().getString("dig_geoflex_temperature");
    static final String xAxisLabel = AppContext.getResourceBundle().getString("dig_geoflex_x_axis");
    static final String yAxisLabel = AppContext.getResourceBundle().getString("dig_geoflex_y_axis");
    static final String zAxisLabel = AppContext.getResourceBundle().getString("dig_geoflex_z_axis");
    private static final String degreesCelsiusLabel = AppContext.getResourceBundle().getString("dig_geoflex_degrees_celsius");
    private static final String unitMmMLabel = AppContext.getResourceBundle().getString("dig_geoflex_unit_mm_m");
    
    /**
     * Holds the sensors of all frames in arrival order; it stays null unless a non-empty list
     * reaches the constructor, and getReading reads its size.
     */
    public ArrayList<GeoflexSensorReading> sensorsList;
    /**
     * Holds the chain total as reported by the last accumulated frame; it is not recomputed from
     * sensorsList.
     */
    public int totalSensors;
    private int generalErrorCode;
    
    public DigGeoflexReadings() {
        
    }
    
    public DigGeoflexReadings(List<DigFrameReadingMessage> picoResponse) {
        // An empty list skips decoding, leaving sensorsList null and both counters at 0.
        if (!picoResponse.isEmpty()) {
            getSubtypeData(picoResponse);
        }
    }
    
    /**
     * A null or excluded reading gives an empty string; otherwise hundredths become units, so
     * 12345 gives 123.45 formatted to two decimals.
     */
    public static String getChannelData(Integer reading) {
        String channel = "";
        if (reading != null && isValidReading(reading)) {
            double channelInDouble = (double) reading / 100.0;
            channel = UnitFormatter.formatDecimalsValue(channelInDouble, 2);
        }
        return channel;
    }

    /**
     * Temperatures arrive in tenths, so 235 becomes 23.5 with one decimal, while -1024 yields an
     * empty string.
     */
    public static String getTemperatureData(int temperatureData) {
        return isValidTemp(temperatureData)
                ? UnitFormatter.formatDecimalsValue((double) temperatureData / 10.0, 1)
                : "";
    }
    
    public static boolean hasGeoflexChainError (int size) {
        return size == 0; // empty chain
    }
        
    /**
     * Rejects a fixed set of codes; getChannelDataWithUnits shows these as error messages looked
     * up by code instead of as values.
     */
    private static boolean isValidReading(int channel) {
        return channel != 100099 &&
               channel != 100001 && 
               channel != 100002 &&
               channel != 100003 &&
               channel != 100004 &&
               channel != 100005 &&
               channel != 100006;
    }
    
    private static boolean isValidTemp(int temperature) {
        return temperature != -1024;
    }
    
    private static OutReadingDigGeoflexMessage toGeoflexMessage(DigFrame frame) {
        return (OutReadingDigGeoflexMessage) frame;
    }
    
    /**
     * Because forEachOrdered calls this once per frame in list order, sensors are appended in
     * frame order and the last frame's total wins.
     */
    private void accumulate(OutReadingDigGeoflexMessage frame) {
        // Every frame carries the total number of sensors of the chain
        this.totalSensors = frame.getTotalNumSensors(); 
        this.sensorsList.addAll(frame.getSensorList());
    }

    public final String getChannelDataWithUnits(int reading) {
        return isValidReading(reading)
                ? UnitFormatter.printValueWithUnit(
                        (double) reading / 100.0,
                        2,
                        " " + unitMmMLabel)
                : GeoflexReadingError.getGeoflexReadingErrorWithCode(reading).getErrorMessage();
    }
    
    @Override
    public final List<ChannelReading> getReading() {
        
        ArrayList<ChannelReading> readings = new ArrayList<>();
        AtomicInteger sensorNumber = new AtomicInteger(1);
        AtomicInteger listPosition = new AtomicInteger(0);
        
        // With no sensors collected, one row carries the general error looked up from
        // generalErrorCode.
        if (hasGeoflexChainError(this.sensorsList.size())) {

            GeoflexGeneralError generalError = GeoflexGeneralError.getGeoflexGeneralErrorWithCode(this.generalErrorCode);
            
            ChannelReading errorReading = new ChannelReading(
                generalError.getGeneralError(),
                new EmptyLabelReadingItems(this, generalError));

            readings.add(errorReading);
            
        } else {
            // Row labels count from 1 while list positions count from 0, so three sensors give
            // labels 1, 2 and 3 bound to positions 0, 1 and 2; each DigChannelReadingItems
            // receives the shared listPosition counter before it is advanced.
            for (int i = 0; i < this.sensorsList.size(); i++) {
                ChannelReading reading = new ChannelReading(sensorLabel + " " + sensorNumber.get(),
                        new DigChannelReadingItems(this, listPosition));
                readings.add(reading);
                sensorNumber.getAndIncrement();
                listPosition.getAndIncrement();
            }
        }
        return readings;
    }
    
    public final List<GeoflexSensorReading> getSensorsList() {
        return sensorsList;
    }

    /**
     * Unlike getTemperatureData, -1024 yields errorLabel here rather than an empty string.
     */
    public final String getTemperatureDataWithUnits(int temperatureData) {
        return isValidTemp(temperatureData)
                ? UnitFormatter.printValueWithUnit((double) temperatureData / 10.0, 1, " " + degreesCelsiusLabel)
                : errorLabel;
    }
    
    @Override
    public final int getTotalSensors() {
        return totalSensors;
    }
       
    private void getSubtypeData(List<DigFrameReadingMessage> picoResponseList) {

        this.sensorsList = new ArrayList();
        
        OutReadingDigGeoflexMessage subType = (OutReadingDigGeoflexMessage) picoResponseList.get(0).getSubtypeFrameMessage();
        // Only the first message supplies the general error code; a null code keeps the current
        // value, which is 0 on a fresh object.
        this.generalErrorCode = subType.getGeneralErrorCode() == null  ? generalErrorCode : subType.getGeneralErrorCode();

        picoResponseList.stream()
            .map((picoResponseData) -> picoResponseData.getSubtypeFrameMessage())
            .filter(subRet -> (subRet != null))
            .map(DigGeoflexReadings::toGeoflexMessage)
            .forEachOrdered(this::accumulate);
    }
}
