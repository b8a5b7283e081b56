/*
 * Holds the editable settings of one analog channel, on top of the label, enabled flag and config
 * type kept by SensorNodeModel. copy() goes through the copy constructor. equals and hashCode
 * cover the same six own fields plus what the base class compares, so a copy compares equal to its
 * source until one of them is edited.
 */
package app.sensor.analog;

import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.SensorNodeModel;
import com.brivano.ls.lib.nodes.analog.AnalogNode;

import java.util.Objects;

/**
 * Settings of one analog channel as edited on the analog channel screen: volt mode (input type,
 * output power, warmup) or, on channel 1 only, SIPI mode (number of sensors and sensor type).
 */
public final class AnalogChannelModel extends SensorNodeModel {

    public AnalogNode.Mode mode;
    public AnalogNode.InputType inputType;
    public AnalogNode.OutputPwrSupply outputPower;
    public AnalogWarmupModel warmupTime;
    /**
     * Nullable, like every field here; a null is compared and hashed like any other value.
     */
    public Integer numSensors;
    public AnalogNode.SipiSensorType sensorType;

    public AnalogChannelModel(String label, Boolean enabled, ConfigType configType,
                              AnalogNode.Mode mode, AnalogNode.InputType inputType,
                              AnalogNode.OutputPwrSupply outputPower, AnalogWarmupModel warmupTime,
                              Integer numSensors, AnalogNode.SipiSensorType sensorType) {
        super(label, enabled, configType);
        this.mode = mode;
        this.inputType = inputType;
        this.outputPower = outputPower;
        this.warmupTime = warmupTime;
        this.numSensors = numSensors;
        this.sensorType = sensorType;
    }

    /**
     * Copies field by field. The AnalogWarmupModel object is shared, and its final fields keep it
     * from being changed through either model.
     */
    public AnalogChannelModel(AnalogChannelModel other) {
        super(other);
        this.mode = other.mode;
        this.inputType = other.inputType;
        this.outputPower = other.outputPower;
        this.warmupTime = other.warmupTime;
        this.numSensors = other.numSensors;
        this.sensorType = other.sensorType;
    }

    @Override
    public AnalogChannelModel copy() {
        return new AnalogChannelModel(this);
    }

    @Override
    public boolean equals(Object o) {
        // Enums are compared by identity, and warmupTime and numSensors with Objects.equals, so
        // two nulls count as equal.
        if (!super.equals(o)) return false;
        AnalogChannelModel that = (AnalogChannelModel) o;
        return mode == that.mode && inputType == that.inputType && outputPower == that.outputPower
                && Objects.equals(warmupTime, that.warmupTime) && Objects.equals(numSensors, that.numSensors)
                && sensorType == that.sensorType;
    }

    /**
     * Hashes the same fields equals compares, so equal models always get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), mode, inputType, outputPower, warmupTime, numSensors, sensorType);
    }
}
