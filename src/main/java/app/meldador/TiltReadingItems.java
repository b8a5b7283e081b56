package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

/**
 * Tilt error first, then temperature.
 */
@SuppressWarnings("serial")
public final class TiltReadingItems extends ArrayList<LabeledValue> {

    public TiltReadingItems(TiltReadingMessage tiltReading) {
        super();

        add(new LabeledValue(TiltReadingMessage.TILT_ERROR_LABEL,
                tiltReading.getTiltErrorCode().description));
        add(new LabeledValue(TiltReadingMessage.TILT_TEMPERATURE_LABEL,
                tiltReading.getLocalizedTiltTemperatureWithUnits()));
    }
}
