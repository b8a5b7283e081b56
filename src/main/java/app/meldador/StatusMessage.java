package app.meldador;

import com.github.jinahya.bit.io.BitInput;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

/**
 * Status a node sends with amType 2. Only its time is read; it never becomes a historic row.
 */
public class StatusMessage extends AbstractMessage {

    public long timestamp;

    public StatusMessage(byte[] payload) {
        super(payload, 2);
    }

    @Override
    public void parsePayload(BitInput in) throws IOException {
        // Unsigned 4-byte epoch seconds.
        timestamp = in.readLong(true, BITS_4B);
    }

    @Override
    public ZonedDateTime getTime() {
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(timestamp), ZoneOffset.UTC);
    }

    @Override
    public String toString() {
        return super.toString() + ", timestamp=" + timestamp + "}";
    }
}
