/*
 * Copies all of the given reading's laser readings into a new list.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class LaserReadingList2 extends ArrayList<LabeledValue> {

    public LaserReadingList2(LaserTil90Reading l) {

        super();
        addAll(l.getLaserReadings());

    }
}
