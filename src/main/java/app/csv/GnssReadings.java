/*
 * Builds CSV headers and rows for tilt readings of INC360, TIL90 and GNSS node models on top of
 * HistoricData. createInstance returns a GnssTilReadings for GNSS models and this class otherwise,
 * although the constructor itself still accepts GNSS. The model decides both the file type name,
 * empty for GNSS and "readings" otherwise, and the file name, the TIL pattern for GNSS and the
 * superclass name otherwise. Each row has seven cells in the same order as the seven headers.
 */
package app.csv;

import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.NodeType;

import java.time.format.DateTimeFormatter;
import java.util.List;

import app.meldador.Inc360Message;
import app.meldador.AbstractMessage;
import util.UnitFormatter;

/**
 * Historic data of tilt readings.
 */
public final class GnssReadings extends HistoricData {

    public final String fileType;

    /**
     * Creates an historic data from the provided list of messages.
     *
     * @param outMessageList message list.
     * @param nodeId         node identifier.
     * @param gatewayId      gateway identifier.
     * @param model          node model.
     */
    public GnssReadings(List<Inc360Message> outMessageList, long nodeId, long gatewayId, String model) {
        // The raw List cast lets the Inc360Message list pass to the superclass constructor.
        super((List) outMessageList, nodeId, gatewayId, model);

        // fileType is final and set before the model check, so it is assigned on every path that
        // finishes construction.
        if (NodeType.LS_G7_GNSS.containsModel(model)) {
            fileType = "";
        } else {
            fileType = "readings";
        }

        // A model outside all three node types fails here, after the superclass constructor has
        // already run.
        if (!NodeType.LS_G6_INC360.containsModel(model)
                && !NodeType.LS_G7_TIL90.containsModel(model)
                && !NodeType.LS_G7_GNSS.containsModel(model)) {
            throw new LsRuntimeException("Can't build historic data for " + GnssReadings.class.getSimpleName()
                    + "for node type" + model + ".", 0);
        }
    }

    /**
     * Depending on the model, we will return the proper class.
     *
     * @param outMessageList writes messages.
     * @param nodeId         node identifier.
     * @param gatewayId      gateway identifier.
     * @param model          node model.
     * @return historic data.
     */
    public static HistoricData createInstance(List<Inc360Message> outMessageList, long nodeId, long gatewayId,
                                              String model) {
        // The trailing 0 selects the five-parameter GnssTilReadings constructor, which ignores it.
        if (NodeType.LS_G7_GNSS.containsModel(model)) {
            return new GnssTilReadings(outMessageList, nodeId, gatewayId, model, 0);
        } else {
            return new GnssReadings(outMessageList, nodeId, gatewayId, model);
        }
    }

    @Override
    public String[] getColumnHeadersWithoutTime() {
        return new String[]{"Temp-" + nodeId, "XaxisTilt-" + nodeId,
                "YaxisTilt-" + nodeId, "ZaxisTilt-" + nodeId, "XaxisStd-" + nodeId,
                "YaxisStd-" + nodeId, "ZaxisStd-" + nodeId};
    }

    @Override
    public String[] getSingleDataLineWithoutTime(AbstractMessage message) {
        // The cast routes to the Inc360Message overload; other message types throw
        // ClassCastException.
        return getSingleDataLineWithoutTime((Inc360Message) message);
    }

    public String[] getSingleDataLineWithoutTime(Inc360Message message) {
        int numDecimalsStdDev;
        // High precision gives seven decimals for standard deviations and six otherwise; tilt
        // keeps four decimals and temperature one.
        if (message.highPrecision) {
            numDecimalsStdDev = 7;
        } else {
            numDecimalsStdDev = 6;
        }

        // A null value becomes an empty cell, so every row still has seven cells aligned with the
        // headers.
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


    // GNSS nodes use the TIL readings file name.
    @Override
    public String getFileName() {
        if (NodeType.LS_G7_GNSS.containsModel(model)) {
            // The name joins nodeId, model, the literal 1, "readings-TIL", the creation time as
            // yyyy-MM-dd-HH-mm-ss in zone, and csv.
            return String.format("%s-%s-%s-readings-TIL-%s.%s", nodeId, model, 1,
                    creationTime.format(DateTimeFormatter.
                            ofPattern("yyyy-MM-dd-HH-mm-ss")//@CHECKSTYLE:OFF
                            .withZone(zone)), "csv");
        }

        // Non-GNSS models keep the HistoricData file name.
        return super.getFileName();
    }

    /**
     * @inheritDoc
     */
    @Override
    public String getFileTypeName() {
        return fileType;
    }
}
