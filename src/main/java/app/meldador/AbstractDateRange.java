package app.meldador;

import com.github.jinahya.bit.io.BitInput;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

/**
 * Reply to GetIntervalDataMessage (am type 4): the first and last time of the data the node holds.
 */
public abstract class AbstractDateRange extends BaseMessage {

    public ZonedDateTime start;
    public ZonedDateTime end;

    public AbstractDateRange(int prCode, int nodeId) {
        super(4, prCode, nodeId);
    }

    @Override
    public void parsePayload(BitInput in) throws IOException {
        start = ZonedDateTime.ofInstant(Instant.ofEpochSecond(in.readLong(true, BITS_4B)), ZoneOffset.UTC);
        end = ZonedDateTime.ofInstant(Instant.ofEpochSecond(in.readLong(true, BITS_4B)), ZoneOffset.UTC);
    }
}
