package app.csv;

import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import app.meldador.AbstractMessage;
import app.csv.message.MessageBatch;
import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Generic historic data class, containing methods to generate a CSV file content.
 *
 * @see HistoricDataFactory
 */
@SuppressWarnings({"java:S106", "java:S1192", "java:S1161"})
public abstract class HistoricData<T extends AbstractMessage>
{
        // This formatter carries no zone, so each value is printed in the zone of the
        // ZonedDateTime given to it. Callers convert to zone first where that matters.
        public static final DateTimeFormatter dateTimeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        public final Logger logger = LoggerFactory.getLogger(this.getClass().getSimpleName());

        public final List<T> dataMessages;
        public final long nodeId;
        public final long gatewayId;
        public final String model;
        public String hwVersion;
        public String fwVersion;
        public ZoneId zone;
        public ZonedDateTime creationTime;
        public double latitude;
        public double longitude;

        public List<String[]> customHeaderLines;

        /**
         * Creates an historic data with the given data messages
         *
         * @param dataMessages The data messages to write in the file
         */
        public HistoricData(List<T> dataMessages,
                               long nodeId,
                               long gatewayId,
                               String model)
        {

                this.dataMessages = dataMessages;
                this.nodeId = nodeId;
                this.gatewayId = gatewayId;
                this.model = model;

                // These defaults hold until the setters run: versions are "Undefined", zone is UTC
                // and location is 0/0. creationTime is fixed here, in UTC, at construction.
                // formatType stays null with this constructor.
                this.hwVersion = "Undefined";
                this.fwVersion = "Undefined";
                this.zone = ZoneOffset.UTC;
                this.creationTime = ZonedDateTime.now().withZoneSameInstant(zone);
                this.latitude = 0;
                this.longitude = 0;
        }

        /**
         * Checks whether a readings message has the given message type.
         *
         * @param type The type to match.
         * @param msg  The message to check.
         * @return {@code true} if the type of {@code msg} is {@code type}, {@code false} otherwise.
         */
        public static boolean isOfType(int type, AbstractMessage msg)
        {
                return matchesType(type, msg);
        }

        private static boolean matchesType(final int type, final AbstractMessage msg)
        {
                // Every message must be a MessageBatch; any other type throws
                // ClassCastException.
                return ((MessageBatch) msg).messageType == type;
        }

        /**
         * Add custom header data to CSV file.
         */
        @SuppressWarnings("AccessModifierCanBeRestrictive")
        public final HistoricData setHwVersion(String hwVersion)
        {
                // The setters return this so calls can be chained. Headers, lines and the intro
                // read these fields each time they are built, so set them before generating
                // output.
                this.hwVersion = hwVersion;
                return this;
        }


        /**
         * Add custom header data to CSV file.
         */
        @SuppressWarnings("AccessModifierCanBeRestrictive")
        public final HistoricData setFwVersion(String fwVersion)
        {
                this.fwVersion = fwVersion;
                return this;
        }

        /**
         * Add custom header data to CSV file.
         */
        @SuppressWarnings("AccessModifierCanBeRestrictive")
        public final HistoricData setZoneId(ZoneId zoneId)
        {
                // Changing the zone leaves creationTime as it is. Data timestamps and the file
                // name are converted to the new zone when they are produced.
                this.zone = zoneId;
                return this;
        }

        /**
         * Add custom header data to CSV file.
         */
        @SuppressWarnings({"AccessModifierCanBeRestrictive", "unused"})
        public final void setCreationTime(ZonedDateTime creationTime)
        {
                // Unlike the other setters this returns nothing, so it cannot be chained. The
                // value keeps its own zone.
                this.creationTime = creationTime;
        }

        /**
         * Add custom header data to CSV file.
         */
        @SuppressWarnings("AccessModifierCanBeRestrictive")
        public final HistoricData setLocation(double latitude, double longitude)
        {
                this.latitude = latitude;
                this.longitude = longitude;
                return this;
        }

        /**
         * Add custom header data lines to CSV file.
         */
        public final void addCustomHeaderLines(List<String[]> customHeaderLines)
        {
                // This replaces any earlier lines instead of adding to them. Null means no extra
                // rows. Each array becomes one row after the fixed intro rows.
                this.customHeaderLines = customHeaderLines;
        }

