package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class LinkCheckReadingList extends ArrayList<LabeledValue> {

    /**
     * Always exactly three entries, first, second and third. A null measurand throws
     * NullPointerException.
     */
    public LinkCheckReadingList(DigMeasurandReadingMessage dig) {
        add(new LabeledValue(dig.readingData.firstLinkMeasurand.name, dig.readingData.firstLinkMeasurand.reading));
        add(new LabeledValue(dig.readingData.secondLinkMeasurand.name, dig.readingData.secondLinkMeasurand.reading));
        add(new LabeledValue(dig.readingData.thirdLinkMeasurand.name, dig.readingData.thirdLinkMeasurand.reading));
    }
}
