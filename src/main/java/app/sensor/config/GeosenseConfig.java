package app.sensor.config;

import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.nodes.dig.DigGeoFlexConfig;
import com.brivano.ls.lib.nodes.dig.DigNode;

import java.util.List;
import java.util.Objects;

/**
 * Configuration of a GeoFlex (DGSI_GEOFLEX) sensor chain: its model, the sensor addresses, the
 * power supply threshold in tenths of a volt (0 = off), which axes are read and the wait for data
 * in ms.
 */
public final class GeosenseConfig extends SensorConfigurationModel {

    public List<Integer> addressesList;
    public DigGeoFlexConfig.GeoflexModel geoflexModel;
    public int powerSupplyThreshold;
    public boolean axisXEnabled;
    public boolean axisYEnabled;
    public boolean axisZEnabled;
    public int dataWaitTime;

    // Guess: the int after the model is read as the power supply threshold (the other DIG models
    // take the threshold in their constructors); the wait for data keeps its own field.
    public GeosenseConfig(String name, String id, List<Integer> addressesList,
                          DigGeoFlexConfig.GeoflexModel geoflexModel, int powerSupplyThreshold,
                          boolean axisXEnabled, boolean axisYEnabled, boolean axisZEnabled,
                          DigNode.TypeOfSensor typeOfSensor, ConfigType configType) {
        super(name, id, 0, typeOfSensor, configType);
        this.addressesList = addressesList;
        this.geoflexModel = geoflexModel;
        this.powerSupplyThreshold = powerSupplyThreshold;
        this.axisXEnabled = axisXEnabled;
        this.axisYEnabled = axisYEnabled;
        this.axisZEnabled = axisZEnabled;
    }

    public GeosenseConfig() {
        super(0);
    }

    public GeosenseConfig(GeosenseConfig copy) {
        super(copy);
        this.addressesList = copy.addressesList;
        this.geoflexModel = copy.geoflexModel;
        this.powerSupplyThreshold = copy.powerSupplyThreshold;
        this.axisXEnabled = copy.axisXEnabled;
        this.axisYEnabled = copy.axisYEnabled;
        this.axisZEnabled = copy.axisZEnabled;
        this.dataWaitTime = copy.dataWaitTime;
    }

    @Override
    public SensorModel copy() {
        return new GeosenseConfig(this);
    }

    /**
     * The GeoFlex model configured; its model name is what the model spinner lists.
     */
    public DigGeoFlexConfig.GeoflexModel getConfig() {
        return geoflexModel;
    }

    @Override
    public List<Integer> getAddressesList() {
        return addressesList;
    }

    @Override
    public void setAddressesList(List<Integer> addressesList) {
        this.addressesList = addressesList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        GeosenseConfig that = (GeosenseConfig) o;
        return powerSupplyThreshold == that.powerSupplyThreshold && axisXEnabled == that.axisXEnabled
                && axisYEnabled == that.axisYEnabled && axisZEnabled == that.axisZEnabled
                && dataWaitTime == that.dataWaitTime && geoflexModel == that.geoflexModel
                && Objects.equals(addressesList, that.addressesList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), addressesList, geoflexModel, powerSupplyThreshold,
                axisXEnabled, axisYEnabled, axisZEnabled, dataWaitTime);
    }
}
