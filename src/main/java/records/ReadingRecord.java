package records;

/**
 * The first record of a raw vibration event: the event values, then its first samples. PPV files
 * write the node and device fields, MTVV files the law (dB) maxima.
 */
public final class ReadingRecord extends ReadingBufferRecord {

    public long timestamp;
    public String nodeName;
    public String deviceType;
    public String sensorType;
    public String status;
    public String label;
    public String deviceModel;
    public String location;
    public double temperature;
    public double batteryLevel;
    public int signalStrength;

    public double maxLawAxisX;
    public double maxLawAxisY;
    public double maxLawAxisZ;
    public float maxX;
    public float maxY;
    public float maxZ;
}
