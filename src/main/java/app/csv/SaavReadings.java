package app.csv;

import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.dig.DigMeasurandConfig;

import java.util.ArrayList;
import java.util.List;

import app.meldador.DigMeasurandReadingMessage;
import app.meldador.OutReadingDigMessage;
import org.apache.commons.lang3.ArrayUtils;
import util.DataUtils;
import app.sample.LpAxisSample;

/**
 * Historic data of Saav readings.
 */
public final class SaavReadings extends BaseReadings {

    /**
     * Width of the sensor blocks in the header. It is the largest sensor count among the messages,
     * and stays 0 for an empty list.
     */
    public final long nodeId;
    public final long gatewayId;
    public final String model;
    public int maxSensors = 0;


    /**
     * Creates and historic data from the message list provided.
     *
     * @param outMessageList message list.
     * @param nodeId         node identifier.
     * @param gatewayId      gateway identifier.
     * @param model          node model.
     */
    public SaavReadings(List<OutReadingDigMessage> outMessageList, long nodeId,
                        long gatewayId, String model) {
        this.nodeId = nodeId;
        this.gatewayId = gatewayId;
        this.model = model;

        // Check if the only properties are common across all sensors.
        if (outMessageList.stream().map(m -> m.subTypeMessage.getClass()).distinct().count() > 1) {
            // Columns come from one message subtype, so a mixed list is rejected. An empty list
            // passes.
            throw new LsRuntimeException("Message list has different type of sensors", 0);
        }

        // Get how many sensors are connected.
        for (int i = 0; i < outMessageList.size(); i++) {
            // Take the maximum so every row fits the widest header, even when messages report
            // different sensor counts.
            maxSensors = Math.max(maxSensors, outMessageList.get(i).subTypeMessage.getTotalSensors());
        }
    }


    /**
     * @inheritDoc
     */
    @Override
    public String getFileTypeName() {
        return "Measurand-SAAV-readings";
    }

    public String getFileExtension() {
        return "dat";
    }

    public char getFilewriterEscapeCharacter() {
        return '\0';
    }

    public char getFilewriterQuoteCharacter() {
        return '\0';
    }

    public List<String[]> getHistoricDataIntro() {
        List<String[]> historicDataIntro = new ArrayList<>();
        // Label/value pairs. Hardware, firmware and location values are left empty.
        historicDataIntro.add(new String[]{"TOACI1", "Datalogger", "Node ID", Long.toString(this.nodeId), "Gateway ID",
                Long.toString(this.gatewayId), "Model", DataUtils.appendPathSegment(new StringBuilder(""), this.model, ""),
                "Hw version", "", "Fw version", "", "Location Lat", "", "Location Lon", ""});
        return historicDataIntro;
    }

    /**
     * @inheritDoc
     */
    @Override
    public String[] getColumnHeadersWithoutTime() {
        List<String> s = new ArrayList<>();

        s.add("RECORD");
        s.add("AIA");
        s.add("SERIAL_NUMS");
        s.add("SAA1_LP_MODE");
        s.add("LOGGER_DIAGNOSTICS_INDICATOR");
        s.add("LOGGER_VOLTAGE");
        s.add("SAA_DIAGNOSTICS_INDICATOR");
        s.add("SAA1_TOP_VOLTAGE");
        s.add("SAA1_TOP_CURRENT");
        s.add("SAA1_TOP_TEMPERATURE");
        s.add("SAA_ERRORS_INDICATOR");
        s.add("NUM_COM_ERRORS");
        s.add("NUM_CRC_ERRORS");
        s.add("SAA_DATA_INDICATOR");

        // Acceleration columns come first, three per sensor, then one temperature column per
        // sensor. The data line must fill them in this same order.
        for (int i = 1; i <= maxSensors; i++) {
            // Aaxis Bxis and Cxis
            s.add("SAA1_ACC_VALUES(" + i + ",1)");
            s.add("SAA1_ACC_VALUES(" + i + ",2)");
            s.add("SAA1_ACC_VALUES(" + i + ",3)");
        }

        for (int j = 1; j <= maxSensors; j++) {
            // Temp
            s.add("SAA1_TEMP_VALUES(" + j + ")");
        }

        return s.toArray(new String[0]);
    }

