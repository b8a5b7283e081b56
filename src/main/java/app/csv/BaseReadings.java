/*
 * Contract for digital-reading exports: a file type name, column headers without time, and the
 * matching cells for one message.
 */
package app.csv;

import app.meldador.OutReadingDigMessage;

public abstract class BaseReadings {

    public abstract String getFileTypeName();

    public abstract String[] getColumnHeadersWithoutTime();

    public abstract String[] getSingleDataLineWithoutTime(OutReadingDigMessage outReadingDigMessage);

}
