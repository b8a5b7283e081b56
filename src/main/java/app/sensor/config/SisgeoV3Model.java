/*
 * Holds the settings of one sensor of the fixed V3 type: the address list, the address and warming
 * delays, the power supply threshold and the channel count, on top of the common configuration
 * data. Values come from the full constructor, the setters or the copy constructor, and equals and
 * hashCode compare them field by field.
 */
package app.sensor.config;

import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.nodes.dig.DigNode;

import java.util.List;
import java.util.Objects;

public final class SisgeoV3Model extends SensorConfigurationModel {
    /**
     * The type is fixed for this class. The constructor's typeOfSensor argument reaches only the
     * parent, while getTypeOfSensor always returns this value.
     */
    public final DigNode.TypeOfSensor typeOfSensor = DigNode.TypeOfSensor.SISGEO_V3;
    public int addressDelay;
    public int warmingDelay;
    public int powerSupplyThreshold;
    public int numberOfChannels;
    public List<Integer> addressesList;

    public SisgeoV3Model(
            String name,
            String id,
            List<Integer> addressesList,
            int addressDelay,
            int warmingDelay,
            int powerSupplyThreshold,
            int numberOfChannels,
            DigNode.TypeOfSensor typeOfSensor,
            ConfigType configType) {
        // The index is always 0 for models built this way.
        super(name, id, 0, typeOfSensor, configType);
        this.addressDelay = addressDelay;
        this.warmingDelay = warmingDelay;
        this.addressesList = addressesList;
        this.powerSupplyThreshold = powerSupplyThreshold;
        this.numberOfChannels = numberOfChannels;
    }

    /**
     * Leaves every number at 0 and the address list null until the setters fill them in.
     */
    public SisgeoV3Model() {
        super(0);
    }

    public SisgeoV3Model(SisgeoV3Model copy) {
        super(copy);
        this.addressDelay = copy.addressDelay;
        this.warmingDelay = copy.warmingDelay;
        // The copy keeps the same list object, so editing the addresses through either model
        // affects both.
        this.addressesList = copy.addressesList;
        this.powerSupplyThreshold = copy.powerSupplyThreshold;
        this.numberOfChannels = copy.numberOfChannels;
    }

    @Override
    public SensorModel copy() {
        // Returns a separate model object that still shares the address list with this one.
        return new SisgeoV3Model(this);
    }

    public int getAddressDelay() {
        return addressDelay;
    }

    public int getWarmingDelay() {
        return warmingDelay;
    }

    public int getPowerSupplyThreshold() {
        return powerSupplyThreshold;
    }

    public int getNumberOfChannels() {
        return numberOfChannels;
    }

    @Override
    public List<Integer> getAddressesList() {
        return addressesList;
    }

    @Override
    public DigNode.TypeOfSensor getTypeOfSensor() {
        return typeOfSensor;
    }

    public void setAddressDelay(int addressDelay) {
        this.addressDelay = addressDelay;
    }

    public void setWarmingDelay(int warmingDelay) {
        this.warmingDelay = warmingDelay;
    }

    public void setPowerSupplyThreshold(int powerSupplyThreshold) {
        this.powerSupplyThreshold = powerSupplyThreshold;
    }

    public void setNumberOfChannels(int numberOfChannels) {
        this.numberOfChannels = numberOfChannels;
    }

    @Override
    public void setAddressesList(List<Integer> addressesList) {
        this.addressesList = addressesList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only exactly the same class can be equal, so a V3 model never equals a model of another
        // class with the same values.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        SisgeoV3Model that = (SisgeoV3Model) o;
        // The address lists must hold the same elements in the same order; [3, 5] and [5, 3] make
        // two models unequal.
        return addressDelay == that.addressDelay && warmingDelay == that.warmingDelay && powerSupplyThreshold == that.powerSupplyThreshold && numberOfChannels == that.numberOfChannels && addressesList.equals(that.addressesList);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal models give equal hashes.
        return Objects.hash(super.hashCode(), addressDelay, warmingDelay, powerSupplyThreshold, numberOfChannels, addressesList);
    }
}
