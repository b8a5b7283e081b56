/*
 * Contract for node messages carrying timed channel readings and a finished flag; config-based
 * readings default to an empty list and the protocol number to 0 unless overridden.
 */
package app.meldador;

import readings.ChannelReading;

import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.List;

public interface NodeReadingMessage extends NodeMessage {

    @Override
    long getNodeId();

    @Override
    int getPrCode();

    boolean isFinished();

    ZonedDateTime getTime();

    List<ChannelReading> getReading();

    /**
     * Generates the reading using a configuration; empty by default.
     */
    default <T> List<ChannelReading> getReadingWithConfig(T config) {
        return Collections.emptyList();
    }

    default int getLpProtocol() {
        return 0;
    }
}
