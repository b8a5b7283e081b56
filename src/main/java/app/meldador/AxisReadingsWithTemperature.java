/*
 * Builds a label-value list from an Inc360Message frame: first every axis reading the frame
 * returns, then one temperature entry whose value carries localized units.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class AxisReadingsWithTemperature extends ArrayList<LabeledValue> {
    public AxisReadingsWithTemperature(Inc360Message frame) {
        this.addAll(frame.getAxisReadings());

        this.add(new LabeledValue(Inc360Message.temperatureLabel, frame.getLocalizedTemperatureWithUnits()));
    }
}
