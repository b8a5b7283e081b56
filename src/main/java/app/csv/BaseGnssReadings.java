/*
 * Formats Inc360 tilt messages from GNSS nodes into seven CSV columns and names the file in the
 * TIL readings pattern. The constructor hands everything to TimezoneHistoricData and then rejects
 * any model outside LS_G7_GNSS; nodeId, model, creationTime and zone come from that superclass.
 * Each row has one cell per header, with an empty string wherever the message value is null. All
 * the overriding methods are final, so subclasses inherit this format unchanged.
 */
package app.csv;

import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.NodeType;

import java.time.format.DateTimeFormatter;
import java.util.List;

import app.meldador.Inc360Message;
import app.meldador.AbstractMessage;
import util.UnitFormatter;

public class BaseGnssReadings extends TimezoneHistoricData {
    public final String fileType;

    public BaseGnssReadings(List<Inc360Message> outMessageList, long nodeId, long gatewayId, String model) {
        super(outMessageList, nodeId, gatewayId, model);

        // fileType is final, so it is set before the model check; this class always reports an
        // empty file type name.
        fileType = "";

        // The superclass constructor has already run on the list by the time this check can reject
        // the model.
        if (!NodeType.LS_G7_GNSS.containsModel(model)) {
            throw new LsRuntimeException("Can't build historic data for " + this.getClass().getSimpleName()
                    + "for node type" + model + ".", 0);
        }
    }


    @Override
    public final String[] getColumnHeadersWithoutTime() {
        return new String[]{"Temp-" + nodeId, "XaxisTilt-" + nodeId,
                "YaxisTilt-" + nodeId, "ZaxisTilt-" + nodeId, "XaxisStd-" + nodeId,
                "YaxisStd-" + nodeId, "ZaxisStd-" + nodeId};
    }

    @Override
    public final String[] getSingleDataLineWithoutTime(AbstractMessage message) {
        // Casting here routes to the Inc360Message overload; any other message type throws
        // ClassCastException.
        return getSingleDataLineWithoutTime((Inc360Message) message);
    }

    public final String[] getSingleDataLineWithoutTime(Inc360Message message) {
        int numDecimalsStdDev;
        // High-precision messages print standard deviations with seven decimals and the rest with
        // six; tilt always uses four and temperature one.
        if (message.highPrecision) {
            numDecimalsStdDev = 7;
        } else {
            numDecimalsStdDev = 6;
        }

        return new String[]{
                message.getTemperature() != null ? UnitFormatter.formatDecimalsValue(message.getTemperature(), 1) : "",
                message.getAxisX() != null ? UnitFormatter.formatDecimalsValue(message.getAxisX(), 4) : "",
                message.getAxisY() != null ? UnitFormatter.formatDecimalsValue(message.getAxisY(), 4) : "",
                message.getAxisZ() != null ? UnitFormatter.formatDecimalsValue(message.getAxisZ(), 4) : "",
                message.getStdDevX() != null ? UnitFormatter.formatDecimalsValue(message.getStdDevX(), numDecimalsStdDev) : "",
                message.getStdDevY() != null ? UnitFormatter.formatDecimalsValue(message.getStdDevY(), numDecimalsStdDev) : "",
                message.getStdDevZ() != null ? UnitFormatter.formatDecimalsValue(message.getStdDevZ(), numDecimalsStdDev) : ""
        };
    }


    // File name in the TIL readings format.
    @Override
    public final String getFileName() {
        // Joins nodeId, model, the literal 1, "readings-TIL", the creation time as
        // yyyy-MM-dd-HH-mm-ss in the inherited zone, and the csv extension.
        return String.format("%s-%s-%s-readings-TIL-%s.%s", nodeId, model, 1,
                creationTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd-HH-mm-ss")
                        .withZone(zone)), "csv");
    }

    /**
     * @inheritDoc
     */
    @Override
    public final String getFileTypeName() {
        return fileType;
    }
}
