/*
 * Holds labeled values; both constructors leave the list empty.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class AnalogReadingList extends ArrayList<LabeledValue> {

    public AnalogReadingList(final OutSipiReadingMessage out) {
    }

    public AnalogReadingList() {
    }
}
