package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

/**
 * The chain error of a Sisgeo V3 reading with no sensors: its specific message.
 */
public final class SisgeoV3GeneralErrorValues extends ArrayList<LabeledValue> {

    public SisgeoV3GeneralErrorValues(SisgeoV3ReadingGroup group, SisgeoV3ErrorCode errorCode) {
        add(new LabeledValue(SisgeoV3ReadingGroup.NO_READINGS_TO_DISPLAY, errorCode.specificError));
    }
}
