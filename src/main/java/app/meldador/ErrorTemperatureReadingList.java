package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

/**
 * Subclass list of readings when there is scanning error and the frame includes temperature value.
 */
public final class ErrorTemperatureReadingList extends ArrayList
{

    /**
     * Holds two entries in order: the general error text, then the localized temperature with
     * units. ErrorReadingList2 holds only the first.
     */
    public ErrorTemperatureReadingList(Inc360Message message)
    {
        // Error
        LabeledValue errorReportedLabel = new LabeledValue(
                Inc360Message.errorReportedLabel,
                message.getErrorCode().generalError);
        add(errorReportedLabel);

        // Temperature
        LabeledValue temperatureReadingLabel = new LabeledValue(
                Inc360Message.temperatureLabel,
                message.getLocalizedTemperatureWithUnits());
        add(temperatureReadingLabel);
    }
}
