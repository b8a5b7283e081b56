/*
 * Flattens a yieldpoint message's sensors into labeled values: each sensor may add a temperature
 * entry, then one channel entry per reading. The caller-supplied counter numbers the channel
 * labels and is advanced here, so lists built with the same counter keep counting on.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ChannelReadingList extends ArrayList<LabeledValue> {

    private final DigYieldpointMessage owner;

    private final AtomicInteger counter;

    public ChannelReadingList(final DigYieldpointMessage digYieldpoint, final AtomicInteger messageNodeCounter) {

        owner = digYieldpoint;
        counter = messageNodeCounter;
        for (int i = 0; i < owner.sensorsList.size(); i++) {

            if (owner.sensorsList.get(i).temperature != null) {

                // Temperature is added only when the sensor reports one.
                add(new LabeledValue(DigYieldpointMessage.temperatureLabel, owner.getTemperatureDataWithUnits(owner.sensorsList.get(i).temperature)));
            }

            for (int j = 0; j < owner.sensorsList.get(i).readings.size(); j++) {

                // getAndIncrement returns the value before advancing, so a counter starting at 1
                // labels channels 1, 2, 3 across all sensors; axis is indexed by j, so it needs at
                // least as many entries as readings.
                add(new LabeledValue(DigYieldpointMessage.channelLabel + " " + counter.getAndIncrement(), owner.getChannelDataWithUnits(owner.sensorsList.get(i).readings.get(j), owner.sensorsList.get(i).axis.get(j))));
            }
        }
    }
}
