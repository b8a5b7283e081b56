/*
 * Builds the header row and one data row per request for a PPV raw events file. The headers are 11
 * summary labels followed by 2048 numbered sample labels for each of the X, Y and Z axes.
 * getRawDataLineWithoutTime takes the summary values and the first sample chunk of each axis from
 * the first record. Every later record adds one more chunk per axis, and the row lists all X
 * samples, then all Y, then all Z. getDataLines returns an empty list, so rows come only from the
 * per-request method.
 */
package app.csv;

import com.brivano.ls.lib.exceptions.LsRuntimeException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.csv.raw.RawDataRequest;
import records.ReadingBufferRecord;
import records.ReadingRecord;

/**
 * Builds the PPV raw events file.
 */
public final class PpvRawEventsData extends RawData {
    /**
     * Prefixes every header label, e.g. nodeId 42 gives "42-Max-X-Raw".
     */
    public final long nodeId;

    /**
     * The message list is only checked here for a single output parameter value and is not kept.
     */
    public PpvRawEventsData(List<RawDataRequest> messages, long nodeId) {
        this.nodeId = nodeId;

        if (messages.stream().map(m -> m.outputParameter).distinct().count() > 1) {
            throw new LsRuntimeException("Message list has different output parameters type", 0);
        }
    }

    /**
     * Appends each float in array order using String.valueOf, so 1.5f becomes "1.5".
     */
    private void addDataBufferValues(ArrayList<String> recordValues, float[] values) {
        for (float b : values) {
            recordValues.add(String.valueOf(b));
        }
    }

    /**
     * Fill column headers for the given data set
     */
    @Override
    public String[] getRawColumnHeadersWithoutTime() {
        // Label order must match the value order in getRawDataLineWithoutTime, since the two are
        // paired by position.
        var dataTableHeaders = new ArrayList<String>();
        StringBuilder builderMeas = new StringBuilder();

        builderMeas.append(nodeId).append("-Temperature-Degrees");
        dataTableHeaders.add(builderMeas.toString());

        builderMeas = new StringBuilder();
        builderMeas.append(nodeId).append("-Max-X-PPV-Module-mm/s");
        dataTableHeaders.add(builderMeas.toString());

        builderMeas = new StringBuilder();
        builderMeas.append(nodeId).append("-Max-X-PPV-Frequency-Hz");
        dataTableHeaders.add(builderMeas.toString());

        builderMeas = new StringBuilder();
        builderMeas.append(nodeId).append("-Max-Y-PPV-Module-mm/s");
        dataTableHeaders.add(builderMeas.toString());

        builderMeas = new StringBuilder();
        builderMeas.append(nodeId).append("-Max-Y-PPV-Frequency-Hz");
        dataTableHeaders.add(builderMeas.toString());

        builderMeas = new StringBuilder();
        builderMeas.append(nodeId).append("-Max-Z-PPV-Module-mm/s");
        dataTableHeaders.add(builderMeas.toString());

        builderMeas = new StringBuilder();
        builderMeas.append(nodeId).append("-Max-Z-PPV-Frequency-Hz");
        dataTableHeaders.add(builderMeas.toString());

        builderMeas = new StringBuilder();
        builderMeas.append(nodeId).append("-Max-Composed-PPV-mm/s");
        dataTableHeaders.add(builderMeas.toString());

        builderMeas = new StringBuilder();
        builderMeas.append(nodeId).append("-Max-X-Raw");
        dataTableHeaders.add(builderMeas.toString());

        builderMeas = new StringBuilder();
        builderMeas.append(nodeId).append("-Max-Y-Raw");
        dataTableHeaders.add(builderMeas.toString());

        builderMeas = new StringBuilder();
        builderMeas.append(nodeId).append("-Max-Z-Raw");
        dataTableHeaders.add(builderMeas.toString());

        // Three loops of 2048 after the 11 fixed labels give 6155 headers; labels are 1-based,
        // e.g. "42-Raw-X-Data1" through "42-Raw-X-Data2048".
        for (int i = 1; i <= 2048; i++) {
            builderMeas = new StringBuilder();
            builderMeas.append(nodeId).append("-Raw-X-Data").append(i);
            dataTableHeaders.add(builderMeas.toString());
        }
        for (int i = 1; i <= 2048; i++) {
            builderMeas = new StringBuilder();
            builderMeas.append(nodeId).append("-Raw-Y-Data").append(i);
            dataTableHeaders.add(builderMeas.toString());
        }
        for (int i = 1; i <= 2048; i++) {
            builderMeas = new StringBuilder();
            builderMeas.append(nodeId).append("-Raw-Z-Data").append(i);
            dataTableHeaders.add(builderMeas.toString());
        }

        return dataTableHeaders.toArray(new String[0]);
    }

    /**
     * Fill in a row for the given data set
     */
    @Override
    public String[] getRawDataLineWithoutTime(RawDataRequest rawDataRequest) {
        var recordValues = new ArrayList<String>();

        // With no records the row is empty; otherwise the first record must be a ReadingRecord or
        // the cast throws ClassCastException.
        if (!rawDataRequest.records.isEmpty()) {
            var readingRecord = (ReadingRecord) rawDataRequest.records.get(0);
            recordValues.add(String.valueOf(readingRecord.temperature));
            recordValues.add(String.valueOf(readingRecord.maxPpvModuleX));
            recordValues.add(String.valueOf(readingRecord.maxPpvFrequencyX));
            recordValues.add(String.valueOf(readingRecord.maxPpvModuleY));
            recordValues.add(String.valueOf(readingRecord.maxPpvFrequencyY));
            recordValues.add(String.valueOf(readingRecord.maxPpvModuleZ));
            recordValues.add(String.valueOf(readingRecord.maxPpvFrequencyZ));
            recordValues.add(String.valueOf(readingRecord.maxComposedPpv));
            recordValues.add(String.valueOf(readingRecord.maxX));
            recordValues.add(String.valueOf(readingRecord.maxY));
            recordValues.add(String.valueOf(readingRecord.maxZ));
            // The first record's X chunk goes first, followed by the X chunk of every later
            // record.
            addDataBufferValues(recordValues, readingRecord.xValues);

            // Records from index 1 on must be ReadingBufferRecord; the list is walked once per
            // axis so that each axis's samples stay contiguous.
            for (int x = 1; x < rawDataRequest.records.size(); x++) {
                var xSample = (ReadingBufferRecord) rawDataRequest.records.get(x);
                addDataBufferValues(recordValues, xSample.xValues);
            }

            // The Y samples start only after every X chunk, matching the header order.
            addDataBufferValues(recordValues, readingRecord.yValues);

            for (int y = 1; y < rawDataRequest.records.size(); y++) {
                var ySample = (ReadingBufferRecord) rawDataRequest.records.get(y);
                addDataBufferValues(recordValues, ySample.yValues);
            }

            addDataBufferValues(recordValues, readingRecord.zValues);

            for (int z = 1; z < rawDataRequest.records.size(); z++) {
                var zSample = (ReadingBufferRecord) rawDataRequest.records.get(z);
                addDataBufferValues(recordValues, zSample.zValues);
            }
        }

        return recordValues.toArray(new String[0]);
    }

    @Override
    public final List<String[]> getDataLines() {
        // Collections.emptyList is immutable, so callers cannot add rows to the returned list.
        return Collections.emptyList();
    }

    @Override
    public final String getFileTypeName() {
        return "PPV-raw-events";
    }
}
