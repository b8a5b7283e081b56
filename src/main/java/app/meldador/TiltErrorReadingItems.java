/*
 * A single entry that holds only the tilt reading's general error, under the tilt error label.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

@SuppressWarnings("serial")
public final class TiltErrorReadingItems extends ArrayList<LabeledValue> {

    public TiltErrorReadingItems(LaserTil90Reading tiltReading) {
        super();

        add(new LabeledValue(LaserTil90Reading.TILT_ERROR_LABEL,
                tiltReading.getTiltErrorCode().generalError));
    }
}
