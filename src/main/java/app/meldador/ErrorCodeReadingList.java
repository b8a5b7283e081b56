/*
 * Wraps the payload's general error text, under the shared error-code label, as a one-entry
 * reading list.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class ErrorCodeReadingList extends ArrayList<LabeledValue> {

    public ErrorCodeReadingList(ReadingPayload l) {

        super();
        add(new LabeledValue(ReadingPayload.errorCodeLabel, l.getErrorCode().getGeneralError()));

    }
}
