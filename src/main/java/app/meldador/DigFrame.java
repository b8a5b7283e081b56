package app.meldador;

import java.util.List;

/**
 * Payload of a DIG frame, whose layout depends on the type of sensor.
 */
public interface DigFrame {

    /**
     * Builds the readings group of the frames of one reading.
     */
    SensorGroupFactory getFragmentedReadingSubtypeBuilder();

    int getFrameNumSensors();

    boolean getIsEndOfData();

    List getSensorList();

    int getTotalNumSensors();
}
