/*
 * Builds a one-row list that pairs the pressure label with the VW reading's pressure formatted
 * with units.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class PressureRowList extends ArrayList<LabeledValue> {

    public PressureRowList(VWReadingMessage vw) {
        super();
        add(new LabeledValue(VWReadingMessage.pressureLabel, vw.getPressureWithUnits()));
    }

}
