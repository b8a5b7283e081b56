package app.csv.raw;

import com.brivano.ls.lib.nodes.dynamic.DynamicConfig;

import java.util.ArrayList;

import records.ReadingBufferRecord;

/**
 * The raw samples of one vibration event as the raw-events CSV files read them: the first record
 * is a {@link records.ReadingRecord} with the event values, the next ones carry further samples.
 */
public final class RawDataRequest {

    public DynamicConfig.OutputParameter outputParameter;
    public ArrayList<ReadingBufferRecord> records;
}
