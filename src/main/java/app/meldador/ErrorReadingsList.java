/*
 * Builds a two-entry raw list: first the payload's error-code message, then its localized
 * temperature with units, each under the shared ReadingPayload label.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class ErrorReadingsList extends ArrayList {
    
    public ErrorReadingsList(ReadingPayload readingPayload) {
        super();
            
        this.add(new LabeledValue(
            ReadingPayload.errorCodeLabel,
              readingPayload.getErrorCode().getErrorMessage()));

        this.add(new LabeledValue(
            ReadingPayload.temperatureLabel,
              readingPayload.getLocalizedTemperatureWithUnits()));
    }
}
