package app.meldador;

import java.time.ZonedDateTime;
import java.util.List;

/**
 * One frame of a reading that a node sends in several frames. The frames of a reading are put
 * together by the builder the frame gives.
 *
 * @param <T> the kind of subtype frame the frame carries
 */
public interface FrameData<T> extends NodeMessage {

    FragmentedReadingBuilder getFragmentedReadingBuilder();

    int getFrameNumSensors();

    int getTotalNumSensors();

    List<?> getSensorList();

    ZonedDateTime getTime();

    boolean isEndOfData();
}
