/*
 * Turns MTVV message batches into CSV headers and rows in one of four layouts chosen by
 * formatType: READINGS and READINGS_V1 give one wide row per batch, while EVENTS and EVENTS_V1
 * give one row per event. The V1 variants add a temperature column per event.
 * getColumnHeadersWithoutTime and getSingleDataLineWithoutTime dispatch on formatType and throw
 * LsRuntimeException for any other value. getDataLines flattens the records of every batch into a
 * table. Header labels are built through EventUtil.createHeader with the node id.
 */
package app.csv;

import com.brivano.ls.lib.exceptions.LsRuntimeException;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import app.csv.message.MessageBatch;
import app.csv.util.EventUtil;
import records.EventRecord;

/**
 * MTVV readings and events data.
 * Units are included in texts.
 * Used by {@link DynamicHistoricData}.
 */
public final class MtvvHistoricData extends HistoricData2 {

    /**
     * Raw list; each element is cast to MessageBatch when read, and each of its records to
     * EventRecord.
     */
    public final List messages;
    public final long nodeId;
    public final FormatType formatType;
    /**
     * Shared formatter for the batch time column, e.g. "2020-01-31 13:05:09", with no zone or
     * fractional seconds.
     */
    public final static DateTimeFormatter TIMESTAMP_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Adds timestamp, duration, axes max and, for READINGS_V1, temperature headers numbered by index
     */
    private void addEventSpecificHeaders(ArrayList<String> data, int index, FormatType formatType) {
        //Event timestamp
        data.add(EventUtil.createHeader(nodeId, "Timestamp-Event-" + index));

        //Event duration
        data.add(EventUtil.createHeader(nodeId, "Duration-Seconds-Event-" + index));

        //Max acceleration axes

        data.add(EventUtil.createHeader(nodeId, "Max-Law-Axis-X-Event-" + index + "-dB"));
        // Each call adds 5 labels numbered by index, or 6 when the passed formatType is
        // READINGS_V1; for example, index 3 yields "Timestamp-Event-3" through
        // "Max-Law-Axis-Z-Event-3-dB".
        data.add(EventUtil.createHeader(nodeId, "Max-Law-Axis-Y-Event-" + index + "-dB"));
        data.add(EventUtil.createHeader(nodeId, "Max-Law-Axis-Z-Event-" + index + "-dB"));

        if (formatType == FormatType.READINGS_V1) {
            //Temperature
            data.add(EventUtil.createHeader(nodeId, "Temperature-Event-" + index + "-Celsius"));
        }
    }

    @Override
    public String[] getColumnHeadersWithoutTime() {
        // The readings branch passes the field on, so the header method's parameter equals this
        // formatType.
        if (formatType == FormatType.READINGS || formatType == FormatType.READINGS_V1) {
            return getReadingsColumnHeadersWithoutTime(formatType);
        } else if (formatType == FormatType.EVENTS || formatType == FormatType.EVENTS_V1) {
            return getEventsColumnHeadersWithoutTime();
        } else {
            throw new LsRuntimeException("Invalid format type.", 0);
        }
    }

    /**
     * Fill in a table with the given data set
     */
    @Override
    public List<String[]> getDataLines(int endpointA, int endpointB) {
        var dataTable = new ArrayList<String[]>();

        var recordValues = new ArrayList<String>();
        // Walks every record of every batch in list order, so two batches holding 3 and 1 records
        // give 4 rows.
        for (var i = 0; i < messages.size(); i++) {
            for (int j = 0; j < ((MessageBatch) messages.get(i)).records.size(); j++) {
                // The batch's time is converted to UTC before formatting, so each row's first cell
                // shows the batch instant in UTC whatever zone it arrived in.
                var utcTime = ((MessageBatch) messages.get(i)).time.withZoneSameInstant(ZoneOffset.UTC);
                var utcTimeStr = TIMESTAMP_FORMAT.format(utcTime);
                recordValues.add(utcTimeStr);
                var instant = Instant.ofEpochSecond(((EventRecord) ((MessageBatch) messages.get(i)).records.get(j)).epochSecond);
                var zonedDate = ZonedDateTime.ofInstant(instant, ZoneOffset.UTC);

                // ZonedDateTime.toString gives ISO text; epochSecond 0 becomes
                // "1970-01-01T00:00Z", because seconds are left out when they are zero.
                recordValues.add(String.valueOf(zonedDate));

                recordValues.add(String.valueOf(EventUtil.eventDurationInSeconds(((EventRecord) ((MessageBatch) messages.get(i)).records.get(j)).durationTicks, true,
                                ((EventRecord) ((MessageBatch) messages.get(i)).records.get(j)).sampleCount, endpointA, endpointB)
                        )
                );

                recordValues.add(String.valueOf(((EventRecord) ((MessageBatch) messages.get(i)).records.get(j)).maxLawAxisX));
                recordValues.add(String.valueOf(((EventRecord) ((MessageBatch) messages.get(i)).records.get(j)).maxLawAxisY));
                recordValues.add(String.valueOf(((EventRecord) ((MessageBatch) messages.get(i)).records.get(j)).maxLawAxisZ));

                // This check uses EVENTS_V1, so only that format adds the temperature cell here.
                if (formatType == FormatType.EVENTS_V1) {
                    var eventTemperature = ((EventRecord) ((MessageBatch) messages.get(i)).records.get(j)).temperatureCelsius;
                    recordValues.add(String.valueOf(eventTemperature));
                }

                // toArray copies the current values into a new array, which is why the same list
                // can be cleared and reused for the next record.
                dataTable.add(recordValues.toArray(new String[0]));
                recordValues.clear();
            }
        }

        return dataTable;
    }

