package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class LaserErrorReadingList extends ArrayList<LabeledValue> {

    /**
     * One entry holding the laser error code's message under the error label.
     */
    public LaserErrorReadingList(LaserReadingPayload l) {

        super();
        add(new LabeledValue(LaserReadingPayload.errorLabel, l.getLaserErrorCode().getErrorMessage()));

    }
}
