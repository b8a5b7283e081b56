/*
 * Builds a one-cell row whose value, under an empty label, is the channel label at
 * channelLabels.get(row)[col]; row and col are only read, never advanced.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReadingLabelRowList extends ArrayList<LabeledValue> {

    public ReadingLabelRowList(DigMeasurandReadingMessage table, AtomicInteger row, AtomicInteger col) {
        super();
        // add the labels
        add(new LabeledValue("", table.channelLabels.get(row.get())[col.get()]));
    }

}
