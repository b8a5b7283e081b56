package reading;

/**
 * Base of the readings of one sensor in a DIG frame (app.reading.SensorReading).
 */
public abstract class BaseReading {
}
