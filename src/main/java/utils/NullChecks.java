package utils;

/**
 * Null checks over several values at once.
 */
public final class NullChecks {

    private NullChecks() {
    }

    /**
     * True when every value is null, also when none is given.
     */
    public static boolean allNull(Object... values) {
        for (Object value : values) {
            if (value != null) {
                return false;
            }
        }
        return true;
    }
}
