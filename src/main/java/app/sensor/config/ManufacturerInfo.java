package app.sensor.config;

import java.io.Serializable;
import java.util.List;

/**
 * This class contains the manufacturer name and the list with all the available sensor models from the
 * manufacturer, and their configuration view.
 */
public final class ManufacturerInfo implements Serializable {
    public final String manufacturerName;
    /**
     * Every element must be serializable for this object to serialize. Each SensorModelInfo drops
     * its config view provider when serialized.
     */
    public final List<SensorModelInfo> manufacturerViewConfiguration;
    public final String selectionLabel;

    /**
     * Keeps the list reference as given, so later changes to that list are visible here.
     */
    public ManufacturerInfo(String manufacturerName, List<SensorModelInfo> manufacturerViewConfiguration, String selectionLabel) {
        this.manufacturerName = manufacturerName;
        this.manufacturerViewConfiguration = manufacturerViewConfiguration;
        this.selectionLabel = selectionLabel;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public List<SensorModelInfo> getManufacturerViewConfiguration() {
        return manufacturerViewConfiguration;
    }

    public String getSelectionLabel() {
        return selectionLabel;
    }
}
