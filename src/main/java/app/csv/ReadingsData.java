package app.csv;

import com.brivano.ls.lib.exceptions.LsRuntimeException;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import app.meldador.DigGeosenseReading;
import app.meldador.OutReadingDigMessage;
import util.UnitFormatter;

/**
 * Node historic data for readings messages
 *
 * @see HistoricDataFactory
 */
@SuppressWarnings({"java:S106", "java:S2142", "java:S1192", "java:S109"})
public final class ReadingsData extends BaseReadings
{

        public final long nodeId;

        /**
         * The number of sensors that will be printed in the file
         */
        public int maxSensors;

        // Throws if the messages carry more than one distinct subtype message. maxSensors is the
        // largest sensor count found; an empty list leaves it at 0 and produces no sensor columns.
        public ReadingsData(List<OutReadingDigMessage> rdgs, long nodeId)
        {
                maxSensors = 0;
                Stream<OutReadingDigMessage> rdgMsgs = rdgs.stream();

                final long distinct = rdgMsgs.map(OutReadingDigMessage::getOutReadingDigSubTypeMessage).distinct().count();
                if(distinct > 1)
                {
                        throw new LsRuntimeException("Message list has different type of sensors", 0);
                }

                for (int i = 0; i < rdgs.size(); i++)
                {
                        OutReadingDigMessage outRdgMsg = rdgs.get(i);
                        final int sensorsSize = outRdgMsg.subTypeMessage.getTotalSensors();

                        if(sensorsSize > maxSensors)
                        {
                                maxSensors = sensorsSize;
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

                // There are three columns per sensor, with channels numbered from 1. For example,
                // maxSensors 2 on node 7 gives Temp-7-Ch1, Aaxis-7-Ch1, Baxis-7-Ch1, Temp-7-Ch2,
                // and so on.
                for (int i = 0; i < maxSensors; i++)
                {
                        columnHeadersWithoutTime.add("Temp-" + nodeId + "-Ch" + (i+1));
                        columnHeadersWithoutTime.add("Aaxis-" + nodeId + "-Ch" + (i+1));
                        columnHeadersWithoutTime.add("Baxis-" + nodeId + "-Ch" + (i+1));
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
                // Throws ClassCastException unless the subtype is DigGeosenseReading.
                DigGeosenseReading rdg = (DigGeosenseReading) msg.subTypeMessage;
                List<String> datalineWithoutTime = new ArrayList<>();

                // Each sensor in this message adds three entries. A message with fewer sensors
                // than maxSensors gives a shorter line.
                for (int i = 0; i < rdg.sensors.size(); i++)
                {
                        datalineWithoutTime.add(getTemperatureData(rdg.sensors.get(i).temperature));
                        datalineWithoutTime.add(getAxisData(rdg.sensors.get(i).axisA));
                        // A missing B axis becomes an empty entry so that later columns stay
                        // aligned.
                        datalineWithoutTime.add(rdg.sensors.get(i).axisB != null ? getAxisData(rdg.sensors.get(i).axisB) : "");
                }

                return datalineWithoutTime.toArray(new String[0]);
        }

        private String getTemperatureData(int val)
        {
                if(DigGeosenseReading.isValidTemp(val))
                {
                        // The raw value is in tenths of a degree, so 235 becomes 23.5 before
                        // formatting to one decimal.
                        return UnitFormatter.formatDecimalsValue(val / 10D, 1);
                }
                else
                {
                        // Raw values that fail the validity check print errorText instead of a
                        // number.
                        return DigGeosenseReading.errorText;
                }
        }

        private String getAxisData(int val)
        {
                if(DigGeosenseReading.isValidAxis(val))
                {
                        // The raw value is in ten-thousandths, so 12345 becomes 1.2345 before
                        // formatting to four decimals.
                        return UnitFormatter.formatDecimalsValue(val / 10000D, 4);
                }
                else
                {
                        return DigGeosenseReading.errorText;
                }
        }

        /**
         * The string that will be used in the file name of the file to distinguish what type of data is in the file.
         *
         * @return The name of the message type written in the file
         */
        @Override
        public final String getFileTypeName()
        {
                return "readings";
        }
}
