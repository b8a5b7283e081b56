/*
 * Collects sensor records from the subtype frames of several reading messages, sorts them by name
 * and turns each one into a numbered channel of labeled values. For a sensor in error, that is a
 * single error row. Otherwise it is the serial number, the calibration state and one row per
 * anchor delta in millimetres. A sensor whose delta equals the invalid marker shows the error
 * label in place of a value.
 */
package app.meldador;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.source.SourceRef;
import readings.ChannelReading;
import readings.LabeledValue;
import app.util.AppContext;
import util.UnitFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

public class MdtSensorReadings extends ReadingsBase {

    public static final Logger log = LoggerFactory.getLogger(MdtSensorReadings.class);

    public static final String sensorLabel = AppContext.getResourceBundle().getString("dig_mdt_sensor");
    public static final String serialNumberLabel = AppContext.getResourceBundle().getString("dig_mdt_serial_number");
    public static final String anchorLabel = AppContext.getResourceBundle().getString("dig_mdt_anchor");
    public static final String mmUnitLabel = AppContext.getResourceBundle().getString("dig_mdt_mm_unit");
    public static final String errorLabel = AppContext.getResourceBundle().getString("dig_mdt_error");
    public static final String notSetLabel = AppContext.getResourceBundle().getString("dig_ir_not_set");
    public static final String setLabel = AppContext.getResourceBundle().getString("dig_ir_set");
    public static final String calibrationLabel = AppContext.getResourceBundle().getString("dig_calibration");
    /**
     * Deltas are shown with decimals - 3 = 3 places after conversion to millimetres.
     */
    public static final int decimals = 6;
    /**
     * Stays null when the object comes from the no-argument constructor or an empty list;
     * getReading and getSensorsList need it set.
     */
    public List<SourceRef> sensors;
    public int totalSensors;

    public MdtSensorReadings() {}

    public MdtSensorReadings(List<DigFrameReadingMessage> digResponseList) {
        // An empty input skips loading, leaving sensors null and totalSensors 0.
        if (!digResponseList.isEmpty()) {
            getSubtypeData(digResponseList);
        }
    }

    /**
     * Load sensors readings
     *
     * @param digResponseList mdt response list
     */
    private void getSubtypeData(List<DigFrameReadingMessage> digResponseList) {

        sensors = new ArrayList<>();
        List<List<SourceRef>> sensorLists = new ArrayList<>();
        // Messages without a subtype frame are skipped; each remaining frame is cast to
        // VWResponse, so any other frame type throws ClassCastException.
        digResponseList.stream().map(DigFrameReadingMessage::getSubtypeFrameMessage)
                .filter(Objects::nonNull)
                .map(MdtSensorReadings::castToVWResponse)
                .forEachOrdered(response -> sensorLists.add(response.sensors));

        // Flattens the per-frame lists in frame order into one list.
        sensors = sensorLists.stream()
                .flatMap(Collection::stream)
                .collect(Collectors.toList());

        totalSensors = sensors.size();
        // Sorting by name sets the sensor numbers in getReading; List sorting is stable, so
        // sensors with equal names keep their frame order.
        Collections.sort(sensors, Comparator.comparing(SourceRef::getName));
    }

    private static VWResponse castToVWResponse(DigFrame frame) {
        return (VWResponse) frame;
    }

    /**
     * Get sensor readings
     *
     * @return sensor's data list
     */
    @Override
    public final List<ChannelReading> getReading() {

        List<ChannelReading> aux = new ArrayList<>();
        // Numbers every sensor from 1, sensors in error included, so the third sensor after
        // sorting is labeled sensorLabel followed by 3.
        AtomicInteger sensorCounter = new AtomicInteger(1);
        for (int i = 0; i < sensors.size(); i++) {
            // Anchor numbering restarts at 1 for each sensor.
            AtomicInteger auxCounter = new AtomicInteger(1);
            List<LabeledValue> data = new ArrayList<>();
            String channel;

            if (sensors.get(i).isError()) {
                data.add(new LabeledValue("", errorLabel));
                channel = sensorLabel + " " + sensorCounter.get();
            } else {
                data.add(new LabeledValue(serialNumberLabel, sensors.get(i).getSerialNumber()));
                final String isCalibrated = sensors.get(i).isCalibrated() ? setLabel : notSetLabel;
                data.add(new LabeledValue(calibrationLabel, isCalibrated));

                // One row per anchor delta, in the anchor list's order.
                sensors.get(i).getAnchorList().forEach(s -> addReading(data, auxCounter, s));

                channel = sensorLabel + " " + sensorCounter.get();
            }
            aux.add(new ChannelReading(channel, data));
            sensorCounter.getAndIncrement();
        }

        return aux;
    }

    /**
     * Add a reading
     *
     * @param reading list the reading is added to
     * @param anchor  anchor counter
     * @param delta   anchor delta
     */
    private void addReading(List<LabeledValue> reading, AtomicInteger anchor, int delta) {
        reading.add(new LabeledValue(anchorLabel + " " + anchor.getAndIncrement(), getDeltaDataWithUnits(delta)));
    }

    /**
     * Returns string with anchor (delta) data formatted
     *
     * @param delta anchor
     * @return anchor data described in millimiters
     */
    public final String getDeltaDataWithUnits(int delta) {
        // The delta is in thousandths of a millimetre: 12345 becomes 12.345 followed by the mm
        // unit label, and the invalid marker gives the error label.
        return MdtSensorReadings.isValidDelta(delta) ? UnitFormatter.printValueWithUnit(delta / 1000.0, decimals - 3, " " + mmUnitLabel) : errorLabel;
    }

    /**
     * Returns string with anchor (delta) data formatted
     *
     * @param delta as int
     * @return anchor data described in millimiters
     */
    public static String getDeltaData(int delta) {
        // Same conversion and check as getDeltaDataWithUnits, but with no unit appended.
        return MdtSensorReadings.isValidDelta(delta) ? UnitFormatter.formatDecimalsValue(delta / 1000.0, decimals - 3) : errorLabel;
    }

    /**
     * Checks if anchor delta is valid
     *
     * @param delta anchor
     * @return true if valid, false otherwise
     */
    public static boolean isValidDelta(double delta) {
        // (1 << 20) * -1 is -1048576; only that exact value counts as invalid.
        return delta != ((1 << 20) * (-1));
    }


    /**
     * Returns list of sensors
     *
     * @return sensor's data list
     */
    public final List<SourceRef> getSensorsList() {
        return sensors;
    }

    /**
     * @return total number of sensors
     */
    @Override
    public final int getTotalSensors() {
        return totalSensors;
    }
}
