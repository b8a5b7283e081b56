/*
 * Builds readings CSV data for SIPI sensor chains on LS_G6_ANALOG4 node models. The header row
 * starts with the chain and type labels from ColumnHeaderList and then holds three labels for each
 * of 16 sensors. Each data row gives the sensor count, the sensor type label, then temperature and
 * both axes for each sensor in the message. Missing values become empty cells, so each present
 * sensor always fills three columns.
 */
package app.csv;

import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.analog.AnalogNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import app.meldador.OutSipiReadingMessage;
import util.UnitFormatter;

/**
 * For readings files
 */
public final class SipiReadingsData extends HistoricData<OutSipiReadingMessage> {

    /**
     * Start index of the 16-sensor header loop; the labels themselves are 1-based.
     */
    public final static int DEFAULT_INDEX = 0;

    /**
     * Each formatter passes 6 to UnitFormatter.formatDecimalsValue for its value.
     */
    private static String formatTemperature(Double temperature) {
        return UnitFormatter.formatDecimalsValue(temperature, 6);
    }

    private static String formatAAxis(Double aAxis) {
        return UnitFormatter.formatDecimalsValue(aAxis, 6);
    }

    private static String formatBAxis(Double bAxis) {
        return UnitFormatter.formatDecimalsValue(bAxis, 6);
    }

    /**
     * Number of sensors, sensor type and the temperature and axes of each sensor
     */
    @Override
    public String[] getSingleDataLineWithoutTime(OutSipiReadingMessage sensorMessage) {
        ArrayList<String> recordValues = new ArrayList<>();

        recordValues.add(sensorMessage.numSensors.toString());
        recordValues.add(sensorMessage.sipiSensorType.getLabel());

        // One triple per sensor actually present in the message, which may be fewer than the 16
        // header groups.
        for (AnalogNode.SipiSensor s : sensorMessage.sensors) {
            // Optional turns a null reading into "" so the cell is kept and later columns do not
            // shift left.
            recordValues.add(Optional.ofNullable(s.getTemperature()).map(SipiReadingsData::formatTemperature).orElse(""));
            recordValues.add(Optional.ofNullable(s.getAAxis()).map(SipiReadingsData::formatAAxis).orElse(""));
            recordValues.add(Optional.ofNullable(s.getBAxis()).map(SipiReadingsData::formatBAxis).orElse(""));
        }

        return recordValues.toArray(new String[0]);
    }

    /**
     * The argument named logicalChannel fills the superclass's logger position; the model check
     * runs after the superclass constructor.
     */
    public SipiReadingsData(List<OutSipiReadingMessage> messages, long nodeId, long logicalChannel, String nodeModel) {
        super(messages, nodeId, logicalChannel, nodeModel);

        if (!NodeType.LS_G6_ANALOG4.containsModel(nodeModel)) {
            throw new LsRuntimeException("Can't build historic data for " + SipiReadingsData.class.getSimpleName() + "for node type" + nodeModel + ".", 0);
        }
    }

    @Override
    public String[] getColumnHeadersWithoutTime() {
        // ColumnHeaderList contributes two labels, so with 16 × 3 added here the row has 50
        // headers, e.g. "Temp-Raw-7-Sensor1" for nodeId 7.
        var headers = new ColumnHeaderList(this);

        for (int i = DEFAULT_INDEX; i < 16; i++) {
            var sensorIndex = i + 1;
            headers.add("Temp-Raw-" + nodeId + "-Sensor" + sensorIndex);
            headers.add("Aaxis-Raw-" + nodeId + "-Sensor" + sensorIndex);
            headers.add("Baxis-Raw-" + nodeId + "-Sensor" + sensorIndex);
        }

        return headers.toArray(new String[0]);
    }

    @Override
    public String getFileTypeName() {
        return "readings";
    }
}
