package records;

/**
 * One chunk of raw samples of a vibration event, per axis.
 */
public class ReadingBufferRecord {

    public float[] xValues;
    public float[] yValues;
    public float[] zValues;
}
