/*
 * Builds a one-row display list that pairs the shared error-code label with the description of the
 * laser reading's error code.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class LaserErrorRowList extends ArrayList<LabeledValue> {

    public LaserErrorRowList(LaserReading laser) {
        super();
        add(new LabeledValue(LaserReading.errorCodeLabel, laser.getLaserErrorCode().description));
    }

}
