package app.csv;

import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.NodeType;

import java.util.List;

import app.meldador.Inc15ReadingMessage;
import util.UnitFormatter;

/**
 * Historical data modifier from collection of {@link Inc15ReadingMessage}
 * to columns values suitable to INC15 node data.
 */
public final class TemperatureAxisHistoricData extends HistoricData<Inc15ReadingMessage> {


    /**
     * Constructs new instance based on messages given.
     *
     * @param messages            Collection of messages
     * @param nodeId              Node id this data belongs to
     * @param gatewayId           Gateway id who received messages
     * @param nodeHardwareModel   Node hardware model
     */
    public TemperatureAxisHistoricData(List<Inc15ReadingMessage> messages, long nodeId,
                                       long gatewayId,
                                       String nodeHardwareModel) {
        // The superclass constructor runs first. Models outside LS_G6_INC15 are then rejected with
        // LsRuntimeException.
        super(messages, nodeId, gatewayId, nodeHardwareModel);
        if (!NodeType.LS_G6_INC15.containsModel(nodeHardwareModel)) {
            throw new LsRuntimeException("Can't build historic data for " +
                    TemperatureAxisHistoricData.class.getSimpleName() +
                    "for node type" + nodeHardwareModel + ".", 0);
        }
    }

    public String[] getColumnHeadersWithoutTime() {
        // Header order must match the value order in getSingleDataLineWithoutTime: temperature,
        // then A axis, then B axis, each tagged with the node id and Ch1.
        return new String[]{
                "Temp" + "-" + nodeId + "-" + "Ch1",
                "Aaxis" + "-" + nodeId + "-" + "Ch1",
                "Baxis" + "-" + nodeId + "-" + "Ch1",
        };
    }

    public String getFileTypeName() {
        return "readings";
    }

    @Override
    public String[] getSingleDataLineWithoutTime(Inc15ReadingMessage message) {
        // Temperature is formatted with 1 decimal and both axes with 4.
        return new String[]{
                UnitFormatter.formatDecimalsValue(message.getTemperature(), 1),
                UnitFormatter.formatDecimalsValue(message.getAxisA(), 4),
                UnitFormatter.formatDecimalsValue(message.getAxisB(), 4),
        };
    }
}
