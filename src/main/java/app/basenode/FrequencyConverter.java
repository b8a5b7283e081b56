package app.basenode;

/**
 * Stores the frequencies array in one text column as comma-separated values; an empty array is
 * the empty string.
 */
public final class FrequencyConverter {

    public final String fromLongArray(long[] frequencies) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < frequencies.length; i++) {
            if (i > 0) {
                text.append(',');
            }
            text.append(frequencies[i]);
        }
        return text.toString();
    }

    public final long[] toLongArray(String text) {
        if (text.isEmpty()) {
            return new long[0];
        }
        String[] parts = text.split(",");
        long[] frequencies = new long[parts.length];
        for (int i = 0; i < parts.length; i++) {
            frequencies[i] = Long.parseLong(parts[i]);
        }
        return frequencies;
    }
}
