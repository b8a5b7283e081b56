/*
 * Turns PPV message batches into CSV headers and rows, with every header prefixed by the device
 * id. The constructor rejects a batch list that mixes output parameters. The formatType field
 * chooses the readings or the events layout, and the V1 variants add vector-sum and temperature
 * columns. getColumnHeadersWithoutTime and getSingleDataLineWithoutTime both branch on the same
 * formatType, so each header array matches the row layout built for it. getDataLines is separate
 * from that dispatch: it writes one row per record across all batches.
 */
package app.csv;

import app.csv.message.MessageBatch;
import app.csv.util.EventUtil;
import com.brivano.ls.lib.exceptions.LsRuntimeException;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * All fields are public and final. The constructor keeps the caller's list reference, so changes
 * made to that list later show up in the output.
 */
public final class PpvHistoricData extends HistoricData2 {

    //region Constructor and Initializer


    /** Node identifier. */
    public final long deviceId;

    /** List of data messages. */
    public final List<MessageBatch>  messageBatches;

    /** PPV format type. */
    public final FormatType formatType;


    /**
     * Creates an instance with nodeId, format type, and message list.
     *
     * @param messageBatches  message list.
     * @param nodeId             node identifier.
     * @param formatType         PPV format type.
     * @exception LsRuntimeException If the message list has different output parameters
     * @exception NullPointerException if messageBatches is null
     */
    public PpvHistoricData(
            final List<MessageBatch> messageBatches,
            final long nodeId,
            final FormatType formatType) {


        // The nodeId parameter becomes deviceId, which prefixes every column header built below.
        this.deviceId = nodeId;


        // Counts distinct outputParameter values using equals. For parameters A, A, B the count is
        // 2, so construction fails. An empty list gives 0 and passes, and a null list throws
        // NullPointerException here.
        final long distinctParamTypesInMsgList = messageBatches.stream()
                .map(messageBatch -> messageBatch.outputParameter)
                .distinct()
                .count();

        // Check if there are different output parameters.
        if (distinctParamTypesInMsgList > 1) {
            // Thrown before formatType and messageBatches are assigned, so no partly built
            // instance escapes.
            throw new LsRuntimeException(
                    "Message list has different output parameters type", 0);
        }


        this.formatType = formatType;

        this.messageBatches = messageBatches;
    }

    //endregion


    @Override
    public FormatType getFormatType(){
         return formatType;
     }



    //region Overridden Methods


    @Override
    public String[] getColumnHeadersWithoutTime () {

        // READINGS and READINGS_V1 share the readings layout, and the variant is passed on as a
        // parameter. Any other value, including null, falls through to the exception.
        if (formatType == FormatType.READINGS || formatType == FormatType.READINGS_V1) {

            return getReadingsColumnHeadersWithoutTime(formatType);

        } else if (formatType == FormatType.EVENTS || formatType == FormatType.EVENTS_V1) {

           return getEventsColumnHeadersWithoutTime();

        } else {
            throw new LsRuntimeException("Invalid format type.", 0);
        }
    }