        /**
         * Getter of the historic data headers
         *
         * @return Data headers not including the date and time column
         */
        public abstract String[] getColumnHeadersWithoutTime();

        /**
         * Getter for the historic data headers
         *
         * @return Data headers including the date and time column
         */
        public String[] getDataHeadersWithTime()
        {
                String[] headers = ArrayUtils.addAll(new String[]{"Date-and-time"}, getColumnHeadersWithoutTime());
                logger.debug("Data headers are {}", ArrayUtils.toString(headers, "{}"));
                // Subclasses may rename or reorder headers here. Data lines do not pass through
                // this hook, so any change must keep the column count.
                return customizeDataHeadersWithTime(headers);
        }

        /**
         * Extracts the message properties.
         *
         * @param msg The message to read.
         * @return A line containing one entry for each parameter of the message file
         */
        public abstract String[] getSingleDataLineWithoutTime(T msg);

        // This is the default for types without dynamic columns. It returns no entries, so the
        // dynamic line holds only the time column.
        public String[] getSingleDataLineWithoutTime(T msg, int maxSensors,
            int maxAlarms) {
          return new String[0];
        }

        /**
         * Extracts the message properties, preceded by the message time.
         *
         * @param msg The message to read.
         * @return A line containing one entry for each parameter of the message file, including date and time column
         */
        public String[] getSingleDataLineFull(T msg)
        {
                // The message time is converted to zone before formatting, so every row uses the
                // zone named in the intro.
                String[] timeStr = {dateTimeFormat.format(msg.getTime().withZoneSameInstant(zone))};
                return ArrayUtils.addAll(timeStr, getSingleDataLineWithoutTime(msg));
        }

        public final String[] getSingleDataLineFullForDynamic(T msg, int maxSensors, int maxAlarms)
        {
                String[] timeStr = {dateTimeFormat.format(msg.getTime().withZoneSameInstant(zone))};
                return ArrayUtils.addAll(timeStr, getSingleDataLineWithoutTime(msg, maxSensors, maxAlarms));
        }

        /**
         * Getter of all the lines to write in the CSV file for this historic data.
         *
         * @return The data lines to write in the file.
         */
        @SuppressWarnings("java:S2180")
        public final List<String[]> getDataLines()
        {
                // Rows follow the messages' natural order, and sorted() throws ClassCastException
                // if they are not Comparable. The stream is parallel, but collect keeps the sorted
                // encounter order. getSingleDataLineFull may run on several threads at once. An
                // empty message list yields no rows.
                return dataMessages.parallelStream()
                        .sorted()
                        .map(this::getSingleDataLineFull)
                        .collect(Collectors.toList());
        }

        // As lists may have different sensor counts an analysis previous to filling the CSV is necessary
        public List<String[]> getDataLinesForDynamic(int maxSensors, int maxAlarms, int msgType)
        {
                // Only messages whose messageType equals msgType are written, in sorted order. The
                // filter requires every message to be a ReadingsMessage.
                return dataMessages.parallelStream()
                        .filter(msg -> isOfType(msgType, msg))
                        .sorted()
                        .map(msg -> getSingleDataLineFullForDynamic(msg, maxSensors, maxAlarms))
                        .collect(Collectors.toList());
        }

        /**
         * Allows to customize the data headers for CSV file, based on the concrete implementation of the historic data.
         * <p>
         * By default no changes, just return the same data headers.
         *
         * @return The data headers for CSV file, with any custom changes.
         */
        public String[] customizeDataHeadersWithTime(String[] dataHeadersWithTime)
        {
                return dataHeadersWithTime;
        }

        /**
         * Getter of the whole CSV file content, as a list of lines. Each line will be written in a new line.
         *
         * @return A list of every entry in every line to write to the file.
         */
        public final List<String[]> getDataWithHeaders()
        {
                // The file layout is intro rows, then one header row, then the data rows.
                List<String[]> lines = new ArrayList<>(getHistoricDataIntro());
                lines.add(getDataHeadersWithTime());
                lines.addAll(getDataLines());
                return lines;
        }

