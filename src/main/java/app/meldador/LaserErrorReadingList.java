/*
 * Builds a one-entry reading list that pairs the static error label with the description of the
 * reading's laser error code.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class LaserErrorReadingList extends ArrayList<LabeledValue> {

    public LaserErrorReadingList(LaserTil90Reading l) {

        super();
        add(new LabeledValue(LaserTil90Reading.errorLabel, l.getLaserErrorCode().description));

    }
}
