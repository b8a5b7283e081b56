/*
 * Builds the labeled values for one sensor of a Geoflex reading, chosen by the current value of a
 * shared index. Temperature is always added first. X, Y and Z follow, each only when that axis
 * holds data, so the list has between one and four entries.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("serial")
public final class DigChannelReadingItems extends ArrayList<LabeledValue> {

    /**
     * The index is only read here and never advanced, so the caller moves it between sensors. An
     * index outside the sensor list makes List.get throw.
     */
    public DigChannelReadingItems(DigGeoflexReadings digGeoflexReadings, AtomicInteger channelIndex) {
        super();

        add(new LabeledValue(DigGeoflexReadings.temperatureLabel,
                digGeoflexReadings.getTemperatureDataWithUnits(digGeoflexReadings.sensorsList.get(channelIndex.get()).tempData)));
        // A null axis is skipped entirely rather than shown as an empty row.
        if ((digGeoflexReadings.sensorsList.get(channelIndex.get()).xAxisData) != null) {
            add(new LabeledValue(DigGeoflexReadings.xAxisLabel,
                    digGeoflexReadings.getChannelDataWithUnits(digGeoflexReadings.sensorsList.get(channelIndex.get()).xAxisData)));
        }
        if ((digGeoflexReadings.sensorsList.get(channelIndex.get()).yAxisData) != null) {
            add(new LabeledValue(DigGeoflexReadings.yAxisLabel,
                    digGeoflexReadings.getChannelDataWithUnits(digGeoflexReadings.sensorsList.get(channelIndex.get()).yAxisData)));
        }
        if ((digGeoflexReadings.sensorsList.get(channelIndex.get()).zAxisData) != null) {
            add(new LabeledValue(DigGeoflexReadings.zAxisLabel,
                    digGeoflexReadings.getChannelDataWithUnits(digGeoflexReadings.sensorsList.get(channelIndex.get()).zAxisData)));
        }
    }
}
