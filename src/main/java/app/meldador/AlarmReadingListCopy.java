package app.meldador;

import java.util.ArrayList;

/**
 * Alarm reading list built from a ReadingPayload.
 */
public final class AlarmReadingListCopy extends ArrayList {

    /**
     * Copies the payload's alarm readings in their order; the list is raw-typed.
     */
    public AlarmReadingListCopy(ReadingPayload l) {
        super();

        addAll(l.getAlarmReadings());
    }
}
