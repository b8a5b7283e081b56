/*
 * Builds a one-entry raw list with an empty label and the specific error text of the given
 * SisgeoV3ErrorCode.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class SingleReadingList extends ArrayList {

    public SingleReadingList(SisgeoV3ReadingGroup readingGroup, SisgeoV3ErrorCode sisgeoErrorCode) {
        super();

        this.add (new LabeledValue("", sisgeoErrorCode.getSpecificError()));
    }
}
