/*
 * Wraps the specific error text for the measurand frame's general error code in one entry with an
 * empty label.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class GeneralErrorReadingList extends ArrayList<LabeledValue> {

    public GeneralErrorReadingList(final DigMeasurandReadingMessage measurandReadingMessage) {
        add(new LabeledValue("", GeneralError.getGeneralErrorTypeWithCode(measurandReadingMessage.measurandFrame.generalErrorCode).specificError));
    }
}
