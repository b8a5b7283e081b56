/*
 * Formats lists of OutReadingDigMessage carrying MDT sensor readings into CSV columns. The
 * constructor rejects lists whose sub-messages are of more than one class and records the largest
 * sensor count, which sizes the header row. Each data row, by contrast, is built only from the
 * sensors in its own message. The node id is kept as serialNumber and suffixes every header.
 */
package app.csv;

import com.brivano.ls.lib.exceptions.LsRuntimeException;

import java.util.ArrayList;
import java.util.List;

import app.meldador.MdtSensorReadings;
import app.meldador.OutReadingDigMessage;

/**
 * Historical data modifier from collection of {@link OutReadingDigMessage}
 * to columns values suitable to MDT sensor data.
 */

public final class MdtHistoricData extends BaseReadings {
    /**
     * Largest getTotalSensors over all messages; it stays 0 for an empty list, which gives no
     * headers.
     */
    public int maxSensors;
    public final long serialNumber;

    /**
     * Constructs new instance based on messages given.
     *
     * @param messages  collection of messages.
     * @param nodeId    Node id this data belongs to
     */
    public MdtHistoricData(List<OutReadingDigMessage> messages, long nodeId) {
        // check for same instrument type in messages.
        if (messages
                .stream()
                .map(message -> message.subTypeMessage.getClass())
                .distinct()
                .count() > 1) {
            throw new LsRuntimeException("Message list has different type of sensors", 0);
        }
        this.serialNumber = nodeId;
        // find max sensors in message list
        for (int i = 0; i < messages.size(); i++) {
            maxSensors = Math.max(maxSensors, messages.get(i).subTypeMessage.getTotalSensors());
        }
    }

    @Override
    public String getFileTypeName() {
        return "MDT-readings";
    }

    @Override
    public String[] getColumnHeadersWithoutTime() {
        List<String> values = new ArrayList<>();

        // Eight headers per sensor slot: serial number, initial-reading flag and six deltas, so
        // three sensors give 24 columns.
        for (int i = 0; i < maxSensors; i++) {
            values.add("Sensor" + (i + 1) + "-SerialNumber" + "-" + serialNumber);
            values.add("Sensor" + (i + 1) + "-initialReadingSet" + "-" + serialNumber);
            values.add("Sensor" + (i + 1) + "-DeltaA1mm" + "-" + serialNumber);
            values.add("Sensor" + (i + 1) + "-DeltaA2mm" + "-" + serialNumber);
            values.add("Sensor" + (i + 1) + "-DeltaA3mm" + "-" + serialNumber);
            values.add("Sensor" + (i + 1) + "-DeltaA4mm" + "-" + serialNumber);
            values.add("Sensor" + (i + 1) + "-DeltaA5mm" + "-" + serialNumber);
            values.add("Sensor" + (i + 1) + "-DeltaA6mm" + "-" + serialNumber);
        }

        return values.toArray(new String[]{});
    }

    @Override
    public String[] getSingleDataLineWithoutTime(OutReadingDigMessage message) {
        List<String> value = new ArrayList<>();
        // Throws ClassCastException if the sub-message is not an MdtSensorReadings.
        MdtSensorReadings mdtSense = (MdtSensorReadings) message.subTypeMessage;

        // Row width depends on this message's own sensors list, not on maxSensors: each sensor
        // yields its name, a calibrated flag and its delta values, padded with blanks up to
        // MdtSensorReadings.decimals.
        for (int j = 0; j < mdtSense.sensors.size(); j++) {
            if (mdtSense.sensors.get(j).value != null) {
                value.add(mdtSense.sensors.get(j).name);
                value.add(mdtSense.sensors.get(j).calibrated ? "1" : "0");
                for (int i = 0; i < mdtSense.sensors.get(j).value.size(); i++) {
                    value.add(String.valueOf(MdtSensorReadings.getDeltaData(mdtSense.sensors.get(j).value.get(i))));
                }
                // Runs zero times when a sensor already has at least MdtSensorReadings.decimals
                // values, so extra values are written rather than dropped.
                for (int i = mdtSense.sensors.get(j).value.size(); i < MdtSensorReadings.decimals; i++) {
                    value.add("");
                }
            } else {
                // A sensor with a null value list still takes the same slots, all blank, which
                // keeps later sensors in their positions.
                value.add("");
                value.add("");
                for (int i = 0; i < MdtSensorReadings.decimals; i++) {
                    value.add("");
                }
            }
        }

        return value.toArray(new String[]{});
    }
}
