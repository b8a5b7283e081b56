/*
 * A map preset with START and END at 7000 and DURATION at 1000.
 */
package app.settings;

import java.util.HashMap;

public class DefaultDurations extends HashMap<String, Integer> {
    public DefaultDurations() {
        Integer startEndValue = 7000;

        put("START", startEndValue);
        put("END", startEndValue);
        put("DURATION", 1000);
    }
}
