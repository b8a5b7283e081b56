package app.meldador;

import readings.ChannelReading;

import java.util.List;

/**
 * The readings of all the sensors of a DIG reading, gathered from its frames.
 */
public abstract class ReadingsBase {

    public abstract List<ChannelReading> getReading();

    public abstract int getTotalSensors();

    /**
     * The protocol is 0 unless a subclass says otherwise.
     */
    public int getLpProtocolFlag() {
        return 0;
    }
}
