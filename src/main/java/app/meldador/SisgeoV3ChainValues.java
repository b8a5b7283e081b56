package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

/**
 * The chain information of a Sisgeo V3 reading: model, physical unit and auxiliary unit.
 */
public final class SisgeoV3ChainValues extends ArrayList<LabeledValue> {

    public SisgeoV3ChainValues(SisgeoV3ReadingGroup group) {
        add(new LabeledValue(SisgeoV3ReadingGroup.MODEL, group.getModel()));
        add(new LabeledValue(SisgeoV3ReadingGroup.PHYSICAL_UNIT, group.getPhysicalUnit()));
        add(new LabeledValue(SisgeoV3ReadingGroup.AUXILIARY_UNIT, group.getAuxiliaryUnit()));
    }
}
