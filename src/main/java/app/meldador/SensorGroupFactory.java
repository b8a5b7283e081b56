package app.meldador;

import java.util.List;

/**
 * Builds one readings group from the dig frames of a single reading.
 */
public interface SensorGroupFactory
{
    /**
     * Create channel reading.
     * @param frames list of dig frames to read
     * @return  channelReading
     */
    ReadingsBase create(List<DigFrameReadingMessage> frames);

}
