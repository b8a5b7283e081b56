/*
 * An always-empty list of labeled values. The reading passed to the first constructor is not used.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

@SuppressWarnings("serial")
public final class EmptyReadingItems extends ArrayList<LabeledValue> {

    public EmptyReadingItems(OutReadingVoltMessage reading) {
        super();
    }

    public EmptyReadingItems() {
    }
}
