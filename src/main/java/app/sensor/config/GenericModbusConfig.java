/*
 * Carries one GMM sensor's settings as a SensorConfigurationModel, so DigConfigConverter can hold
 * it under the DIG config key and turn it back into a DigGenericModbusConfig. Its addresses are
 * reachable through its own getter and through getAddressesList and setAddressesList. It overrides
 * those two base methods so that callers holding the base type reach the real list.
 */
package app.sensor.config;

import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.nodes.dig.DigNode;

import java.util.List;
import java.util.Objects;

/**
 * Configuration of a generic Modbus (GMM) sensor: the id of its config in the generic Modbus
 * configs (which is also its model id), its addresses and the power supply threshold in tenths of
 * a volt (0 = off).
 */
public final class GenericModbusConfig extends SensorConfigurationModel {

    public Integer configId;
    /**
     * The main constructor sets this equal to configId, but setModelId can move it apart, and
     * equals then tells the two models apart.
     */
    public Integer modelId;
    public List<Integer> addresses;
    public Integer powerSupplyThreshold;

    public GenericModbusConfig(String name, String id, ConfigType configType, Integer configId,
                               DigNode.TypeOfSensor typeOfSensor, List<Integer> addresses,
                               int powerSupplyThreshold) {
        super(name, id, 0, typeOfSensor, configType);
        this.configId = configId;
        this.modelId = configId;
        this.addresses = addresses;
        this.powerSupplyThreshold = powerSupplyThreshold;
    }

    /**
     * Leaves every field null and the index 0; the other constructors fill them.
     */
    public GenericModbusConfig() {
        super(0);
    }

    /**
     * The copy shares the original's addresses list, so a change to one list shows in both models.
     */
    public GenericModbusConfig(GenericModbusConfig copy) {
        super(copy);
        this.configId = copy.configId;
        this.modelId = copy.modelId;
        this.addresses = copy.addresses;
        this.powerSupplyThreshold = copy.powerSupplyThreshold;
    }

    @Override
    public SensorModel copy() {
        return new GenericModbusConfig(this);
    }

    public Integer getConfigId() {
        return configId;
    }

    public void setConfigId(Integer configId) {
        this.configId = configId;
    }

    public Integer getModelId() {
        return modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    /**
     * Returns the same list as getAddressesList.
     */
    public List<Integer> getAddresses() {
        return addresses;
    }

    @Override
    public List<Integer> getAddressesList() {
        return addresses;
    }

    /**
     * The base version ignores the list; this one replaces the reference held here.
     */
    @Override
    public void setAddressesList(List<Integer> addressesList) {
        this.addresses = addressesList;
    }

    public Integer getPowerSupplyThreshold() {
        return powerSupplyThreshold;
    }

    public void setPowerSupplyThreshold(Integer powerSupplyThreshold) {
        this.powerSupplyThreshold = powerSupplyThreshold;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Base fields are checked first. Then configId, modelId, addresses (element by element, in
        // order) and the threshold are compared, each with nulls allowed.
        if (!super.equals(o)) return false;
        GenericModbusConfig that = (GenericModbusConfig) o;
        return Objects.equals(configId, that.configId) && Objects.equals(modelId, that.modelId)
                && Objects.equals(addresses, that.addresses)
                && Objects.equals(powerSupplyThreshold, that.powerSupplyThreshold);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, keeping the two in step.
        return Objects.hash(super.hashCode(), configId, modelId, addresses, powerSupplyThreshold);
    }
}
