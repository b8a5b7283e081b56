package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class GatewayReadingList extends ArrayList<LabeledValue> {

    /**
     * Holds exactly one entry: an empty label and the frame's reading.
     */
    public GatewayReadingList(final DigYieldpointMessage digYieldpoint, final SensorFrame sensorFrame) {

        add(new LabeledValue("", sensorFrame.reading));
    }
}