    /**
     * Walks batches in list order and records in batch order, making one row per record. Each row
     * is timestamp, duration and six peak values, plus vector sum and temperature only for
     * EVENTS_V1, so rows have 8 or 10 cells. Unlike the events headers, each row starts with a
     * timestamp.
     */
    @Override
    public List<String[]> getDataLines(int firstMeasurementIndex,int lastMeasurementIndex) {

        final List<String[]> lines = new ArrayList<>();
        // One buffer is reused for every row. It is copied into an array at the end of each record
        // and then cleared.
        final List<String> singleEventLine = new ArrayList<>();

        // Add dynamic columns.
        for (int i = 0; i < messageBatches.size(); i++) {
            for (int j = 0; j < messageBatches.get(i).records.size(); j++) {

                // Timestamp.
                singleEventLine.add(String.valueOf(ZonedDateTime.ofInstant(Instant.ofEpochSecond(messageBatches.get(i).records.get(j).epochSecond), ZoneOffset.UTC)));

                // Duration.
                singleEventLine.add(
                        String.valueOf(
                                EventUtil.eventDurationInSeconds(
                                        messageBatches.get(i).records.get(j).endIndex,
                                        false,
                                        messageBatches.get(i).records.get(j).zeroSampleIndex,
                                        firstMeasurementIndex,
                                        lastMeasurementIndex)
                        )
                );

                // Axis x.
                singleEventLine.add(String.valueOf(messageBatches.get(i).records.get(j).maxPeakXAxis));
                // Each axis contributes a peak value followed by its frequency, the same order the
                // headers use.
                singleEventLine.add(String.valueOf(messageBatches.get(i).records.get(j).maxPeakFreqXAxis));

                // Axis y.
                singleEventLine.add(String.valueOf(messageBatches.get(i).records.get(j).maxPeakYAxis));
                singleEventLine.add(String.valueOf(messageBatches.get(i).records.get(j).maxPeakFreqYAxis));

                // Axis z.
                singleEventLine.add(String.valueOf(messageBatches.get(i).records.get(j).maxPeakZAxis));
                singleEventLine.add(String.valueOf(messageBatches.get(i).records.get(j).maxPeakFreqZAxis));

                // V3.01 columns (vector and temperature).
                if (formatType == FormatType.EVENTS_V1) {
                     singleEventLine.add(String.valueOf(messageBatches.get(i).records.get(j).vectorialSum));
                     singleEventLine.add(String.valueOf(messageBatches.get(i).records.get(j).temperatureCelsius));
                }

                // toArray makes the copy kept in lines, so clearing the buffer on the next line
                // does not change stored rows. Without the clear, every row would also carry all
                // cells from the earlier records.
                lines.add(singleEventLine.toArray(new String[0]));
                singleEventLine.clear();
            }

        }

        return lines;
    }

    /**
     * Builds 5 batch-level columns, then 7 event groups. Each group has 8 columns, or 10 when
     * format is READINGS_V1. For READINGS that is 5 + 7×8 = 61 headers, and for READINGS_V1 it is
     * 5 + 7×10 = 75. This method reads the format parameter, not the field.
     */
    @Override
    public String[] getReadingsColumnHeadersWithoutTime(FormatType format) {

        final List<String> columnHeaders = new ArrayList<>();

        columnHeaders.add(deviceId + "-Output-Parameter");
        columnHeaders.add(deviceId + "-Duration-Seconds");
        columnHeaders.add(deviceId + "-Transmission-Threshold-" + "mm/s");
        columnHeaders.add(deviceId + "-Num-Events-Above-Report-Threshold");
        columnHeaders.add(deviceId + "-Num-Events-Above-Below-Threshold");

        // The group count is fixed at 7. The row builder emits one group per record, so a row
        // matches these headers in width only when the batch holds seven records.
        for (int i = 1; i <= 7; i++) {

            columnHeaders.add(deviceId + "-Timestamp-Event-" + i);
            columnHeaders.add(deviceId + "-Duration-Seconds-" + "Event-" + i);
            columnHeaders.add(deviceId + "-Particle-PeakVelocity-Axis-X-" + "Event" + i + "-" + "mm/s");
            columnHeaders.add(deviceId + "-Predominant-Frequency-Axis-X-" + "Event" + i + "-" + "Hz");
            columnHeaders.add(deviceId + "-Particle-PeakVelocity-Axis-Y-" + "Event" + i + "-" + "mm/s");
            columnHeaders.add(deviceId + "-Predominant-Frequency-Axis-Y-" + "Event" + i + "-" + "Hz");
            columnHeaders.add(deviceId + "-Particle-PeakVelocity-Axis-Z-" + "Event" + i + "-" + "mm/s");
            columnHeaders.add(deviceId + "-Predominant-Frequency-Axis-Z-" + "Event" + i + "-" + "Hz");

            // ONLY for v3.01 adds vector and temperature in the headers.
            if (format == FormatType.READINGS_V1) {
                columnHeaders.add(deviceId + "-Composed-Vector-PPV-" + "Event" + i + "-" + "mm/s");
                columnHeaders.add(deviceId + "-Temperature-" + "Event-" + i + "-" + "Celsius");

            }
        }
        return columnHeaders.toArray(new String[0]);
    }



