/*
 * Builds a raw list holding every alarm reading taken from the given payload when it is
 * constructed.
 */
package app.meldador;

import java.util.ArrayList;

public final class AlarmReadingsList extends ArrayList {

    public AlarmReadingsList(ReadingPayload readingPayload) {
        super();
        addAll(readingPayload.getAlarmReadings());
    }
}
