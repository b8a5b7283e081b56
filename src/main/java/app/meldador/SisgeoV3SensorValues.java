package app.meldador;

import od.SisgeoV3SensorData;
import readings.LabeledValue;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The values of the sensor at index i of a Sisgeo V3 group: temperature, then each channel scaled
 * by the decimals of the chain's physical unit, or the error text when invalid.
 */
public final class SisgeoV3SensorValues extends ArrayList<LabeledValue> {

    public SisgeoV3SensorValues(SisgeoV3ReadingGroup group, AtomicInteger i) {
        SisgeoV3SensorData sensor = group.getSensorsList().get(i.get());
        double temperature = SisgeoV3ReadingGroup.isValidTemp(sensor.temperature) ? sensor.temperature / 10d : sensor.temperature;
        add(new LabeledValue(SisgeoV3ReadingGroup.TEMPERATURE, group.getTemperatureDataWithUnits(temperature)));
        int decimals = PhysicalUnit.getSisgeoV3PhysicalUnitWithDecimalsByCode(group.getSisgeoV3Frame().unitCode).decimals;
        for (int c = 0; c < sensor.channels.size(); c++) {
            double value = sensor.channels.get(c);
            String text = SisgeoV3ReadingGroup.isValidReading(value)
                    ? SisgeoV3ReadingGroup.getChannelData(value / Math.pow(10, decimals)) + " " + group.getPhysicalUnit()
                    : SisgeoV3ReadingGroup.ERROR_VALUE;
            add(new LabeledValue(SisgeoV3ReadingGroup.CHANNEL_INFORMATION + " " + (c + 1), text));
        }
    }
}
