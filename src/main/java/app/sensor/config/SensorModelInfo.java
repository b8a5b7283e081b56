/*
 * Immutable record tying one sensor model's name and description to its configuration model, the
 * provider of its configuration screen, and its sensor type. It can be serialized, except for the
 * view provider.
 */
package app.sensor.config;

import com.brivano.ls.lib.nodes.dig.DigNode;

import java.io.Serializable;

/**
 * Class to store the view configuration of the sensor models.
 * Model, description, configuration model, configuration view and type of sensor.
 */
public final class SensorModelInfo implements Serializable {
    public final String model;
    public final String description;
    public final SensorConfigurationModel configurationModel;
    /**
     * Being transient, this field is not written by Java serialization and comes back null after
     * deserialization, so a restored object has no view provider.
     */
    public final transient ConfigViewProvider configView;
    public final DigNode.TypeOfSensor typeOfSensor;


    public SensorModelInfo(String model, String description, SensorConfigurationModel configurationModel, ConfigViewProvider configView, DigNode.TypeOfSensor typeOfSensor) {
        this.model = model;
        this.description = description;
        this.configurationModel = configurationModel;
        this.configView = configView;
        this.typeOfSensor = typeOfSensor;
    }

    public String getModel() {
        return model;
    }

    public String getDescription() {
        return description;
    }

    public SensorConfigurationModel getConfigurationModel() {
        return configurationModel;
    }

    public ConfigViewProvider getConfigView() {
        return configView;
    }

    public DigNode.TypeOfSensor getTypeOfSensor() {
        return typeOfSensor;
    }
}
