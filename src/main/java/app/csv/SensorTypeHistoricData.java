/*
 * Wraps a list of OutReadingDigMessage from a DIG node and passes formatting to a per-sensor-type
 * BaseReadings chosen in the constructor. The constructor checks the hardware model, that the list
 * is non-empty and that it holds one sensor type, then picks the formatter. Headers, data rows and
 * the file type name all delegate to that formatter. For MEASURAND_SAAV, the time header, full
 * data line, intro rows, quote and escape characters and file extension come from SaavReadings or
 * fixed values. For every other type they come from the superclass defaults.
 */
package app.csv;

import com.brivano.ls.lib.exceptions.LsParsingException;
import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.dig.DigNode;

import java.util.List;

import app.meldador.OutReadingDigMessage;
import org.apache.commons.lang3.ArrayUtils;

/**
 * Historical data modifier from collection of {@link OutReadingDigMessage} to columns values
 * compatible with the data of multiple sensor types
 */

public final class SensorTypeHistoricData extends HistoricData<OutReadingDigMessage> {

    public final DigNode.TypeOfSensor sensorType;
    public final BaseReadings formatter;

    /**
     * Constructs new instance based on messages given.
     *
     * @param messages Collection of messages
     * @param nodeId   Node id this data belongs to
     */
    public SensorTypeHistoricData(List<OutReadingDigMessage> messages, long nodeId, long gatewayId,
                                  String nodeHardwareModel) {
        super(messages, nodeId, gatewayId, nodeHardwareModel);
        if (!NodeType.LS_G6_DIG.containsModel(nodeHardwareModel)) {
            throw new LsRuntimeException("Can't build historic data for " +
                    SensorTypeHistoricData.class.getSimpleName() +
                    "for node type" + nodeHardwareModel + ".", 0);
        }

        // Checked before element 0 is read below, which would otherwise fail with
        // IndexOutOfBoundsException.
        if (messages.size() == 0) {
            throw new LsRuntimeException("Empty message list", 0);
        }
        // A mix of null and non-null sensor types counts as two distinct values and fails here; a
        // list whose types are all null passes and is caught by the null check below.
        if (messages
                .stream()
                .map(OutReadingDigMessage::getTypeOfSensor)
                .distinct()
                .count() > 1) {
            throw new LsRuntimeException("Message list has different type of sensors", 0);
        }
        sensorType = messages.get(0).typeOfSensor;

        // Must come before the switch, since switching on a null enum throws NullPointerException.
        if (sensorType == null) {
            throw new LsParsingException("Invalid type of sensor", 0);
        }

        switch (sensorType) {
            case GEOSENSE_RST_ASCII:
                formatter = new ReadingsData(messages, nodeId);
                break;
            case MDT:
                formatter = new MdtHistoricData(messages, nodeId);
                break;
            case SISGEO_LEGACY:
                formatter = new AxisReadings(messages, nodeId);
                break;
            case SISGEO_V3:
                formatter = new SisgeoV3Readings(messages, nodeId);
                break;
            case YIELDPOINT:
                formatter = new YieldpointReadings(messages, nodeId);
                break;
            case MEASURAND_SAAV:
                formatter = new SaavReadings(messages, nodeId, gatewayId, nodeHardwareModel);
                break;
            case DGSI_GEOFLEX:
                formatter = new IpiReadingsData(messages, nodeId);
                break;

            case GMM:
                // TODO; need to add formatter
                formatter = null;
                break;

            // Any sensor type not listed above throws LsParsingException, so construction fails
            // for it.
            default:
                throw new LsParsingException("Invalid type of sensor", 0);
        }

    }

    @Override
    public String[] getColumnHeadersWithoutTime() {
        // Like the data line and file type name methods, this only delegates, so the column set
        // depends entirely on the formatter chosen in the constructor.
        return formatter.getColumnHeadersWithoutTime();
    }

    @Override
    public String[] getSingleDataLineWithoutTime(OutReadingDigMessage message) {
        return formatter.getSingleDataLineWithoutTime(message);
    }

    @Override
    public String[] getDataHeadersWithTime() {
        switch (sensorType) {
            case MEASURAND_SAAV:
                return ((SaavReadings) formatter).getDataHeadersWithTime();
            default:
                return super.getDataHeadersWithTime();
        }
    }

    @Override
    public String[] getSingleDataLineFull(OutReadingDigMessage message) {
        switch (sensorType) {
            case MEASURAND_SAAV:
                // The message time is formatted with dateTimeFormat in the instance's zone, and
                // ArrayUtils.addAll puts that single cell in front of the formatter's columns.
                String[] value = new String[]{
                        dateTimeFormat.format(message.getTime().withZoneSameInstant(zone))
                };
                return ArrayUtils.addAll(value, formatter.getSingleDataLineWithoutTime(message));
            default:
                return super.getSingleDataLineFull(message);
        }

    }

    @Override
    public char getFilewriterQuoteCharacter() {
        switch (sensorType) {
            case MEASURAND_SAAV:
                // SAAV output returns the NUL character for the quote here and for the escape
                // below; every other type returns a double quote.
                return '\0';
            default:
                return '"';
        }
    }

    @Override
    public char getFilewriterEscapeCharacter() {
        switch (sensorType) {
            case MEASURAND_SAAV:
                return '\0';
            default:
                return '"';
        }
    }

    @Override
    public List<String[]> getHistoricDataIntro() {
        switch (sensorType) {
            case MEASURAND_SAAV:
                return ((SaavReadings) formatter).getHistoricDataIntro();
            default:
                return super.getHistoricDataIntro();
        }
    }

    @Override
    public String getFileExtension() {
        switch (sensorType) {
            case MEASURAND_SAAV:
                // Alongside its own intro and headers, SAAV output gets the dat extension, while
                // every other type gets csv.
                return "dat";
            default:
                return "csv";
        }
    }

    @Override
    public String getFileTypeName() {
        return formatter.getFileTypeName();
    }

    public DigNode.TypeOfSensor getTypeOfSensor() {
        return sensorType;
    }
}
