/*
 * Copies every labeled value from the laser reading, in the order returned.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class LaserReadingList extends ArrayList<LabeledValue> {

    public LaserReadingList(LaserReading laserReading) {

        addAll(laserReading.getLaserReadings());
    }
}
