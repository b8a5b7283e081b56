/*
 * Builds CSV headers and rows for Sisgeo v3 reading groups of one node. The constructor rejects
 * lists with mixed subtype classes and keeps the largest total sensor count in maxSensors. The
 * header has three metadata columns, then for each sensor a temperature column and
 * DEFAULT_MAX_CHANNELS channel columns; it is empty when hasSisgeoV3ChainError(maxSensors) holds.
 * A group with sensors emits its metadata and per-sensor cells, while a group with no sensors
 * emits a blank row as wide as the header.
 */
package app.csv;

import com.brivano.ls.lib.exceptions.LsRuntimeException;

import java.util.ArrayList;
import java.util.List;

import app.meldador.OutReadingDigMessage;
import app.meldador.SisgeoV3ReadingGroup;
import util.DataUtils;

/**
 * Historic data of Sisgeo v3 readings.
 */
public final class SisgeoV3Readings extends BaseReadings {

    public final long nodeId;
    public int maxSensors;

    /**
     * Creates and historic data from the message list provided.
     *
     * @param outMessageList message list.
     */
    public SisgeoV3Readings(List<OutReadingDigMessage> outMessageList, long nodeId) {
        // Check if the only properties are common across all sensors.
        if (outMessageList.stream()
                .map(m -> m.subTypeMessage.getClass())
                .distinct().count() > 1) {
            // An empty list passes this check, since its distinct count is 0.
            throw new LsRuntimeException("Message list has different type of sensors", 0);
        }

        // Get how many sensors are connected.
        for (int i = 0; i < outMessageList.size(); i++) {
            int totalSensors = outMessageList.get(i).subTypeMessage.getTotalSensors();
            // maxSensors starts at 0; counts of 3, 1 and 4 leave it at 4.
            maxSensors = Math.max(maxSensors, totalSensors);
        }

        this.nodeId = nodeId;
    }

    /**
     * @inheritDoc
     */
    @Override
    public String getFileTypeName() {
        return "SisgeoV3-readings";
    }

    /**
     * @inheritDoc
     */
    @Override
    public String[] getColumnHeadersWithoutTime() {
        List<String> s = new ArrayList<>();

        // When the chain-error test holds for maxSensors, no columns at all are produced.
        if (!SisgeoV3ReadingGroup.hasSisgeoV3ChainError(maxSensors)) {
            s.add("Model");
            s.add("Physical unit");
            s.add("Auxiliary unit");

            for (int i = 1; i <= maxSensors; i++) {
                // Each sensor contributes DEFAULT_MAX_CHANNELS + 1 columns; for sensor 1 of node 7
                // these begin Sensor1-7-Temp, Sensor1-7-Ch1.
                s.add(DataUtils.startBuilder("Sensor", i, "-").append(nodeId).append("-Temp").toString());

                for (int j = 1; j <= SisgeoV3ReadingGroup.DEFAULT_MAX_CHANNELS; j++) {
                    s.add("Sensor" + i + "-" + nodeId + "-Ch" + j);
                }
            }
        }

        return s.toArray(new String[0]);
    }


    /**
     * @inheritDoc
     */
    @Override
    public String[] getSingleDataLineWithoutTime(OutReadingDigMessage outReadingDigMessage) {
        List<String> data = new ArrayList<>();

        // The cast requires a SisgeoV3ReadingGroup subtype; any other subtype throws
        // ClassCastException.
        SisgeoV3ReadingGroup sisgeoMessageGroup = (SisgeoV3ReadingGroup) outReadingDigMessage.subTypeMessage;

        if (sisgeoMessageGroup.totalSensors != 0) {
            data.add(sisgeoMessageGroup.model);
            data.add(sisgeoMessageGroup.physicalUnit);
            data.add(sisgeoMessageGroup.auxiliaryUnit);
            for (int i = 0; i < sisgeoMessageGroup.sensorsList.size(); i++) {
                // channelIndex starts at the sensor's channel count; a sensor with 0 channels
                // skips its temperature and channel cells and goes straight to padding from 0.
                int channelIndex = sisgeoMessageGroup.sensorsList.get(i).channelCount;
                if (channelIndex != 0) {
                    if (sisgeoMessageGroup.sensorsList.get(i).temperature != null) {
                        data.add(SisgeoV3ReadingGroup.getTemperatureData(sisgeoMessageGroup.sensorsList.get(i).temperature));
                    } else {
                        data.add("");
                    }
                    // After this, padding runs from channelCount + UNUSED_CONSTANT up to
                    // DEFAULT_MAX_CHANNELS inclusive.
                    channelIndex += SisgeoV3ReadingGroup.UNUSED_CONSTANT;
                    // Each reported channel adds one cell, empty when that channel is null.
                    for (int j = 0; j < sisgeoMessageGroup.sensorsList.get(i).channelCount; j++) {
                        if (sisgeoMessageGroup.sensorsList.get(i).channels.get(j) != null) {
                            data.add(SisgeoV3ReadingGroup.getChannelData((sisgeoMessageGroup.sensorsList.get(i).channels.get(j))));
                        } else {
                            data.add("");
                        }
                    }
                }
                // Pad the remaining channel columns
                for (int k = channelIndex; k <= SisgeoV3ReadingGroup.DEFAULT_MAX_CHANNELS; k++) {
                    // For a sensor with channelCount 0, k runs from 0 to DEFAULT_MAX_CHANNELS,
                    // giving DEFAULT_MAX_CHANNELS + 1 empty cells, the same as its temperature
                    // plus channel header columns.
                    data.add("");
                }
            }
        } else {
            // When there are no sensors: three blank metadata cells, then DEFAULT_MAX_CHANNELS + 1
            // blanks (temperature and channels) for each of maxSensors.
            data.add("");
            data.add("");
            data.add("");
            // The width follows maxSensors from the constructor rather than this group, so the
            // blank row matches the header.
            for (int i = 0; i < maxSensors; i++) {
                for (int j = 0; j <= SisgeoV3ReadingGroup.DEFAULT_MAX_CHANNELS; j++) {
                    data.add("");
                }
            }
        }

        return data.toArray(new String[0]);
    }

}
