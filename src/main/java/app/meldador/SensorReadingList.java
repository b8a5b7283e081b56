/*
 * Builds the labeled values for one legacy sensor, chosen by the current value of the given
 * counter: a formatted temperature, the A axis, and the B axis only when that sensor has multiple
 * axes. The counter is only read, never advanced, so the caller must move it between calls.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class SensorReadingList extends ArrayList<LabeledValue> {

    public SensorReadingList(DigSisgeoLegacyReadings l, AtomicInteger j) {
        super();

        // Every lookup rereads the counter, so it must not change while this constructor runs, and
        // its value must be a valid index into sensorsList.
        add(new LabeledValue(DigSisgeoLegacyReadings.temperatureLabel, l.getTemperatureDataWithUnits(l.sensorsList.get(j.get()).temperature)));
        add(new LabeledValue(DigSisgeoLegacyReadings.axisALabel, DigSisgeoLegacyReadings.getAxeDataWithUnit(l.sensorsList.get(j.get()).aAxis)));

        // Single-axis sensors produce two entries and multi-axis sensors produce three.
        if (l.sensorsList.get(j.get()).multipleAxes)
            add(new LabeledValue(DigSisgeoLegacyReadings.axisBLabel, DigSisgeoLegacyReadings.getAxeDataWithUnit(l.sensorsList.get(j.get()).bAxis)));
    }
}
