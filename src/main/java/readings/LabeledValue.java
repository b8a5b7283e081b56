package readings;

/**
 * One line of a reading as shown to the user: a label and its formatted value.
 */
public class LabeledValue {

    public final String label;
    public final String value;

    public LabeledValue(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public String toString() {
        return label + ": " + value;
    }
}
