/*
 * Maps keys 12, 20, 28 up to 52 to offsets 0 to 5, one per step of 8; for example 28 gives 2, and
 * other keys give null.
 */
package app.meldador;

import java.util.HashMap;

public final class ChannelOffsetMap extends HashMap<Integer, Integer> {

    {
        put(12, 0);
        put(20, 1);
        put(28, 2);
        put(36, 3);
        put(44, 4);
        put(52, 5);
    }

}
