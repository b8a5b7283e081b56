/*
 * Three labeled entries for an Inc15 reading in a fixed order: axis A, axis B, then temperature.
 * Each value is already formatted with its units by the message.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

@SuppressWarnings("serial")
public final class Inc15AxisReadingItems extends ArrayList<LabeledValue> {

    public Inc15AxisReadingItems(Inc15ReadingMessage inc15ReadingMessage) {
        super();

        add(new LabeledValue(Inc15ReadingMessage.AXIS_A_LABEL,
                inc15ReadingMessage.getLocalizedAxisAWithUnits()));
        add(new LabeledValue(Inc15ReadingMessage.AXIS_B_LABEL,
                inc15ReadingMessage.getLocalizedAxisBWithUnits()));
        add(new LabeledValue(Inc15ReadingMessage.TEMPERATURE_LABEL,
                inc15ReadingMessage.getLocalizedTemperatureWithUnits()));
    }
}
