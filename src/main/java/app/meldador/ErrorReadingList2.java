package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

/**
 * Subclass list of readings when there is scanning error.
 */
public final class ErrorReadingList2 extends ArrayList
{

    /**
     * Holds a single entry: the general error text of the message's error code.
     */
    public ErrorReadingList2(Inc360Message message)
    {
        // Error
        LabeledValue errorReportedLabel = new LabeledValue(
                Inc360Message.errorReportedLabel,
                message.getErrorCode().generalError);
        add(errorReportedLabel);
    }
}
