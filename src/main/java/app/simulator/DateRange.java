/*
 * Wraps a start and end time for one radio node into the inherited date-range fields, unchanged.
 */
package app.simulator;

import java.time.ZonedDateTime;

import app.meldador.AbstractDateRange;

public final class DateRange extends AbstractDateRange {

    public DateRange(int radioGroup, int radioAddress, ZonedDateTime start, ZonedDateTime end) {
        super(radioAddress, radioGroup);
        this.start=start;
        this.end=end;
    }
}