    /**
     * Gives a single event group with no timestamp column: 7 headers, or 9 when the field
     * formatType is EVENTS_V1.
     */
    @Override
    public String[] getEventsColumnHeadersWithoutTime() {
        final List<String> columnHeaders = new ArrayList<>();

        columnHeaders.add(deviceId + "-Duration-Seconds-" + "Event");
        columnHeaders.add(deviceId + "-Particle-PeakVelocity-Axis-X-" + "Event" + "-" + "mm/s");
        columnHeaders.add(deviceId + "-Predominant-Frequency-Axis-X-" + "Event" + "-" + "Hz");
        columnHeaders.add(deviceId + "-Particle-PeakVelocity-Axis-Y-" + "Event" + "-" + "mm/s");
        columnHeaders.add(deviceId + "-Predominant-Frequency-Axis-Y-"+ "Event" + "-" + "Hz");
        columnHeaders.add(deviceId + "-Particle-PeakVelocity-Axis-Z-"+ "Event" + "-" + "mm/s");
        columnHeaders.add(deviceId + "-Predominant-Frequency-Axis-Z-"+ "Event" + "-"+ "Hz");

        // ONLY for v3.01 adds vector  and temperature in the headers.
        if (formatType == FormatType.EVENTS_V1) {
            columnHeaders.add(deviceId + "-Composed-Vector-PPV-" + "mm/s");
            columnHeaders.add(deviceId + "-Temperature-" + "Celsius");

        }

        return columnHeaders.toArray(new String[0]);

    }

    //endregion

    @Override
    public String[] getSingleDataLineWithoutTime  (MessageBatch messageBatch, int firstMeasurementIndex, int lastMeasurementIndex) {

        // Uses the same branching as getColumnHeadersWithoutTime, so the row layout follows the
        // chosen header set. A null or unknown formatType throws.
        if (formatType == FormatType.READINGS || formatType == FormatType.READINGS_V1) {

            return getReadingsSingleDataLineWithoutTime(messageBatch, firstMeasurementIndex,lastMeasurementIndex, formatType);

        } else if (formatType == FormatType.EVENTS || formatType == FormatType.EVENTS_V1) {

            return getEventsSingleDataLineWithoutTime(messageBatch, firstMeasurementIndex,lastMeasurementIndex);

        } else {
            throw new LsRuntimeException("Invalid format type.", 0);
        }

    }


