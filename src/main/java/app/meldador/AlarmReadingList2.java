/*
 * Raw list filled with a reading payload's alarm readings, in their order.
 */
package app.meldador;

import java.util.ArrayList;

public final class AlarmReadingList2 extends ArrayList {

    public AlarmReadingList2(ReadingPayload readingPayload) {
        addAll(readingPayload.getAlarmReadings());
    }
}
