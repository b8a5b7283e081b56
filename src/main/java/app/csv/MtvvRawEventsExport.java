/*
 * Produces a raw event export: one wide CSV row per RawDataRequest. Each row holds a summary of
 * temperature and per-axis maxima, followed by every raw X sample, then every Y sample, then every
 * Z sample. The constructor stores only the timestamp used in every header and rejects a request
 * list that mixes output parameters; the list itself is not kept. getDataLines returns nothing, so
 * output comes through the raw header and raw line methods that RawData declares. The headers fix
 * 7 summary columns plus 2048 per axis, 6151 in all.
 */
package app.csv;

import app.header.HeaderFactory;
import app.csv.raw.RawDataRequest;
import com.brivano.ls.lib.exceptions.LsRuntimeException;
import records.ReadingBufferRecord;
import records.ReadingRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Manages raw events data received.
 */
public final class MtvvRawEventsExport  extends RawData {

    /**
     * Passed with every column name to HeaderFactory.createHeader, so every header of one export
     * carries the same timestamp.
     */
    public final long timestamp;

    public MtvvRawEventsExport(List<RawDataRequest> messages, long timestamp) {
        this.timestamp = timestamp;

        // The list must hold at most one distinct outputParameter; an empty list passes with a
        // count of 0.
        long count = messages.stream()
                .map(message -> message.outputParameter)
                .distinct()
                .count();

        if (count > 1) {
            throw new LsRuntimeException("Message list has different output parameters type", 0);
        }
    }

    @Override
    public String[] getRawColumnHeadersWithoutTime() {
        final ArrayList<String> headerList = new ArrayList<>();

        // The order of these seven headers must match the order of the seven summary cells written
        // in getRawDataLineWithoutTime.
        headerList.add(HeaderFactory.createHeader(timestamp, "Temperature-Degrees"));
        headerList.add(HeaderFactory.createHeader(timestamp, "Max-Law-Axis-X-Event-dB"));
        headerList.add(HeaderFactory.createHeader(timestamp, "Max-Law-Axis-Y-Event-dB"));
        headerList.add(HeaderFactory.createHeader(timestamp, "Max-Law-Axis-Z-Event-dB"));

        headerList.add(HeaderFactory.createHeader(timestamp, "Max-X-Raw"));
        headerList.add(HeaderFactory.createHeader(timestamp, "Max-Y-Raw"));
        headerList.add(HeaderFactory.createHeader(timestamp, "Max-Z-Raw"));

        addRawDataHeaders(headerList,"Raw-X-Data");
        addRawDataHeaders(headerList,"Raw-Y-Data");
        addRawDataHeaders(headerList,"Raw-Z-Data");

        return headerList.toArray(new String[0]);
    }

    /**
     * Appends 2048 headers numbered from 1 with no separator, such as "Raw-X-Data1" through
     * "Raw-X-Data2048".
     */
    private void addRawDataHeaders(ArrayList<String> rawHeaders, String axisHeader) {
        for (int i = 1; i <= 2048; i++) {
            String rawXDataHeader = axisHeader+ i;
            rawHeaders.add(HeaderFactory.createHeader(timestamp, rawXDataHeader));
        }
    }

    @Override
    public List<String[]> getDataLines() {
        // Returns Collections' immutable empty list, so callers cannot add lines to it.
        return Collections.emptyList();
    }

    @Override
    public String[] getRawDataLineWithoutTime(RawDataRequest dataMessage) {
        List<String> dataMessageRawDataStrings = new ArrayList<>();

        // An empty records list produces an empty line, with no summary cells at all.
        if (!dataMessage.records.isEmpty()) {
            // The first element holds the event summary; later elements hold further raw data chunks.
            ArrayList<?> rawEvents = dataMessage.records;
            // The first element must be a ReadingRecord and every later one a ReadingBufferRecord, or
            // the casts throw ClassCastException.
            ReadingRecord firstEvent = (ReadingRecord) rawEvents.get(0);

            dataMessageRawDataStrings.add(String.valueOf(firstEvent.temperature));

            dataMessageRawDataStrings.add(String.valueOf(firstEvent.maxLawAxisX));
            dataMessageRawDataStrings.add(String.valueOf(firstEvent.maxLawAxisY));
            dataMessageRawDataStrings.add(String.valueOf(firstEvent.maxLawAxisZ));

            dataMessageRawDataStrings.add(String.valueOf(firstEvent.maxX));
            dataMessageRawDataStrings.add(String.valueOf(firstEvent.maxY));
            dataMessageRawDataStrings.add(String.valueOf(firstEvent.maxZ));

            // Samples are grouped by axis, not by record: all X values of the first record and
            // then of each later record, then Y the same way, then Z. Cells line up with the
            // 2048-per-axis headers only when each axis' arrays across the records add up to 2048
            // values, for example four records of 512 each.
            addDataBufferValues(dataMessageRawDataStrings, firstEvent.xValues);
            for (int i = 1; i < rawEvents.size(); i++) {
                ReadingBufferRecord rawEventRecord = (ReadingBufferRecord) rawEvents.get(i);
                addDataBufferValues(dataMessageRawDataStrings, rawEventRecord.xValues);
            }
            addDataBufferValues(dataMessageRawDataStrings, firstEvent.yValues);
            for (int i = 1; i < rawEvents.size(); i++) {
                ReadingBufferRecord rawEventRecord = (ReadingBufferRecord) rawEvents.get(i);
                addDataBufferValues(dataMessageRawDataStrings, rawEventRecord.yValues);
            }
            addDataBufferValues(dataMessageRawDataStrings, firstEvent.zValues);
            for (int i = 1; i < rawEvents.size(); i++) {
                ReadingBufferRecord rawEventRecord = (ReadingBufferRecord) rawEvents.get(i);
                addDataBufferValues(dataMessageRawDataStrings, rawEventRecord.zValues);
            }
        }
        return dataMessageRawDataStrings.toArray(new String[0]);
    }

    private void addDataBufferValues(List<String> dataMessageRawDataStrings, float[] floats) {
        // String.valueOf(float) gives Java's shortest round-trip text, so 1.5f becomes "1.5" and
        // very small values use exponent form, such as "1.0E-5".
        for (float f : floats) {
            dataMessageRawDataStrings.add(String.valueOf(f));
        }
    }

    @Override
    public String getFileTypeName() {
        return "MTVV-raw-events";
    }

}
