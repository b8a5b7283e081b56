/*
 * Builds a one-entry reading list from the laser reading class's static error label and static
 * error value.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class ErrorReadingList extends ArrayList<LabeledValue> {

    public ErrorReadingList(LaserTil90Reading l) {

        super();
        add(new LabeledValue(LaserTil90Reading.errorLabel, LaserTil90Reading.errorValue));

    }
}
