package app.sample;

/**
 * One Measurand SAAV value of a DIG reading: its label, the text shown for it (the value with its
 * unit, or an error) and the bare value (null when in error).
 */
public final class LpAxisSample {

    public String label;
    public String description;
    public String value;

    /**
     * The argument is not used.
     */
    public LpAxisSample(int unused) {
    }

    @Override
    public String toString() {
        return "LpAxisSample{label=" + label + ", description=" + description + ", value=" + value + "}";
    }
}
