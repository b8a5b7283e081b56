/*
 * Builds CSV headers and rows for Yieldpoint messages of one node. The constructor rejects lists
 * with mixed subtype classes and records the largest sensor count in maxSensors, but the header
 * and the padding are sized from the static DigYieldpointMessage.maxSensors instead. The header
 * holds serial number and data loss, then DigYieldpointMessage.maxSensors channel columns. A row
 * gives the frame's serial number and then, for each sensor, an error flag, a temperature, its
 * readings and empty padding; a message with no sensors gives a blank row of header width.
 */
package app.csv;

import com.brivano.ls.lib.exceptions.LsRuntimeException;

import java.util.ArrayList;
import java.util.List;

import app.meldador.DigYieldpointMessage;
import app.meldador.OutDigYieldpointReadingMessage;
import app.meldador.OutReadingDigMessage;

/**
 * Historic data of Yieldpoint readings.
 */
public final class YieldpointReadings extends BaseReadings {

    public final long nodeId;
    public int maxSensors;


    /**
     * Creates and historic data from the message list provided.
     *
     * @param outMessageList message list.
     */
    public YieldpointReadings(List<OutReadingDigMessage> outMessageList, long nodeId) {
        // Check if the only properties are common across all sensors.
        if (outMessageList.stream()
                .map(m -> m.subTypeMessage.getClass())
                .distinct().count() > 1) {
            // An empty list passes, because its distinct class count is 0.
            throw new LsRuntimeException("Message list has different type of sensors", 0);
        }

        // Get how many sensors are connected.
        for (int i = 0; i < outMessageList.size(); i++) {
            int totalSensors = outMessageList.get(i).subTypeMessage.getTotalSensors();
            // maxSensors starts at 0 and keeps the largest count seen, for example 2 from counts 1
            // and 2.
            maxSensors = Math.max(maxSensors, totalSensors);
        }

        this.nodeId = nodeId;
    }

    /**
     * @inheritDoc
     */
    @Override
    public String getFileTypeName() {
        return "Yieldpoint-readings";
    }

    /**
     * @inheritDoc
     */
    @Override
    public String[] getColumnHeadersWithoutTime() {
        List<String> s = new ArrayList<>();

        s.add("SerialNumber" + "-" + nodeId);

        s.add("DataLoss" + "-" + nodeId);

        for (int j = 1; j <= DigYieldpointMessage.maxSensors; j++) {
            // The literal 1 puts Sensor1 in every label; nodeId 9 and a static maximum of 3 give
            // Sensor1-9-Ch1, Sensor1-9-Ch2, Sensor1-9-Ch3.
            s.add("Sensor" + 1 + "-" + nodeId + "-Ch" + j);
        }

        return s.toArray(new String[0]);
    }


    /**
     * @inheritDoc
     */
    @Override
    public String[] getSingleDataLineWithoutTime(OutReadingDigMessage outReadingDigMessage) {
        List<String> data = new ArrayList<>();

        // The cast requires a DigYieldpointMessage subtype; any other subtype throws
        // ClassCastException.
        DigYieldpointMessage digYieldpointMessage = (DigYieldpointMessage) outReadingDigMessage.subTypeMessage;
        // The serial number for the first cell comes from this frame, not from the sensors.
        OutDigYieldpointReadingMessage outDigMessage = digYieldpointMessage.yieldpointFrame;
        if (digYieldpointMessage.sensorsList.size() != 0) {
            data.add(String.valueOf(outDigMessage.sensorSerialNumber));
            for (int i = 0; i < digYieldpointMessage.sensorsList.size(); i++) {
                // The error flag fills the DataLoss column: "1" when the sensor has an error, "0"
                // otherwise.
                data.add(digYieldpointMessage.sensorsList.get(i).hasError ? "1" : "0");
                data.add((digYieldpointMessage.sensorsList.get(i).temperature != null ?
                        DigYieldpointMessage.getTemperatureData(digYieldpointMessage.sensorsList.get(i).temperature) : ""));
                for (int j = 0; j < digYieldpointMessage.sensorsList.get(i).readings.size(); j++) {
                    // A null reading becomes an empty cell; the others are formatted with the
                    // message's numDecimalsChannel.
                    data.add(digYieldpointMessage.sensorsList.get(i).readings.get(j) != null ? DigYieldpointMessage.
                            getChannelData(digYieldpointMessage.sensorsList.get(i).readings.get(j),
                                    digYieldpointMessage.numDecimalsChannel) : "");
                }
                // Pads readings up to DigYieldpointMessage.maxSensors - 1 cells; with a maximum of
                // 4 and 2 readings, one empty cell is added, so temperature plus readings fill the
                // 4 channel columns.
                for (int k = digYieldpointMessage.sensorsList.get(i).readings.size(); k < DigYieldpointMessage.
                        maxSensors - 1; k++) {
                    data.add("");
                }
            }
        } else {
            // The blank row has two cells plus one per channel column, the same count as the
            // header.
            data.add("");
            data.add("");
            for (int i = 1; i <= DigYieldpointMessage.maxSensors; i++) {
                data.add("");
            }
        }

        return data.toArray(new String[0]);
    }

}
