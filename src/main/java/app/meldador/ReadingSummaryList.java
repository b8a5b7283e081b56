/*
 * Builds a one-entry raw list pairing the static ReadingSummary.label with ReadingSummary.value.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class ReadingSummaryList extends ArrayList {

    public ReadingSummaryList(ReadingSummary readingSummary) {
        super();
        
        this.add(new LabeledValue(
            ReadingSummary.label,
              ReadingSummary.value));
    }
}
