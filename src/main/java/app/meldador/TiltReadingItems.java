/*
 * Two entries for a tilt reading: its general error, then its temperature formatted with units by
 * the reading. No axis values are included.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

@SuppressWarnings("serial")
public final class TiltReadingItems extends ArrayList<LabeledValue> {

    public TiltReadingItems(LaserTil90Reading tiltReading) {
        super();

        add(new LabeledValue(LaserTil90Reading.TILT_ERROR_LABEL,
                tiltReading.getTiltErrorCode().generalError));
        add(new LabeledValue(LaserTil90Reading.TILT_TEMPERATURE_LABEL,
                tiltReading.getLocalizedTiltTemperatureWithUnits()));
    }
}
