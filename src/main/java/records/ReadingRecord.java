package records;

/**
 * The first record of a raw vibration event: the event values, then its first samples. PPV files
 * write the PPV maxima, MTVV files the law (dB) maxima.
 */
public final class ReadingRecord extends ReadingBufferRecord {

    public double temperature;
    public double maxPpvModuleX;
    public double maxPpvFrequencyX;
    public double maxPpvModuleY;
    public double maxPpvFrequencyY;
    public double maxPpvModuleZ;
    public double maxPpvFrequencyZ;
    public double maxComposedPpv;

    public double maxLawAxisX;
    public double maxLawAxisY;
    public double maxLawAxisZ;
    public float maxX;
    public float maxY;
    public float maxZ;
}
