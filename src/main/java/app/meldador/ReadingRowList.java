package app.meldador;

import readings.LabeledValue;
import app.sample.LpAxisSample;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReadingRowList extends ArrayList<LabeledValue> {

    /**
     * Builds one display row. Only the cell at row 0, column 0 gets the first segment's serial
     * number, and only when channelFlags.get(0)[0] is set.
     */
    public ReadingRowList(DigMeasurandReadingMessage table, AtomicInteger row, AtomicInteger col) {
        super();
        // add the first segment's serial number in the first column
        if (row.get() == 0 && col.get() == 0 && table.channelFlags.get(col.get())[col.get()]) {
            LpAxisSample sample = table.firstSegmentSn;
            add(new LabeledValue(sample.label, sample.value));
        }
        // add segments data
        for (int i = 0; i < 4; i++) {
            // Every row gets exactly four segment values from segmentsData[col][row].
            add(new LabeledValue(table.segmentsData.get(col.get())[row.get()][i].label, table.segmentsData.get(col.get())[row.get()][i].value));
        }
    }

}
