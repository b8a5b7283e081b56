package app.sensor.config;

import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.nodes.dig.DigNode;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Base of the DIG sensor configuration models. The name is the key of the model in the node
 * settings map ("ConfigDig"), id is the manufacturer label the model was made for, and index its
 * position. SensorModelInfo carries an instance of each model class, so the models are
 * serializable.
 */
public abstract class SensorConfigurationModel extends SensorModel implements Serializable {

    public String id;
    public int index;

    public SensorConfigurationModel(String name, String id, int index, DigNode.TypeOfSensor typeOfSensor, ConfigType configType) {
        super(name, configType, typeOfSensor);
        this.id = id;
        this.index = index;
    }

    public SensorConfigurationModel(SensorConfigurationModel copy) {
        super(copy);
        this.id = copy.id;
        this.index = copy.index;
    }

    public SensorConfigurationModel(int index) {
        super();
        this.index = index;
    }

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Models without addresses keep none: null, and setting a list does nothing.
     */
    public List<Integer> getAddressesList() {
        return null;
    }

    public void setAddressesList(List<Integer> addressesList) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SensorConfigurationModel that = (SensorConfigurationModel) o;
        return index == that.index && Objects.equals(name, that.name) && Objects.equals(id, that.id)
                && sensorConfigType == that.sensorConfigType && getTypeOfSensor() == that.getTypeOfSensor();
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, id, index, sensorConfigType, getTypeOfSensor());
    }
}
