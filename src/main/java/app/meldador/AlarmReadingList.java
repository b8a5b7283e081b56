package app.meldador;

import java.util.ArrayList;

/**
 * Alarm reading list built from a ReadingPayload.
 */
public final class AlarmReadingList extends ArrayList {

    /**
     * Copies the payload's alarm readings in their order; the list is raw-typed.
     */
    public AlarmReadingList(ReadingPayload l) {
        super();

        addAll(l.getAlarmReadings());
    }
}
