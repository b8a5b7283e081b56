/*
 * Returns a single entry: an empty label paired with the general error's specific error text. The
 * Geoflex readings argument is not read.
 */
package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

@SuppressWarnings("serial")
public final class EmptyLabelReadingItems extends ArrayList<LabeledValue> {

    public EmptyLabelReadingItems(DigGeoflexReadings digGeoflexReadings, GeoflexGeneralError generalError) {
        super();

        add(new LabeledValue("", generalError.specificError));
    }
}
