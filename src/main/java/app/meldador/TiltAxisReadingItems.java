/*
 * The error code entry comes first, followed by the tilt reading's axis entries in the order the
 * reading supplies them.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

@SuppressWarnings("serial")
public final class TiltAxisReadingItems extends ArrayList<LabeledValue> {

    public TiltAxisReadingItems(LaserTil90Reading tiltReading) {
        super();

        add(new LabeledValue(LaserTil90Reading.TILT_ERROR_LABEL,
                tiltReading.getTiltErrorCode().generalError));

        addAll(tiltReading.getAxisReadings());
    }
}