    /**
     * Create the column headers for event data
     */
    @Override
    public String[] getEventsColumnHeadersWithoutTime() {
        var eventColumns = new ArrayList<String>();

        //Event timestamp
        eventColumns.add(EventUtil.createHeader(nodeId, "Timestamp-Event"));

        //Event duration
        eventColumns.add(EventUtil.createHeader(nodeId, "Duration-Seconds"));

        // Gives 5 labels, or 6 with the temperature label for EVENTS_V1.
        eventColumns.add(EventUtil.createHeader(nodeId, "Max-Law-Axis-X-Event-dB"));
        eventColumns.add(EventUtil.createHeader(nodeId, "Max-Law-Axis-Y-Event-dB"));
        eventColumns.add(EventUtil.createHeader(nodeId, "Max-Law-Axis-Z-Event-dB"));

        if (formatType == FormatType.EVENTS_V1) {
            // Temperature
            eventColumns.add(EventUtil.createHeader(nodeId, "Temperature-Event-Celsius"));
        }

        return eventColumns.toArray(new String[0]);
    }

    /**
     * Event data lines
     */
    @Override
    public String[] getEventsSingleDataLineWithoutTime(MessageBatch received, int endpointA, int endpointB) {
        var recordValues = new ArrayList<String>();

        // Requires at least one record: get(0) on an empty list throws IndexOutOfBoundsException.
        var outputParameterEvents = received.records;

        // A single duration cell is taken from the first record; the loop below then adds only the
        // axis values for each record.
        recordValues.add(String.valueOf(EventUtil.eventDurationInSeconds(outputParameterEvents.get(0).durationTicks, true, outputParameterEvents.get(0).sampleCount, endpointA, endpointB)));

        // Row length is 1 + 3n cells for n records, or 1 + 4n on EVENTS_V1; two events on
        // EVENTS_V1 give 9 cells.
        for (var i = 0; i < outputParameterEvents.size(); i++) {
            recordValues.add(String.valueOf(outputParameterEvents.get(i).maxLawAxisX));
            recordValues.add(String.valueOf(outputParameterEvents.get(i).maxLawAxisY));
            recordValues.add(String.valueOf(outputParameterEvents.get(i).maxLawAxisZ));
            if (formatType == FormatType.EVENTS_V1) {
                recordValues.add(String.valueOf(outputParameterEvents.get(i).temperatureCelsius));
            }
        }

        return recordValues.toArray(new String[0]);
    }

    @Override
    public String getFileTypeName() {
        // Any format other than READINGS, READINGS_V1 or EVENTS_V1 falls through to "MTVV-events",
        // EVENTS included.
        if (formatType == FormatType.READINGS) {
            return "MTVV-readings";
        } else if (formatType == FormatType.READINGS_V1) {
            return "MTVV-readings-V3.01";
        } else if (formatType == FormatType.EVENTS_V1) {
            return "MTVV-events-V3.01";
        } else {
            return "MTVV-events";
        }
    }

    @Override
    public FormatType getFormatType() {
        return formatType;
    }

