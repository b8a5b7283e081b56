package readings;

import java.util.List;

/**
 * A titled group of labelled values, e.g. one channel or one sensor of a reading.
 */
public class ChannelReading {

    public final String title;
    public final List<LabeledValue> values;

    public ChannelReading(String title, List<LabeledValue> values) {
        this.title = title;
        this.values = values;
    }

    @Override
    public String toString() {
        return title + values;
    }
}
