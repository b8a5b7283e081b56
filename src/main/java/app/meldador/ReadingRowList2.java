/*
 * Builds the display rows for the single sensor at the shared index in a parser's sensor list. The
 * index is only read here and never advanced, so the caller controls which sensor is shown.
 */
package app.meldador;

import channels.ChannelData;
import readings.LabeledValue;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReadingRowList2 extends ArrayList {

    public final MeasurandResponseParser parent;
    public final AtomicInteger index;

    public ReadingRowList2(MeasurandResponseParser parent, AtomicInteger index) {
        this.parent = parent;
        this.index = index;
        // A sensor with no channels gets one row with an empty label and the no-readings text, and
        // no temperature row.
        if (((ChannelData) parent.sensorsList.get(index.get())).channels.size() == 0) {
            add(new LabeledValue("", MeasurandResponseParser.noReadingsText));
            return;
        }
        add(new LabeledValue(MeasurandResponseParser.temperatureText,
                parent.getTemperatureDataWithUnits(((ChannelData) parent.sensorsList.get(index.get())).temperature)));
        // The loop runs to channelCount, not channels.size(), so channels must hold at least
        // channelCount entries.
        for (int i = 0; i < ((ChannelData) this.parent.sensorsList.get(this.index.get())).channelCount; i++) {
            // A null channel entry is shown as errorText under its 1-based channel label.
            if (((ChannelData) this.parent.sensorsList.get(this.index.get())).channels.get(i) == null) {
                add(new LabeledValue(MeasurandResponseParser.channelText + " " + (i + 1),
                        MeasurandResponseParser.errorText));
            } else {
                add(new LabeledValue(MeasurandResponseParser.channelText + " " + (i + 1),
                        MeasurandResponseParser.getChannelData(
                                (Double) ((ChannelData) this.parent.sensorsList.get(this.index.get())).channels.get(i))));
            }
        }
    }
}
