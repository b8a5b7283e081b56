/*
 * Lists a reading's axis entries in the order the reading supplies them, then adds one localized
 * temperature entry, so temperature is always last.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

@SuppressWarnings("serial")
public final class AxisTemperatureReadingItems extends ArrayList<LabeledValue> {

    public AxisTemperatureReadingItems(ReadingPayload reading) {
        super();

        addAll(reading.getAxisReadings());

        add(new LabeledValue(ReadingPayload.temperatureLabel,
                reading.getLocalizedTemperatureWithUnits()));
    }
}