        public final List<String[]> getDataWithHeadersForDynamic(FormatType reportFormat, int maxSensors, int maxAlarms)
        {
                List<String[]> lines = new ArrayList<>(getHistoricDataIntro());

                // The header row still comes from getDataHeadersWithTime. maxSensors and maxAlarms
                // only affect the data rows.
                lines.add(getDataHeadersWithTime());

                final int typ;
                // The V1 readings and V1 events formats keep messages of type 1; every other
                // format keeps type 0.
                boolean result = reportFormat == FormatType.READINGS_V1 || reportFormat == FormatType.EVENTS_V1;
                if (result)
                {
                        typ = 1;
                }
                else
                {
                        typ = 0;
                }

                List<String[]> linesWithoutTime = getDataLinesForDynamic(maxSensors, maxAlarms, typ);
                lines.addAll(linesWithoutTime);

                return lines;
        }

        /**
         * Obtains the historic data intro, with any content common for every CSV data file
         */
        public List<String[]> getHistoricDataIntro()
        {
                List<String[]> intro = new ArrayList<>();
                // Nine fixed key/value rows are written in this order, followed by any custom
                // rows. Coordinates print through Double.toString, giving 0.0 by default.
                intro.add(new String[]{"Node ID", Long.toString(this.nodeId)});
                intro.add(new String[]{"Gateway ID", Long.toString(gatewayId)});
                intro.add(new String[]{"Model", model});
                intro.add(new String[]{"Hw version", hwVersion});
                intro.add(new String[]{"Fw version", fwVersion});
                intro.add(new String[]{"Location Lat", Double.toString(latitude)});
                intro.add(new String[]{"Location Lon", Double.toString(longitude)});
                // creationTime is converted to zone before printing, matching the Timezone row.
                intro.add(new String[]{"Download time", dateTimeFormat.format(creationTime.withZoneSameInstant(zone))});
                intro.add(new String[]{"Timezone", zone.toString()});

                if (customHeaderLines != null)
                {
                        intro.addAll(customHeaderLines);
                }
                logger.debug("Generated CSV file intro with content: {}", ArrayUtils.toString(intro, "{}"));
                return intro;
        }

        /**
         * Name of the file that will be created with the data obtained
         *
         * @return The name of the file the data should be written to
         */
        public String getFileName()
        {
                // The name is "<nodeId>-<yyyy-MM-dd-HHmm in zone>-<type name>.<extension>".
                // getFileTypeName runs on every call, so an implementation whose name changes
                // between calls yields different file names.
                DateTimeFormatter fileDateTimeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd-HHmm").withZone(zone);
                final String ret_str = String.format(Locale.getDefault(), "%d-%s-%s.%s", nodeId,
                    creationTime.format(fileDateTimeFormat), this.getFileTypeName(), this.getFileExtension());
                return ret_str;
        }

        /**
         * The string that will be used in the file name of the file to distinguish what type of data is in the file.
         *
         * @return The name of the message type written in the file
         */
        public abstract String getFileTypeName();

        /**
         * Extension name for write data type on file.
         *
         * @return The string identifying the file extension
         */
        public String getFileExtension()
        {
                return "csv";
        }

    // Fields are comma-separated, quote and escape share the double quote character, and lines end
    // with a bare LF.
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public final char getFilewriterSeparator() { return ','; }

    public char getFilewriterEscapeCharacter() { return '\"'; }

    public char getFilewriterQuoteCharacter() { return '\"'; }

    public final String getFilewriterLineEnd() { return "\n"; }

        @SuppressWarnings("unused")
        public final FormatType getFormatType()
        {
                return formatType;
        }

        // Only the five-argument constructor sets this; otherwise it is null.
        public FormatType formatType;

        /**
         * Getter of the firmware version written in the file intro.
         *
         * @return The firmware version of the node.
         */
        public final String getFwVersion()
        {
                return fwVersion;
        }

        /**
         * Creates an historic data with the given data messages and format type
         *
         * @param dataMessages The data messages to write in the file
         */
        public HistoricData(List<T> dataMessages,
                               long nodeId,
                               long gatewayId,
                               String model,
                               FormatType formatType)
        {
                // Same defaults as the four-argument constructor, plus the format type.
                this.dataMessages = dataMessages;
                this.nodeId = nodeId;
                this.gatewayId = gatewayId;
                this.model = model;
                this.hwVersion = "Undefined";
                this.fwVersion = "Undefined";
                this.zone = ZoneOffset.UTC;
                this.creationTime = ZonedDateTime.now().withZoneSameInstant(zone);
                this.latitude = 0;
                this.longitude = 0;
                this.formatType = formatType;
        }
}
