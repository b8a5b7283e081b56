package app.sensor.config;

import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.nodes.dig.DigNode;

import java.util.Objects;

/**
 * Configuration of an MDT sensor: whether the node samples it (DigMdtConfig.samplingEnabled).
 * Guess: no class of the first commit names the MDT model; this one holds what the MDT screen's
 * single switch edits.
 */
public final class DigMdtModel extends SensorConfigurationModel {

    public boolean samplingEnabled;

    public DigMdtModel(String name, String id, boolean samplingEnabled,
                       DigNode.TypeOfSensor typeOfSensor, ConfigType configType) {
        super(name, id, 0, typeOfSensor, configType);
        this.samplingEnabled = samplingEnabled;
    }

    public DigMdtModel() {
        super(0);
    }

    public DigMdtModel(DigMdtModel copy) {
        super(copy);
        this.samplingEnabled = copy.samplingEnabled;
    }

    @Override
    public SensorModel copy() {
        return new DigMdtModel(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        return samplingEnabled == ((DigMdtModel) o).samplingEnabled;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), samplingEnabled);
    }
}
