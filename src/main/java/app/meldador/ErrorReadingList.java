package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class ErrorReadingList extends ArrayList<LabeledValue> {

    /**
     * Always holds exactly one entry, built from the static error label and value.
     */
    public ErrorReadingList(LaserReadingPayload l) {

        super();
        add(new LabeledValue(LaserReadingPayload.errorLabel, LaserReadingPayload.errorValue));

    }
}
