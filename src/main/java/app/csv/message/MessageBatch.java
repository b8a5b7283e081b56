package app.csv.message;

import com.brivano.ls.lib.nodes.dynamic.DynamicConfig;
import com.github.jinahya.bit.io.BitInput;

import java.time.ZonedDateTime;
import java.util.List;

import app.meldador.AbstractMessage;
import records.EventRecord;

/**
 * One batch of vibration events downloaded from a dynamic node, as the PPV and MTVV CSV formats
 * read it: the algorithm that produced it, the batch time and its event records.
 */
public final class MessageBatch extends AbstractMessage {

    /** 0 for the original layout, 1 for the V1 layout (see HistoricData.getDataWithHeadersForDynamic). */
    public int messageType;
    public ZonedDateTime time;
    public DynamicConfig.OutputParameter outputParameter;
    public List<EventRecord> records;

    public MessageBatch(int amType, int prCode, long nodeId) {
        super(amType, prCode, nodeId);
    }

    /**
     * A batch is put together from the events a node sent, not read from one frame, so there is
     * nothing to read.
     */
    @Override
    public void parsePayload(BitInput in) {
    }

    @Override
    public ZonedDateTime getTime() {
        return time;
    }
}
