/*
 * Raw row list: the payload's general error text first, then its axis readings.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class ReadingList extends ArrayList {

    public ReadingList(ReadingPayload readingPayload) {
        add(new LabeledValue(ReadingPayload.errorCodeLabel, readingPayload.getErrorCode().generalError));
        addAll(readingPayload.getAxisReadings());
    }
}
