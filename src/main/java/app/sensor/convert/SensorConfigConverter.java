/*
 * Defines the shared contract of the node converters, each turning a library SensorConfig into a
 * model map (NodeConfig2) and back and validating single sensors and advanced settings. The base
 * class keeps the previous config and the applied config, sorts a model's entries by name, and
 * detects edits by converting the applied config back into a model and comparing it.
 */
package app.sensor.convert;

import com.brivano.loadsensing.wsapp.models.NodeConfig2;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.config.SensorConfig;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Sensor them converter class
 */
public abstract class SensorConfigConverter
{
    /**
     * Both config fields are public, and each also has a final getter and setter.
     */
    public SensorConfig prevConfig;
    public SensorConfig appliedConfig;
    public abstract NodeConfig2 convertConfigToModel(SensorConfig newConfig);
    public abstract SensorConfig convertModelToConfig(NodeConfig2 newModel);
    public abstract boolean checkAdvanced(Object advSettings);
    public abstract boolean checkSensorConfiguration(SensorModel newSensor);

    public static int compareByName(SensorModel o1, SensorModel o2)
    {
        // The comparison uses String.compareTo, so it is case-sensitive: "B" sorts before "a". A
        // null name throws NullPointerException.
        return o1.getName().compareTo(o2.getName());
    }

    public static List<SensorModel> convertModelToList(NodeConfig2 modeled)
    {
        // Each value of the config map must be a SensorModel, because every value is cast during
        // sorting.
        return (List) modeled.config.values().stream().sorted(
                (o1, o2) -> compareByName((SensorModel) o1, (SensorModel) o2)).collect(Collectors.toList());
    }

    public final SensorConfig getPrevConfig() { return prevConfig; }

    public final void setPrevConfig(SensorConfig pConfig) { prevConfig = pConfig; }

    public final SensorConfig getAppliedConfig() { return appliedConfig; }

    public final void setAppliedConfig(SensorConfig appConfig) { appliedConfig = appConfig; }


    /**
     * Call setAppliedConfig first. With a null applied config, each converter shown here
     * dereferences it and throws. The result relies on NodeConfig2.equals, and true means the
     * model differs.
     */
    public final boolean wasChanged(NodeConfig2 model)
    {
        return !model.equals(convertConfigToModel(appliedConfig));
    }
}
