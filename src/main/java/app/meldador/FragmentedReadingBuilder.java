package app.meldador;

import java.util.List;

/**
 * Puts the frames of one reading together into the reading.
 */
public interface FragmentedReadingBuilder {

    /**
     * @param frames   the frames of the reading, in order
     * @param finished whether the last frame ends the data
     */
    NodeReadingMessage create(List<? extends FrameData> frames, boolean finished);
}
