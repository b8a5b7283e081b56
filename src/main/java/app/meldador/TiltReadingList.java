package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class TiltReadingList extends ArrayList<LabeledValue> {

    public TiltReadingList(TiltReading tiltReading) {

        // Axis readings come first and temperature is appended last.
        this.addAll(tiltReading.getAxisReadings());
        this.add(new LabeledValue(TiltReading.temperatureLabel,
                tiltReading.getLocalizedTiltTemperatureWithUnits()));
    }

}
