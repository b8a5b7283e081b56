/*
 * Wraps one temperature entry, taken from a ChannelDataSource for its own channelIndex, as a
 * one-element label-value list.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class TemperatureReadingList extends ArrayList<LabeledValue> {
    public TemperatureReadingList(ChannelDataSource data) {
        add(new LabeledValue(ChannelDataSource.temperatureLabel, data.getTemperatureDataWithUnits(data.channelIndex)));

    }
}
