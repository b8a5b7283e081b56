package app.meldador;

import java.util.List;

/**
 * Builds the Measurand SAAV readings group of the frames of one reading.
 */
public final class DigMeasurandSubtypeBuilder extends SubtypeReadingBuilder {

    public DigMeasurandSubtypeBuilder(int kind) {
        super(kind);
    }

    @Override
    public ReadingsBase create(List<DigFrameReadingMessage> frames) {
        return new DigMeasurandReadingMessage(frames);
    }
}
