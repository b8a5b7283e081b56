/*
 * Holds the editable settings of a Measurand chain sensor, its segment count and protocol, on top
 * of the shared SensorConfigurationModel fields. The copy constructor backs copy(), and equals and
 * hashCode add both fields to the parent's result.
 */
package config;

import app.sensor.config.SensorConfigurationModel;

import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.nodes.dig.DigMeasurandConfig;
import com.brivano.ls.lib.nodes.dig.DigNode;

import java.util.Objects;

/**
 * Configuration of a Measurand chain (MEASURAND_SAAV): the number of segments and the protocol.
 */
public final class DigMeasurandModel extends SensorConfigurationModel {

    public int numOfSegments;
    public DigMeasurandConfig.MeasurandProtocol protocol;

    public DigMeasurandModel(String name, String id, int numOfSegments,
                             DigMeasurandConfig.MeasurandProtocol protocol,
                             DigNode.TypeOfSensor typeOfSensor, ConfigType configType) {
        super(name, id, 0, typeOfSensor, configType);
        this.numOfSegments = numOfSegments;
        this.protocol = protocol;
    }

    public DigMeasurandModel() {
        // Leaves numOfSegments at 0 and protocol null until they are assigned.
        super(0);
    }

    public DigMeasurandModel(DigMeasurandModel copy) {
        super(copy);
        this.numOfSegments = copy.numOfSegments;
        this.protocol = copy.protocol;
    }

    @Override
    public SensorModel copy() {
        return new DigMeasurandModel(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a model of another class never compares equal,
        // even one with the same fields.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        DigMeasurandModel that = (DigMeasurandModel) o;
        // protocol is compared with ==, so two null protocols count as equal.
        return numOfSegments == that.numOfSegments && protocol == that.protocol;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal models get equal hashes.
        return Objects.hash(super.hashCode(), numOfSegments, protocol);
    }
}
