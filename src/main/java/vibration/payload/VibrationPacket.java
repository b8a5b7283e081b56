/*
 * Decodes a vibration message from a bit stream: a 32-bit timestamp in epoch seconds, six skipped
 * bits, then a 2-bit output parameter that selects a payload parser for the rest of the stream.
 * parsePayload sets timestamp, time, outputParameter and payloadParser, and getReadingWithConfig
 * then delegates to that parser.
 */
package vibration.payload;

import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.nodes.dynamic.DynamicConfig;

import readings.ChannelReading;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.List;

import app.meldador.AbstractOutReadingMessage;

public class VibrationPacket extends AbstractOutReadingMessage {

    public long timestamp;
    public PayloadParser payloadParser;
    public ZonedDateTime time;
    public DynamicConfig.OutputParameter outputParameter;

    public VibrationPacket(int nodeAddress, int lpProtocol) {
        super(83, nodeAddress, lpProtocol, 0);
    }

    public VibrationPacket(int nodeAddress, int lpProtocol, long timestamp, ZonedDateTime time) {
        super(nodeAddress, lpProtocol, timestamp, 0);
        this.time = time;
    }

    public VibrationPacket(byte[] packet) {
        super(packet, 83, 0);
    }

    /**
     * Returns 0 whatever lpProtocol the constructor received.
     */
    @Override
    public int getLpProtocol() {
        return 0;
    }

    final public DynamicConfig.OutputParameter getDynamicAlgorithmType() {
        return outputParameter;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    final public PayloadParser getPayloadParser() {
        return payloadParser;
    }

    @Override
    public final List<ChannelReading> getReading() {
        // Readings need a DynamicConfig, so only getReadingWithConfig produces them.
        return Collections.emptyList();
    }

    @Override
    public ZonedDateTime getTime() {
        return time;
    }

    @Override
    public final <T> List<ChannelReading> getReadingWithConfig(T config) {
        return payloadParser.getReadingWithConfig((DynamicConfig) config);
    }

    @Override
    public final void parsePayload(BitInput in) throws IOException {
        // The 32 unsigned bits are read into a long, so values up to 4294967295 stay positive;
        // time interprets them as seconds since the epoch in UTC.
        timestamp = in.readLong(true, 32);
        time = ZonedDateTime.ofInstant(Instant.ofEpochSecond(timestamp), ZoneOffset.UTC);
        // Skip unused bits
        in.readInt(true, 4);
        in.readInt(true, 2);
        outputParameter = DynamicConfig.OutputParameter.fromInteger(in.readInt(true, 2));
        // With NO_OUTPUT no parser is created, so payloadParser keeps its previous value, which is
        // null on a new packet, and the remaining bits are left unread.
        if (outputParameter != DynamicConfig.OutputParameter.NO_OUTPUT) {
            payloadParser = ParserFactory.getParser(outputParameter);
            payloadParser.parsePayload(in);
        }
    }
}