    public String[] getDataHeadersWithTime() {
        return ArrayUtils.addAll(new String[]{"TIMESTAMP"}, getColumnHeadersWithoutTime());
    }


    /**
     * @inheritDoc
     */
    @Override
    public String[] getSingleDataLineWithoutTime(OutReadingDigMessage outReadingDigMessage) {
        // Get sub type message
        DigMeasurandReadingMessage message = (DigMeasurandReadingMessage) outReadingDigMessage.subTypeMessage;
        // Get total segments
        ArrayList<LpAxisSample[][]> segments = message.segmentsData;
        // Get sensors number
        int sensorsNumber = message.totalSensors;
        // Init resulting array
        String[] sensorsNames = new String[sensorsNumber];
        // When generalError is set, nothing is added, so the row holds no columns beyond the time.
        List<String> data = new ArrayList<>();

        // Check no error
        if (!message.generalError) {
            // Must be 0
            data.add("0");

            // 128 for the LP protocol, 200 otherwise
            if (message.lpProtocolFlag == DigMeasurandConfig.MeasurandProtocol.LP.getCode()) {
                data.add("128");
            } else {
                data.add("200");
            }
            // Fill SERIAL_NUMS and SAA1_LP_MODE.
            data.add(message.firstSegmentSn.value);
            data.add(String.valueOf(message.lpProtocolFlag));
            // Fixed values for LOGGER_DIAGNOSTICS_INDICATOR, LOGGER_VOLTAGE and
            // SAA_DIAGNOSTICS_INDICATOR, in header order.
            data.add("L");
            data.add("0");
            data.add("T");

            // _SAA1_TOP_VOLTAGE
            if (message.saaTopVoltage.value != null) {
                data.add(message.saaTopVoltage.value);
            } else {
                data.add("0");
            }

            // _SAA1_TOP_CURRENT
            if (message.saaTopCurrent.value != null) {
                data.add(message.saaTopCurrent.value);
            } else {
                data.add("0");
            }

            // Fixed valued
            data.add("0");
            // Together with the "0" above for SAA1_TOP_TEMPERATURE, these fill
            // SAA_ERRORS_INDICATOR, NUM_COM_ERRORS, NUM_CRC_ERRORS and SAA_DATA_INDICATOR.
            data.add("E");
            data.add("0");
            data.add("0");
            data.add("D");

            // Start counting sensors
            int sensorsCounter = 0;

            // Process segments of one message
            for (LpAxisSample[][] segment : segments) {
                // Process sensors of one segment
                for (int j = 0; j < segment.length; j++) {
                    // Save the first value to add it in the temperature columns in the end
                    sensorsNames[sensorsCounter++] = segment[j][0].value;

                    // Now process A, B and C
                    for (int readingType = 0; readingType < 3; readingType++) {
                        // Get field
                        String reading = segment[j][readingType + 1].value;
                        // Get value
                        if (reading != null) {
                            // Entry 0 of each sensor goes to the temperature block and entries 1
                            // to 3 fill the three acceleration columns. Precondition: all segments
                            // together hold at most totalSensors sensors, the size of
                            // sensorsNames.
                            data.add(reading);
                        } else {
                            data.add("0");
                        }
                    }
                }
            }

            // Add missing sensors with "0"
            for (int k = sensorsCounter; k < maxSensors; k++) {
                // Pad three zeros per absent sensor so the temperature block starts where the
                // header expects it. With maxSensors 5 and 3 sensors read, six zeros are added.
                for (int j = 0; j < 3; j++) {
                    data.add("0");
                }
            }

            // Add now sensors names (temperatures column)
            for (String name : sensorsNames) {
                // Slots of sensorsNames that no segment filled are written as "0".
                if (name == null) {
                    data.add("0");
                } else {
                    data.add(name);
                }
            }
            // Add missing sensors with "0" that did not have any temperature data
            for (int k = sensorsNumber; k < maxSensors; k++) {
                // One zero per sensor up to maxSensors, counted from the declared sensor count.
                data.add("0");
            }
        }

        return data.toArray(new String[0]);
    }

}
