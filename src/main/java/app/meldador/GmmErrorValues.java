package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

/**
 * The general error of a generic Modbus reading, from the code of the last parsed frame.
 */
public final class GmmErrorValues extends ArrayList<LabeledValue> {

    public GmmErrorValues(GmmReadingMessage message) {
        GeneralError error = GeneralError.getGeneralErrorTypeWithCode(ModbusSensorFrame.generalErrorCode);
        add(new LabeledValue(error.generalError, error.specificError));
    }
}
