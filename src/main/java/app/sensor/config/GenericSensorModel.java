/*
 * Keeps the sensor type next to the common configuration data and supports copying, value equality
 * and hashing. A copy can start from any configuration model.
 */
package app.sensor.config;

import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.nodes.dig.DigNode;

import java.util.Objects;

/**
 * Sensor configuration model that only keeps the common configuration data and the type of sensor.
 */
public final class GenericSensorModel extends SensorConfigurationModel {
    /**
     * Set by three of the constructors. The no-argument and index constructors leave it null, so
     * getTypeOfSensor returns null for those objects.
     */
    public DigNode.TypeOfSensor typeOfSensor;

    // Constructor that also sets the index
    public GenericSensorModel(String name, String id, int index, DigNode.TypeOfSensor typeOfSensor, ConfigType configType) {
        super(name, id, index, typeOfSensor, configType);
        this.typeOfSensor = typeOfSensor;
    }

    public GenericSensorModel(String name, String id, DigNode.TypeOfSensor typeOfSensor, ConfigType configType) {
        // The index is fixed at 0 when none is given.
        super(name, id, 0, typeOfSensor, configType);
        this.typeOfSensor = typeOfSensor;
    }

    public GenericSensorModel(SensorConfigurationModel copy) {
        super(copy);
        // The source may be any configuration model, so its type comes from its getter rather than
        // from a field.
        this.typeOfSensor = copy.getTypeOfSensor();
    }

    public GenericSensorModel() {
        super(0);
    }

    @Override
    public DigNode.TypeOfSensor getTypeOfSensor() {
        return typeOfSensor;
    }

    @Override
    public SensorModel copy() {
        return new GenericSensorModel(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly the same class, so a model of another class with equal data never
        // matches.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        GenericSensorModel that = (GenericSensorModel) o;
        return typeOfSensor == that.typeOfSensor;
    }

    @Override
    public int hashCode() {
        // Combines the parent hash with the type, matching the fields that equals compares.
        return Objects.hash(super.hashCode(), typeOfSensor);
    }

    // The given value is ignored
    public GenericSensorModel(int index) {
        super(0);
    }
}
