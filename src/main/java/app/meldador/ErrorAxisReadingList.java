package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

/**
 * Subclass list of readings when there is scanning error and the frame includes axis values.
 */
public final class ErrorAxisReadingList extends ArrayList
{

    /**
     * Holds the general error text of the message's error code, then the axis readings.
     */
    public ErrorAxisReadingList(Inc360Message message)
    {
        // Error
        add(new LabeledValue(Inc360Message.errorReportedLabel, message.getErrorCode().generalError));

        // Axes
        addAll(message.getAxisReadings());
    }
}
