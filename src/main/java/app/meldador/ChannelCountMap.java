package app.meldador;

import java.util.HashMap;

/**
 * Number of channels by payload length for messages whose 64-bit channel records follow the
 * 6-byte header directly: keys step by 8 from 6 to 46 and map to 0..5. Any other key gets null.
 */
public final class ChannelCountMap extends HashMap<Integer, Integer> {
    {
        put(6, 0);
        put(14, 1);
        put(22, 2);
        put(30, 3);
        put(38, 4);
        put(46, 5);
    }
}
