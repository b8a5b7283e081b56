package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

/**
 * Tilt error first, then the axis items.
 */
@SuppressWarnings("serial")
public final class TiltAxisReadingItems extends ArrayList<LabeledValue> {

    public TiltAxisReadingItems(TiltReadingMessage tiltReading) {
        super();

        add(new LabeledValue(TiltReadingMessage.TILT_ERROR_LABEL,
                tiltReading.getTiltErrorCode().description));

        addAll(tiltReading.getAxisReadings());
    }
}
