package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class LinkCheckReadingList extends ArrayList<LabeledValue> {

    /**
     * Always exactly three entries: the top module's serial number, current and voltage. A null
     * sample throws NullPointerException.
     */
    public LinkCheckReadingList(DigMeasurandReadingMessage dig) {
        add(new LabeledValue(dig.saaTopSerialNumber.label, dig.saaTopSerialNumber.value));
        add(new LabeledValue(dig.saaTopCurrent.label, dig.saaTopCurrent.value));
        add(new LabeledValue(dig.saaTopVoltage.label, dig.saaTopVoltage.value));
    }
}