    /**
     * A batch with no records yields an empty array, with not even the output-parameter cell.
     * Otherwise the five batch-level cells are taken from the first record only.
     */
    @Override
    public String[] getReadingsSingleDataLineWithoutTime(MessageBatch messageBatch, int firstMeasurementIndex, int lastMeasurementIndex,FormatType format) {

        final List<String> singleEventLine = new ArrayList<>();

        if (!messageBatch.records.isEmpty()) {

            singleEventLine.add(messageBatch.outputParameter.getName());
            singleEventLine.add(String.valueOf(messageBatch.records.get(0).durationSeconds));
            singleEventLine.add(String.valueOf(messageBatch.records.get(0).transmissionThreshold));
            singleEventLine.add(String.valueOf(messageBatch.records.get(0).numEventsAboveReportThreshold));
            singleEventLine.add(String.valueOf(messageBatch.records.get(0).numEventsBelowThreshold));

            // Each record appends 8 cells, or 10 for READINGS_V1, in the order the header groups
            // use.
            for (int j = 0; j < messageBatch.records.size(); j++) {

                // Turns epochSecond into a UTC ZonedDateTime and writes its toString form. For
                // example, 0 becomes "1970-01-01T00:00Z", with seconds omitted when they are zero.
                singleEventLine.add(String.valueOf(ZonedDateTime.ofInstant(Instant.ofEpochSecond(messageBatch.records.get(j).epochSecond), ZoneOffset.UTC)));

                // Duration comes from EventUtil, using the record's endIndex and zeroSampleIndex
                // together with the caller's first and last measurement indexes. The same call is
                // made in getDataLines and getEventsSingleDataLineWithoutTime.
                singleEventLine.add(
                        String.valueOf(
                                EventUtil.eventDurationInSeconds(
                                        messageBatch.records.get(j).endIndex,
                                        false,
                                        messageBatch.records.get(j).zeroSampleIndex,
                                        firstMeasurementIndex,
                                        lastMeasurementIndex)
                        )
                );

                singleEventLine.add(String.valueOf(messageBatch.records.get(j).maxPeakXAxis));
                singleEventLine.add(String.valueOf(messageBatch.records.get(j).maxPeakFreqXAxis));
                singleEventLine.add(String.valueOf(messageBatch.records.get(j).maxPeakYAxis));
                singleEventLine.add(String.valueOf(messageBatch.records.get(j).maxPeakFreqYAxis));
                singleEventLine.add(String.valueOf(messageBatch.records.get(j).maxPeakZAxis));
                singleEventLine.add(String.valueOf(messageBatch.records.get(j).maxPeakFreqZAxis));

                // V3.01 columns (vector and temperature).
                if (format == FormatType.READINGS_V1) {

                    singleEventLine.add(String.valueOf(messageBatch.records.get(j).vectorialSum));
                    singleEventLine.add(String.valueOf(messageBatch.records.get(j).temperatureCelsius));
                }
            }
        }

        return singleEventLine.toArray(new String[0]);
    }


    /**
     * Duration is computed from the first record only. After it, six peak cells per record are
     * appended, or eight for EVENTS_V1. A single-record batch gives 1 + 6 = 7 or 1 + 8 = 9 cells,
     * matching the events headers. An empty records list throws IndexOutOfBoundsException at
     * get(0).
     */
    @Override
    public String[] getEventsSingleDataLineWithoutTime(MessageBatch messageBatch, int firstMeasurementIndex, int lastMeasurementIndex) {

        final List<String> singleEventLine = new ArrayList<>();

        singleEventLine.add(String.valueOf(
                EventUtil.eventDurationInSeconds(
                        messageBatch.records.get(0).endIndex,
                        false,
                        messageBatch.records.get(0).zeroSampleIndex,
                        firstMeasurementIndex,
                        lastMeasurementIndex)
        ));

        for (int j = 0; j < messageBatch.records.size(); j++) {
            singleEventLine.add(String.valueOf(messageBatch.records.get(j).maxPeakXAxis));
            singleEventLine.add(String.valueOf(messageBatch.records.get(j).maxPeakFreqXAxis));
            singleEventLine.add(String.valueOf(messageBatch.records.get(j).maxPeakYAxis));
            singleEventLine.add(String.valueOf(messageBatch.records.get(j).maxPeakFreqYAxis));
            singleEventLine.add(String.valueOf(messageBatch.records.get(j).maxPeakZAxis));
            singleEventLine.add(String.valueOf(messageBatch.records.get(j).maxPeakFreqZAxis));

            // V3.01 columns (vector and temperature).
            if (formatType == FormatType.EVENTS_V1) {
               singleEventLine.add(String.valueOf(messageBatch.records.get(j).vectorialSum));
               singleEventLine.add(String.valueOf(messageBatch.records.get(j).temperatureCelsius));
            }
        }

        return singleEventLine.toArray(new String[0]);
    }
    /**
     * Names are chosen by format type. Anything that is not READINGS, READINGS_V1 or EVENTS_V1
     * falls into the last branch and returns "PPV-events"; that includes EVENTS.
     */
    @Override
    public String getFileTypeName() {
        if (this.getFormatType() == FormatType.READINGS) {
            return "PPV-readings";
        } else if (this.getFormatType() == FormatType.READINGS_V1) {
            return "PPV-readings-V3.01";
        } else if (this.getFormatType() == FormatType.EVENTS_V1) {
            return "PPV-events-V3.01"; }
        else {
            return "PPV-events";
        }
    }


}
