/*
 * Turns a list of Sisgeo legacy digital readings for one node into CSV column headers and one row
 * per message. The constructor rejects lists whose messages carry different subtype classes and
 * records the largest sensor count seen in maxSensors. Headers are sized from that maximum, at
 * three columns per sensor, while each row is built from the sensors of its own message.
 */
package app.csv;

import com.brivano.ls.lib.exceptions.LsRuntimeException;

import java.util.ArrayList;
import java.util.List;

import app.meldador.DigSisgeoLegacyReadings;
import app.meldador.OutReadingDigMessage;

/**
 * Historic Data of the Sisgeo legacy sensor.
 */
public final class AxisReadings extends BaseReadings {

    public final long nodeId;
    public int maxSensors;

    /**
     * Creates an historic data from the provided list of messages.
     *
     * @param outMessageList message list.
     */
    public AxisReadings(List<OutReadingDigMessage> outMessageList, long nodeId) {

        // Counts distinct runtime classes of subTypeMessage; an empty list gives 0 and passes,
        // leaving maxSensors at 0 and the header empty.
        if (outMessageList.stream() // @CHECKSTYLE:OFF
                .map(m -> m.subTypeMessage.getClass())
                .distinct().count() > 1) {
            throw new LsRuntimeException("Message list has different type of sensors", 0);
        }

        // Get how many sensors are connected.
        for (int i = 0; i < outMessageList.size(); i++) {
            int sensorsNumber = outMessageList.get(i).subTypeMessage.getTotalSensors();

            // maxSensors starts at the field default 0; for messages reporting 2, 5 and 3 sensors
            // it ends at 5.
            maxSensors = Math.max(maxSensors, sensorsNumber);
        }

        this.nodeId = nodeId;
    }

    @Override
    public String getFileTypeName() {
        return "readings";
    }


    @Override
    public String[] getColumnHeadersWithoutTime() {
        List<String> s = new ArrayList<>();
        // Channel numbers start at 1; for maxSensors 2 and nodeId 7 this gives Temp-7-Ch1,
        // Aaxis-7-Ch1, Baxis-7-Ch1, Temp-7-Ch2, Aaxis-7-Ch2, Baxis-7-Ch2.
        for (int i = 1; i <= maxSensors; i++) {
            s.add("Temp-" + nodeId + "-Ch" + i);
            s.add("Aaxis-" + nodeId + "-Ch" + i);
            s.add("Baxis-" + nodeId + "-Ch" + i);
        }
        return s.toArray(new String[0]);
    }

    @Override
    public String[] getSingleDataLineWithoutTime(OutReadingDigMessage outReadingDigMessage) {
        List<String> data = new ArrayList<>();

        // The cast requires a DigSisgeoLegacyReadings subtype; any other subtype throws
        // ClassCastException.
        DigSisgeoLegacyReadings digSisgeoLegacyReadings = (DigSisgeoLegacyReadings) outReadingDigMessage.subTypeMessage;
        for (int i = 0; i < digSisgeoLegacyReadings.getTotalSensors(); i++) {
            data.add(DigSisgeoLegacyReadings.getTemperatureData(digSisgeoLegacyReadings.sensorsList.get(i).temperature));
            data.add(DigSisgeoLegacyReadings.getAxeData(digSisgeoLegacyReadings.sensorsList.get(i).aAxis));
            // Single-axis sensors still get an empty B cell, so each sensor keeps the three cells
            // its header columns expect.
            if (digSisgeoLegacyReadings.sensorsList.get(i).multipleAxes) {
                data.add(DigSisgeoLegacyReadings.getAxeData(digSisgeoLegacyReadings.sensorsList.get(i).bAxis));
            } else {
                data.add("");
            }
        }

        return data.toArray(new String[0]);
    }

}
