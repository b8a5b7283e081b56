/*
 * Combines the sensor records of several frame responses into one reading and formats them as
 * labelled channel rows. The list constructor pulls a frame out of each response, keeps the
 * non-null ones, casts them to DigGeosenseFrame, and keeps them in their original order. It adds
 * each frame's sensor count to totalSensors and flattens all the sensor lists into sensors.
 * getReading then builds one channel per sensor from the temperature and axis values, formatted
 * through the static unit labels loaded from the resource bundle.
 */
package app.meldador;

import app.message.ValueExtractor;
import readings.ChannelReading;
import readings.LabeledValue;
import sensors.SensorData;
import app.util.AppContext;
import util.UnitFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

public class DigGeosenseReading extends ReadingsBase {
    public static final org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger(DigGeosenseReading.class);
    public List<SensorData> sensors;
    public int totalSensors;

    public DigGeosenseReading() {
    }

    /**
     * With an empty list nothing is parsed: sensors stays null and totalSensors stays 0.
     */
    public DigGeosenseReading(List<DigFrameReadingMessage> responses) {
        super();
        if (!responses.isEmpty()) {
            getSubtypeData(responses);
        }
    }

    public DigGeosenseReading(int unused) {
    }

    public static final String errorText = AppContext.getResourceBundle().getString("dig_geosense_error");
    public static final String channelLabel = AppContext.getResourceBundle().getString("dig_geosense_channel");
    public static final String temperatureLabel = AppContext.getResourceBundle().getString("dig_geosense_temperature");
    public static final String axisALabel = AppContext.getResourceBundle().getString("dig_geosense_label_axis_a");
    public static final String axisBLabel = AppContext.getResourceBundle().getString("dig_geosense_label_axis_b");

    public static final String degreesUnit = AppContext.getResourceBundle().getString("dig_geosense_degrees");
    public static final String celsiusUnit = AppContext.getResourceBundle().getString("dig_geosense_degrees_celsius");

    private void getSubtypeData(List<DigFrameReadingMessage> responses) {
        sensors = new ArrayList<>();
        List<List<SensorData>> frames = new ArrayList<>();

        // forEachOrdered keeps frame order, so sensors follow frame order, then each frame's
        // record order.
        responses
                .stream()
                .map(new ValueExtractor(3))
                .filter(frame -> Objects.nonNull((DigFrame) frame))
                .map(new TypeCastFunction(DigGeosenseFrame.class, 0))
                .forEachOrdered(frame -> accumulateFrameData(frames, (DigGeosenseFrame) frame));
        // Each per-frame list is turned into a stream by ValueExtractor(4) and concatenated into
        // one flat list.
        sensors = (List) frames.stream()
                .flatMap(new ValueExtractor(4))
                .collect(Collectors.toList());
    }

    /**
     * -262144 is -2^18, the smallest value a 19-bit signed field can hold.
     */
    public static boolean isValidAxis(double value) {
        return value != -262144.0;
    }

    /**
     * -1024 is -2^10, the smallest value an 11-bit signed field can hold.
     */
    public static boolean isValidTemp(double value) {
        return value != -1024.0;
    }

    /**
     * Adds the frame's declared sensor count, not the size of its list, to the total.
     */
    private void accumulateFrameData(List<List<SensorData>> frames, DigGeosenseFrame frame) {
        this.totalSensors += frame.getFrameNumSensors();
        frames.add(frame.getSensorList());
    }

    /**
     * Scales the raw value by 1/10000 and prints it with 4 decimals, so 123456 becomes 12.3456
     * followed by a space and the degree unit. -262144 gives errorText instead.
     */
    public final String getAxisDataWithUnits(int axisData) {
        if (isValidAxis(axisData)) {
            return UnitFormatter.printValueWithUnit(axisData / 10000.0, 4, " " + degreesUnit);
        } else {
            return errorText;
        }
    }

    /**
     * Scales by 1/10, one decimal, so 235 becomes 23.5 with the Celsius unit. -1024 gives
     * errorText.
     */
    public final String getTemperatureDataWithUnits(int temperature) {
        if (isValidTemp(temperature)) {
            return UnitFormatter.printValueWithUnit(temperature / 10.0, 1, " " + celsiusUnit);

        } else {
            return errorText;
        }
    }

    @Override
    public final List<ChannelReading> getReading() {

        List<LabeledValue> rows;
        // index always equals i, and channelCounter is always index + 1, so channels are numbered
        // from 1.
        List<ChannelReading> channels = new ArrayList<ChannelReading>();
        AtomicInteger channelCounter = new AtomicInteger(1);
        AtomicInteger index = new AtomicInteger(0);

        for (int i = 0; i < sensors.size(); i++) {

            rows = new ArrayList<LabeledValue>();

            String temp = this.getTemperatureDataWithUnits(sensors.get(index.get()).temperature);
            rows.add(new LabeledValue(temperatureLabel, temp));

            String axisA = this.getAxisDataWithUnits(sensors.get(index.get()).axisA);
            rows.add(new LabeledValue(axisALabel, axisA));

            // A null axisB, from records whose flag bit was clear, leaves out the axis B row
            // entirely.
            if (sensors.get(index.get()).axisB != null) {

                String axisB = this.getAxisDataWithUnits(sensors.get(index.get()).axisB);
                rows.add(new LabeledValue(axisBLabel, axisB));
            }

            channels.add(new ChannelReading(channelLabel + " " + channelCounter.get(), rows));

            channelCounter.getAndIncrement();
            index.getAndIncrement();
        }

        return channels;
    }

    public final List<SensorData> getSensorsList() {
        return sensors;
    }

    @Override
    public final int getTotalSensors() {
        return this.totalSensors;
    }
}
