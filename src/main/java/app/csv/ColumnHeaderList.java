package app.csv;

import java.util.ArrayList;

/**
 * Column header list starting with the SlopeIPI chain and type headers
 */
public final class ColumnHeaderList extends ArrayList<String> {
    public ColumnHeaderList(SipiReadingsData data) {
        super();

        // Every list starts with these two headers, in this order.
        this.add("SlopeIPI-ChainSensors");
        this.add("SlopeIPI-TypeSensors");
    }
}
