package records;

/**
 * One vibration event of a batch. MTVV events fill the law (dB) values and the tick duration,
 * PPV events the peak velocities (mm/s), their frequencies (Hz) and the sample indexes.
 */
public final class EventRecord {

    public long epochSecond;
    public double durationSeconds;
    public int numEventsAboveReportThreshold;
    public int numEventsBelowThreshold;
    public double temperatureCelsius;

    // MTVV
    public int durationTicks;
    public int sampleCount;
    public double transmissionThresholdLaw;
    public double maxLawAxisX;
    public double maxLawAxisY;
    public double maxLawAxisZ;

    // PPV
    public int endIndex;
    public int zeroSampleIndex;
    public double transmissionThreshold;
    public double maxPeakXAxis;
    public double maxPeakYAxis;
    public double maxPeakZAxis;
    public double maxPeakFreqXAxis;
    public double maxPeakFreqYAxis;
    public double maxPeakFreqZAxis;
    public double vectorialSum;
}
