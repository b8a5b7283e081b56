package app.csv;

import com.brivano.ls.lib.nodes.NodeType;

import java.util.ArrayList;
import java.util.List;

import app.meldador.AbstractMessage;
import app.meldador.OutHealthMessage;
import util.UnitFormatter;

/**
 * Node historic data for non-readings health messages
 *
 * @see HistoricDataFactory
 */
@SuppressWarnings("java:S1192")
public final class HealthData extends HistoricData
{
        /**
         * While set, getFileTypeName gives "health".
         */
        public boolean firstTypeName = true;

        /**
         * Extracts the message properties.
         *
         * @param abs - The abstract message
         * @return A line containing one entry for each parameter of the message file
         */
        @Override
        public final String[] getSingleDataLineWithoutTime(AbstractMessage abs)
        {
                // Every message must be an OutHealthMessage; other types throw ClassCastException.
                return getSingleDataLineWithoutTime((OutHealthMessage) abs);
        }

        /**
         * Extracts the message properties.
         *
         * @param msg The health message to read.
         * @return A line containing one entry for each parameter of the message file
         */
        public final String[] getSingleDataLineWithoutTime(OutHealthMessage msg)
        {
                List<String> dataLineWithoutTime = new ArrayList<>();
                dataLineWithoutTime.add(Double.toString(msg.batteryVoltageInVolts));
                dataLineWithoutTime.add(Integer.toString(msg.getTemperatureInDegrees()));

                // The header uses the same firmware check, so widths match only if fwVersion does
                // not change between building them. A line has 6 entries when the check passes and
                // 3 otherwise.
                boolean result = UnitFormatter.isSupportedByFirmware("3.2", fwVersion);
                if (result)
                {
                        dataLineWithoutTime.add(Double.toString(msg.getRelativeHumidityPercentage()));
                        dataLineWithoutTime.add(Double.toString(msg.getHumidityStd()));
                        dataLineWithoutTime.add(Double.toString(msg.getHumidityDelta()));
                }

                dataLineWithoutTime.add(Long.toString(msg.getUptime()));

                return dataLineWithoutTime.toArray(new String[0]);
        }

        public HealthData(List<OutHealthMessage> dataMessages,
                          long nodeId,
                          long gatewayId,
                          String model)
        {
                // The raw cast lets the health list pass as List<AbstractMessage>. Elements are
                // cast back when each line is built.
                super((List) dataMessages, nodeId, gatewayId, model);
        }

        /**
         * Proxy method that creates a GnssHealthData instance if the model is GNSS
         * or a HealthData instance otherwise.
         *
         * @param dataMessages Health messages
         * @param nodeId       Node ID
         * @param gatewayId    Gateway ID
         * @param model        Model of the node
         * @return HealthData or GnssHealthData instance
         */
        public static HistoricData createInstance(List<OutHealthMessage> dataMessages, long nodeId, long gatewayId, String model)
        {
                // GNSS models get GnssHealthData, and the trailing 0 selects its five-argument
                // constructor. Every other model, including one that matches no node type, gets
                // HealthData.
                if (NodeType.LS_G7_GNSS.containsModel(model))
                {
                        return new GnssHealthData(dataMessages, nodeId, gatewayId, model, 0);
                }
                else
                {
                        return new HealthData(dataMessages, nodeId, gatewayId, model);
                }
        }

        /**
         * Getter for the historic data headers
         */
        @SuppressWarnings("ConstantConditions")
        @Override
        public final String[] getColumnHeadersWithoutTime()
        {
                List<String> columnHeadersWithoutTime = new ArrayList<>();

                columnHeadersWithoutTime.add("BattInVolts-" + nodeId + "-Health");
                columnHeadersWithoutTime.add("InternalTempInCelsius-" + nodeId + "-Health");

                boolean result = UnitFormatter.isSupportedByFirmware("3.2", fwVersion);
                if (result)
                {
                        columnHeadersWithoutTime.add("RelativeHumidity-" + nodeId + "-Health");
                        columnHeadersWithoutTime.add("RelativeHumidityStd-" + nodeId + "-Health");
                        columnHeadersWithoutTime.add("RelativeHumidityDelta-" + nodeId + "-Health");
                }

                columnHeadersWithoutTime.add("NodeUptimeInSecondsHealth");

                return columnHeadersWithoutTime.toArray(new String[0]);
        }

        /**
         * The string that will be used in the file name of the file to distinguish what type of data is in the file.
         *
         * @return The name of the message type written in the file
         */
        @Override
        public final synchronized String getFileTypeName()
        {
                // "health" while firstTypeName is set, as it is from the start; every call gives
                // the same name, so the file name and later uses of it agree.
                if (this.firstTypeName)
                {
                        return "health";
                }
                else
                {
                        return "healthv3_1";
                }
        }
}
