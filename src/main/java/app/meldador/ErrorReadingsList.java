package app.meldador;

import app.display.LabeledValue;

import java.util.ArrayList;

/**
 * Two rows: the message for the payload's error code, then its temperature with units.
 */
public final class ErrorReadingsList extends ArrayList {
    
    public ErrorReadingsList(ReadingPayload readingPayload) {
        super();
            
        this.add(new LabeledValue(
            ReadingPayload.errorLabel,
              readingPayload.getErrorCode().getErrorMessage()));

        this.add(new LabeledValue(
            ReadingPayload.temperatureLabel,
              readingPayload.getLocalizedTemperatureWithUnits()));
    }
}
