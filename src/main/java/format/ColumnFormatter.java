package format;

/**
 * Cell formats shared by the CSV files.
 */
public final class ColumnFormatter {

    private ColumnFormatter() {
    }

    /**
     * The zone column of a row, e.g. "UTC+02:00"; UTC itself (offset id "Z") is just "UTC".
     */
    public static String formatTimezone(String prefix, String offsetId) {
        return "Z".equals(offsetId) ? prefix : prefix + offsetId;
    }
}
