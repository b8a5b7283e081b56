/*
 * Assembles legacy sisgeo sensor readings from a list of fragmented frame messages and exposes
 * them as labeled display rows. The list constructor streams every non-null subtype frame, in list
 * order, through accumulate, which appends its sensors to sensorsList and adds its frame sensor
 * count. After that, totalSensors is replaced by the collected list size. getReading then emits
 * one row per sensor, each backed by a SensorReadingList at that sensor's position. Static helpers
 * format axis values with four decimals and temperatures with one, returning errorLabel for null.
 */
package app.meldador;

import readings.ChannelReading;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.reading.SensorReading;
import app.util.AppContext;
import util.UnitFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DigSisgeoLegacyReadings extends ReadingsBase {

    static final Logger LOGGER = LoggerFactory.getLogger(DigSisgeoLegacyReadings.class);

    static final String sisgeoLegacySensorLabel = AppContext.getResourceBundle().getString("dig_sisgeo_legacy_sensor");
    static final String temperatureLabel = AppContext.getResourceBundle().getString("dig_sisgeo_legacy_temperature");
    static final String axisALabel = AppContext.getResourceBundle().getString("dig_sisgeo_legacy_axis_a");
    static final String axisBLabel = AppContext.getResourceBundle().getString("dig_sisgeo_legacy_axis_b");
    private static final String degreesCelsiusLabel = AppContext.getResourceBundle().getString("dig_sisgeo_legacy_degrees_celsius");
    private static final String degreesLabel = AppContext.getResourceBundle().getString("dig_sisgeo_legacy_degrees");
    private static final String errorLabel = AppContext.getResourceBundle().getString("dig_sisgeo_legacy_error");
        
    public ArrayList<SensorReading> sensorsList;
    private int totalSensors;
            
    /**
     * A null axis value is shown as errorLabel; any other value keeps four decimals.
     */
    public static String getAxeData(Double axeData) {
        return axeData != null ? UnitFormatter.formatDecimalsValue(axeData, 4) : errorLabel;         
    }
 
    public static String getAxeDataWithUnit(Double axeData) {
        return axeData != null ? UnitFormatter.printValueWithUnit(axeData, 4, " " + degreesLabel) : errorLabel;
    } 
 
    public static String getTemperatureData(Double temperatureData) {                
        return temperatureData != null ? UnitFormatter.formatDecimalsValue(temperatureData, 1) : errorLabel;                
    } 
            
    /**
     * Returns false only for the exact value -524288.0; isValidTemp does the same for -1024.0.
     */
    public static boolean isValidReading(double reading) {
        return reading != -524288.0;
    }
    
    public static boolean isValidTemp(double temperatur) {
        return temperatur != -1024.0;
    }
    
    private static DigFrame toPicoResponse(DigFrame frame) {
        // PicoResponse was this frame type under another name.
        return frame;
    }

    /**
     * Sums the per-frame sensor counts; the constructor later overwrites this sum with the list
     * size.
     */
    private void accumulate (DigFrame responce) {
        this.totalSensors += responce.getFrameNumSensors();    
        this.sensorsList.addAll(responce.getSensorList());
    }
    
    public DigSisgeoLegacyReadings() {
        
    }
    
    public DigSisgeoLegacyReadings (List<DigFrameReadingMessage> picoResponse) {
        // A null list skips decoding, leaving sensorsList null and totalSensors 0.
        if (picoResponse != null) {
            getSubtypeData(picoResponse);
            // Replacing the summed frame counts with the list size keeps getReading's bound equal
            // to the number of sensors actually held.
            this.totalSensors = this.sensorsList.size();
        }
    }
        
    private void getSubtypeData(List<DigFrameReadingMessage> picoresResponseList) { 

        this.sensorsList = new ArrayList();
        
        picoresResponseList.stream()
                .map((o) -> o.getSubtypeFrameMessage())
                .filter((subType) -> (subType != null))
                .map(DigSisgeoLegacyReadings::toPicoResponse)
                .forEachOrdered(this::accumulate);
    }
    
    @Override
    public final List<ChannelReading> getReading() {
        
        ArrayList<ChannelReading> readings = new ArrayList<>();
        AtomicInteger sensorNumber = new AtomicInteger(1);    
        AtomicInteger listPosition = new AtomicInteger(0);
        
        // The inner loop emits every row on the first outer pass, since it advances listPosition
        // up to totalSensors, so later outer passes add nothing. For totalSensors 2 the rows are
        // labels 1 and 2 at positions 0 and 1.
        if (totalSensors != 0 ) { 
            for (int i = 0; i < totalSensors; i++) {
                int position = listPosition.get();
                while (listPosition.get() < totalSensors) {
                    readings.add(new ChannelReading(sisgeoLegacySensorLabel + " " + sensorNumber.getAndIncrement(),
                        new SensorReadingList(this, listPosition)));
                    listPosition.getAndIncrement();
                }
            }
        } 
        return readings;
    }
            
    public final List<SensorReading> getSensorsList() {
        return sensorsList;
    }
      
    public final String getTemperatureDataWithUnits(Double temperatureData) {                
        return temperatureData != null ? UnitFormatter.printValueWithUnit(temperatureData, 1, " " + degreesCelsiusLabel) : errorLabel;                
    } 

    @Override
    public final int getTotalSensors() {
        return totalSensors;
    }
}
