/*
 * Flattens a tilt reading into labeled values, with all axis readings first and a single
 * temperature entry last.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class TiltReadingList extends ArrayList<LabeledValue> {

    public TiltReadingList(LaserTil90Reading tiltReading) {

        this.addAll(tiltReading.getAxisReadings());
        this.add(new LabeledValue(LaserTil90Reading.TILT_TEMPERATURE_LABEL,
                tiltReading.getLocalizedTiltTemperatureWithUnits()));
    }

}