    /**
     * Get output headers for readings and events that are not multiple.
     */
    @Override
    public String[] getReadingsColumnHeadersWithoutTime(FormatType formatType) {
        // The parameter shadows the field of the same name; the per-event headers follow the
        // parameter.
        var data = new ArrayList<String>();

        data.add(EventUtil.createHeader(nodeId, "Output-Parameter"));
        data.add(EventUtil.createHeader(nodeId, "Duration-Seconds"));
        data.add(EventUtil.createHeader(nodeId, "Transmission-Threshold-Law-dB"));
        data.add(EventUtil.createHeader(nodeId, "Num-Events-Above-Report-Threshold"));
        data.add(EventUtil.createHeader(nodeId, "Num-Events-Above-Below-Threshold"));

        // 5 fixed labels plus 9 event groups give 50 headers, or 9 × 6 + 5 = 59 for READINGS_V1.
        var maxNumEvents = 9;
        // Sets the number of columns needed for nine events
        for (int i = 1; i <= maxNumEvents; i++) {
            addEventSpecificHeaders(data, i, formatType);
        }
        return data.toArray(new String[0]);
    }

    /**
     * Fill in a row for the given data set
     */
    @Override
    public String[] getReadingsSingleDataLineWithoutTime(MessageBatch received, int endpointA, int endpointB, FormatType formatType) {
        var recordValues = new ArrayList<String>();

        // A batch without records yields an empty row rather than failing on get(0).
        if (!received.records.isEmpty()) {
            var outputParameter = received.outputParameter.getName();
            recordValues.add(outputParameter);

            var outputParameterEvents = received.records;
            // The summary cells (output parameter name, duration, threshold and both counts) come
            // only from the first record.
            recordValues.add(String.valueOf(outputParameterEvents.get(0).durationSeconds));

            recordValues.add(String.valueOf(outputParameterEvents.get(0).transmissionThresholdLaw));

            recordValues.add(String.valueOf(outputParameterEvents.get(0).numEventsAboveReportThreshold));

            recordValues.add(String.valueOf(outputParameterEvents.get(0).numEventsBelowThreshold));

            // Appends 5 cells per record, or 6 on READINGS_V1, so a two-record READINGS_V1 batch
            // gives 5 + 12 = 17 cells.
            for (var i = 0; i < outputParameterEvents.size(); i++) {
                var instant = Instant.ofEpochSecond(outputParameterEvents.get(i).epochSecond);
                var utcDate = ZonedDateTime.ofInstant(instant, ZoneOffset.UTC);
                recordValues.add(String.valueOf(utcDate));

                recordValues.add(String.valueOf(EventUtil.eventDurationInSeconds(outputParameterEvents.get(i).durationTicks, true, outputParameterEvents.get(i).sampleCount, endpointA, endpointB)));
                recordValues.add(String.valueOf(outputParameterEvents.get(i).maxLawAxisX));
                recordValues.add(String.valueOf(outputParameterEvents.get(i).maxLawAxisY));
                recordValues.add(String.valueOf(outputParameterEvents.get(i).maxLawAxisZ));
                if (formatType == FormatType.READINGS_V1) {
                    recordValues.add(String.valueOf(outputParameterEvents.get(i).temperatureCelsius));
                }
            }

        }
        return recordValues.toArray(new String[0]);
    }

    @Override
    public String[] getSingleDataLineWithoutTime(MessageBatch received, int endPointA, int endPointB) {
        // The readings branch passes the field, so the readings row method sees the same format as
        // this object.
        if (formatType == FormatType.READINGS || formatType == FormatType.READINGS_V1) {
            return getReadingsSingleDataLineWithoutTime(received, endPointA, endPointB, formatType);
        } else if (formatType == FormatType.EVENTS || formatType == FormatType.EVENTS_V1) {
            return getEventsSingleDataLineWithoutTime(received, endPointA, endPointB);
        } else {
            throw new LsRuntimeException("Invalid format type.", 0);
        }
    }

    /**
     * Unlike DynamicHistoricData, this constructor does not reject an empty list; it checks only
     * that the output parameter is uniform.
     */
    public MtvvHistoricData(List<MessageBatch> messages, long nodeId, FormatType formatType) {
        super();
        this.nodeId = nodeId;

        if (messages.stream().map(m -> m.outputParameter).distinct().count() > 1) {
            throw new LsRuntimeException("Message list has different output parameters type", 0);
        }

        this.formatType = formatType;
        this.messages = messages;
    }
}
