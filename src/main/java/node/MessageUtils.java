/*
 * Static helpers for concatenation, Kotlin-style null-checked accessors, RecyclerView text and
 * random numbers. registerFactory returns a caller-chosen next key instead of the stored one. That
 * lets MessageDecoder feed each call's result in as the key of the next call within a single
 * nested expression.
 */
package node;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.sequences.Sequence;

public abstract class MessageUtils {

    /**
     * Throws through Intrinsics if charSequence or predicate is null. Otherwise it returns the
     * length without ever invoking predicate.
     */
    public static int checkedLength(CharSequence charSequence, String name, Function1 predicate, String message) {
        Intrinsics.checkNotNullParameter(charSequence, name);
        Intrinsics.checkNotNullParameter(predicate, message);
        return charSequence.length();
    }

    /**
     * Parts are appended in argument order, so builderOf("a", 1, "b", 2, "c") holds "a1b2c".
     */
    public static StringBuilder builderOf(String title, int message, String number2, int count, String name) {
        return new StringBuilder(title)
                .append(message)
                .append(number2)
                .append(count)
                .append(name);
    }

    /**
     * The caller's builder is changed in place, and the return value is its whole contents, not
     * just the appended part.
     */
    public static String appendLabel(RecyclerView rv, StringBuilder builder) {
        // RecyclerView.exceptionLabel() is package-private: its text, built from public getters.
        builder.append(" " + rv + ", adapter:" + rv.getAdapter() + ", layout:" + rv.getLayoutManager() + ", context:" + rv.getContext());
        return builder.toString();
    }

    /**
     * Returns a random value between minValue (inclusive) and minValue + maxValue (exclusive)
     *
     * @param maxValue width of the range
     * @param minValue minimum value
     *
     * @return a new value in the given range
     */
    public static double randomInRange(Random rand, double maxValue, double minValue) {
        // nextDouble lies in [0, 1), so randomInRange(r, 10, 5) falls in [5, 15). Note that the
        // width comes before the minimum.
        return minValue + rand.nextDouble() * maxValue;
    }

    /**
     * Registers an {@link ExtendedMessageFactory} of the given type under index and returns v
     */
    public static Integer registerFactory(int type, HashMap factories, Integer index, int v) {
        // put replaces any factory already under index. The returned v has no link to type. For
        // example, registerFactory(24, map, 151, 149) stores ExtendedMessageFactory(24) under 151
        // and returns 149, which becomes the key for type 25.
        factories.put(index, new ExtendedMessageFactory(type));
        return v;
    }

    public static Object applyToChar(CharSequence charSequence, int index, Function1 function) {
        // The char is boxed to Character before it is passed on. An index outside 0 to length−1
        // throws IndexOutOfBoundsException.
        return function.invoke(charSequence.charAt(index));
    }

    /**
     * For example, concatInt("x=", 5, "ms") returns "x=5ms".
     */
    public static String concatInt(String title, int message, String number2) {
        StringBuilder builder = new StringBuilder(title);
        return builder.append(message).append(number2).toString();
    }

    public static String concatLong(String title, long message) {
        return new StringBuilder(title)
                .append(message)
                .toString();
    }

    public static String concatStrings(String s1, String s2) {
        return s1 + s2;
    }

    public static StringBuilder newBuilderWith(String name) {
        return new StringBuilder().append(name);
    }

    /**
     * Uses the same null checks as checkedLength. It returns the sequence's iterator and never
     * invokes predicate.
     */
    public static Iterator iterateChecked(Sequence iterable, String name, Function1 predicate, String message) {
        Intrinsics.checkNotNullParameter(iterable, name);
        Intrinsics.checkNotNullParameter(predicate, message);
        return iterable.iterator();
    }
}
