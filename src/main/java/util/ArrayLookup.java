package util;

/**
 * Index lookup in an array that gives a fallback instead of throwing for an index out of range.
 */
public final class ArrayLookup {

    private ArrayLookup() {
    }

    public static <T> T get(T[] array, int index, T fallback) {
        return index >= 0 && index < array.length ? array[index] : fallback;
    }
}
