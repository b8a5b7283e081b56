package app.gesture;

import java.util.HashSet;
import java.util.Set;

/**
 * Which gesture callbacks a detector may run, by callback number (0 scroll, 5 single tap up,
 * 6 long press, 7 fling, 8 show press, 9 down, 10 double tap, 11 double tap event, 12 single
 * tap confirmed). All are enabled until disabled.
 */
public class GestureConfig {
    public final Set<Integer> disabledGestures = new HashSet<>();
}
