package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class GatewayReadingList extends ArrayList<LabeledValue> {

    /**
     * Holds exactly one entry: an empty label and the general error's specific text.
     */
    public GatewayReadingList(final DigYieldpointMessage digYieldpoint, final GeneralError sensorFrame) {

        add(new LabeledValue("", sensorFrame.specificError));
    }
}
