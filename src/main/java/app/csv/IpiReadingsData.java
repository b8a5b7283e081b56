package app.csv;

import com.brivano.ls.lib.exceptions.LsRuntimeException;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import app.meldador.DigGeoflexReadings;
import app.meldador.OutReadingDigMessage;
import app.geoflex.GeoflexSensorReading;

/**
 * Node historic data for readings messages
 *
 * @see HistoricDataFactory
 */
@SuppressWarnings({"java:S106", "java:S2142", "java:S1192", "java:S109"})
public final class IpiReadingsData extends BaseReadings
{

        public final long nodeId;

        /**
         * The number of sensors that will be printed in the file
         */
        public int maxSensors;

        // Throws if the messages carry more than one distinct subtype message, compared by equals.
        // maxSensors becomes the largest sensor count in the list and starts at 0, so an empty
        // list gives no sensor columns.
        public IpiReadingsData(List<OutReadingDigMessage> rdgs, long nodeId)
        {
                Stream<OutReadingDigMessage> readingMessages = rdgs.stream();
                final boolean result =
                        readingMessages.map(OutReadingDigMessage::getOutReadingDigSubTypeMessage).distinct().count() > 1;
                if (result)
                {
                        throw new LsRuntimeException("Message list has different type of sensors", 0);
                }

                for (int i = 0; i < rdgs.size(); i++)
                {
                        OutReadingDigMessage abs_rdg = rdgs.get(i);
                        final int tot_sensors = abs_rdg.subTypeMessage.getTotalSensors();

                        if(tot_sensors > maxSensors)
                        {
                                maxSensors = tot_sensors;
                        }
                }

                this.nodeId = nodeId;
        }

        /**
         * Getter of the historic data headers
         *
         */
        @Override
        @SuppressWarnings("ConstantConditions")
        public final String[] getColumnHeadersWithoutTime()
        {
                List<String> columnHeadersWithoutTime = new ArrayList<>();

                // There are four columns per sensor, numbered from 1. For example, maxSensors 2 on
                // node 7 gives 8 headers, from Sensor1-7-Temp-DegreesC to Sensor2-7-Zaxis-MmM.
                for (int i = 1; i <= maxSensors; i++)
                {
                        columnHeadersWithoutTime.add("Sensor" + i + "-" + nodeId +
                            "-Temp-DegreesC");
                        columnHeadersWithoutTime.add("Sensor" + i + "-" + nodeId +
                            "-Xaxis-MmM");
                        columnHeadersWithoutTime.add("Sensor" + i + "-" + nodeId +
                            "-Yaxis-MmM");
                        columnHeadersWithoutTime.add("Sensor" + i + "-" + nodeId +
                            "-Zaxis-MmM");
                }

                return columnHeadersWithoutTime.toArray(new String[0]);
        }

        /**
         * Method to create the content of a single line in the resulting CSV file.
         *
         * @param msg Message to print
         * @return An array with the data as string in the order of the headers
         */
        @Override
        public final String[] getSingleDataLineWithoutTime(OutReadingDigMessage msg)
        {
                List<String> datalineWithoutTime = new ArrayList<>();

                // This check depends only on maxSensors, so the same branch is taken for every
                // message in the file.
                if (!DigGeoflexReadings.hasGeoflexChainError(maxSensors))
                {
                        // Throws ClassCastException unless the subtype is DigGeoflexReadings.
                        // Entries follow this message's own sensor list, four per sensor, in
                        // header order: temperature, X, Y, Z. A message with fewer sensors than
                        // maxSensors gives a shorter line.
                        DigGeoflexReadings rdg = (DigGeoflexReadings) msg.subTypeMessage;
                        for (GeoflexSensorReading sensorDa : rdg.sensorsList)
                        {
                                datalineWithoutTime.add(DigGeoflexReadings.getTemperatureData(sensorDa.tempData));
                                datalineWithoutTime.add(DigGeoflexReadings.getChannelData(sensorDa.xAxisData));
                                datalineWithoutTime.add(DigGeoflexReadings.getChannelData(sensorDa.yAxisData));
                                datalineWithoutTime.add(DigGeoflexReadings.getChannelData(sensorDa.zAxisData));
                        }
                }
                else
                {
                        // Blank placeholders keep the line as wide as the header, four empty
                        // entries per sensor. For example, 3 sensors give 12.
                        for (int j = 0; j < maxSensors; j++)
                        {
                                for (int i = 0; i < 4; i++)
                                {
                                        datalineWithoutTime.add("");
                                }
                        }
                }

                return datalineWithoutTime.toArray(new String[0]);
        }

        /**
         * The string that will be used in the file name of the file to distinguish what type of data is in the file.
         *
         * @return The name of the message type written in the file
         */
        @Override
        public final String getFileTypeName()
        {
                return "IPI-readings";
        }
}
