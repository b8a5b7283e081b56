/*
 * Raw list of three summary rows taken from a parser: model, physical unit and auxiliary unit, in
 * that order.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

public final class SummaryReadingList extends ArrayList {

    public SummaryReadingList(MeasurandResponseParser measurandResponseParser) {
        add(new LabeledValue(MeasurandResponseParser.modelText, measurandResponseParser.model));
        add(new LabeledValue(MeasurandResponseParser.physicalUnitText, measurandResponseParser.physicalUnit));
        add(new LabeledValue(MeasurandResponseParser.auxiliaryUnitText, measurandResponseParser.auxiliaryUnit));
    }
}
