package app.csv;

import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.models.gmm.GenericModbusCfgBase;
import com.brivano.ls.lib.models.gmm.GenericModbusCfgsManager;
import com.brivano.ls.lib.models.gmm.GenericModbusSensor;
import com.brivano.ls.lib.nodes.NodeType;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import app.meldador.AbstractMessage;
import app.meldador.GmmReadingMessage;

/**
 * Node historic data for {@link GenericModbusCfgBase generic modbus messages}
 *
 * @see app.csv.HistoricDataFactory
 */
public final class GenericModbusData extends HistoricData
{

        /**
         * The constructor fixes all of these from the single config ID that every message shares.
         */
        public final int configId;
        public final int maxSensors;
        public final GenericModbusCfgBase singleCfg;
        public final GenericModbusCfgsManager cfgsManager;
        public final String csvFilename;


        @Override
        public final String[] getSingleDataLineWithoutTime(AbstractMessage msg)
        {
                return getSingleDataLineWithoutTime((GmmReadingMessage) msg);
        }

        /**
         * Extracts the message properties.
         *
         * @param msg The message to read.
         * @return A line containing one entry for each channel of each sensor in the message
         */
        public final String[] getSingleDataLineWithoutTime(GmmReadingMessage msg)
        {
                // Get right channel configuration mapped by config id
                GenericModbusCfgBase cfg = cfgsManager.getGenericModbusSingleCfg(configId);
                // Entries are the message's sensors times the config's channels, grouped sensor by
                // sensor; 2 sensors with 3 channels give 6. Headers use maxSensors, so a message
                // with fewer sensors gives a shorter line.
                final int cfgChannelslength = cfg.getChnCfg().length;
                List<String> dataLineWithoutTime = new ArrayList<>();
                for (GenericModbusSensor sensor : msg.sensorsList)
                {
                        for (int chnId = 0; chnId < cfgChannelslength; chnId++)
                        {
                                // A sensor without channel values still adds one empty entry per
                                // channel to keep the columns aligned. When values are present,
                                // the list must hold at least as many entries as there are
                                // configured channels.
                                if (sensor.getChannelsValues() != null)
                                {
                                        dataLineWithoutTime.add(String.valueOf(sensor.getChannelsValues().get(chnId)));
                                }
                                else
                                {
                                        dataLineWithoutTime.add("");
                                }
                        }
                }
                return dataLineWithoutTime.toArray(new String[0]);
        }

        public GenericModbusData(List<GmmReadingMessage> dataMessages,
                                 long nodeId,
                                 long gatewayId,
                                 String model)
        {
                // Validation runs after super, which has to come first. Invalid input still throws
                // before the instance is returned.
                super((List) dataMessages, nodeId, gatewayId, model);

                // Only LS_G6_DIG models are accepted.
                final boolean result = NodeType.LS_G6_DIG.containsModel(model);
                if (!result)
                {
                        throw new LsRuntimeException("Can't build historic data for " + GenericModbusData.class.getSimpleName() +
                            "for node type" + model + ".", 0);
                }
                // This check runs before the get(0) below, which would fail on an empty list.
                if (dataMessages.size() == 0)
                {
                        throw new LsRuntimeException("Empty message list", 0);
                }

                Stream<GmmReadingMessage> rdgMsgs = dataMessages.stream();
                final long distinct = rdgMsgs.map(GmmReadingMessage::getConfigId).distinct().count();
                // All messages must share one config ID, because the columns come from a single
                // config.
                if(distinct > 1)
                {
                        throw new LsRuntimeException("Message list has different config IDs", 0);
                }

                // Get right channel configuration mapped by config id
                this.configId = dataMessages.get(0).configId;
                cfgsManager = GenericModbusCfgsManager.getInstance();
                singleCfg = cfgsManager.getGenericModbusSingleCfg(configId);
                // An unknown config ID throws here rather than later while building headers.
                if(this.singleCfg == null)
                {
                        throw new LsRuntimeException("Config id is not correct", 0);
                }
                this.csvFilename = singleCfg.getCsvFilename();
                this.maxSensors = cfgsManager.getGenericModbusSingleCfg(configId).getMaxSensors();
        }

        /**
         * Getter of the historic data headers
         *
         */
        @Override
        @SuppressWarnings("ConstantConditions")
        public final String[] getColumnHeadersWithoutTime()
        {
                final GenericModbusCfgBase singleCfg = this.singleCfg;
                List<String> columnHeadersWithoutTime = new ArrayList<>();
                for (int i = 0; i < maxSensors; i++)
                {
                        for (int j = 0; j < singleCfg.getChnCfg().length; j ++)
                        {
                                // There is one header per sensor and channel, for example
                                // "Sensor1-7-<label>-<unit>" on node 7.
                                columnHeadersWithoutTime.add("Sensor" + (i+1) + "-" + nodeId + "-" + singleCfg.getChnCfg()[j].getChnLabel() + "-" + singleCfg.getChnCfg()[j].getChnUnit());
                        }
                }
                return columnHeadersWithoutTime.toArray(new String[0]);
        }

        /**
         * The string that will be used in the file name of the file to distinguish what type of data is in the file.
         *
         * @return The name of the message type written in the file
         */
        @Override
        public final String getFileTypeName()
        {
                // The file type name comes from the config.
                return csvFilename;
        }

        /**
         * Getter of the configuration ID of the messages
         *
         * @return The generic modbus configuration ID
         */
        @SuppressWarnings("unused")
        public final int getConfigId()
        {
                return configId;
        }
}
