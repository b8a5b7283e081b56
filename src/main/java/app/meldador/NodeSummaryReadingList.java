/*
 * Summarizes a yieldpoint message: product name and serial number first, then one data-loss entry
 * for each sensor that has its error flag set.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class NodeSummaryReadingList extends ArrayList<LabeledValue> {

    private final DigYieldpointMessage owner;

    public NodeSummaryReadingList(final DigYieldpointMessage message) {

        owner = message;
        add(new LabeledValue(DigYieldpointMessage.productLabel, owner.productName));
        add(new LabeledValue(DigYieldpointMessage.serialNumberLabel, String.valueOf(owner.serialNumber)));

        // Adds no entry for a healthy sensor and one per flagged sensor, so two flagged sensors
        // produce two identical rows.
        for (int i = 0; i < owner.sensorsList.size(); i++) {

            if (owner.sensorsList.get(i).hasError) {
                add(new LabeledValue(DigYieldpointMessage.readingInformationLabel, DigYieldpointMessage.dataLossMessage));

            }
        }
    }
}
