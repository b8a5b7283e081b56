/*
 * Converts between DigSensorConfig and the NodeConfig2 map form, always as a yieldpoint digital
 * sensor. The model side wraps a GenericSensorModel under the key "ConfigDig", and the config side
 * is built with DigSensorConfig's builder.
 */
package app.digital.config;

import app.sensor.config.GenericSensorModel;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.NodeConfig2;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.nodes.dig.DigNode;
import com.brivano.ls.lib.nodes.dig.DigSensorConfig;
import com.brivano.ls.lib.nodes.dig.DigYieldpointConfig;

import java.util.HashMap;

public final class DigConfigMapper {

    public static boolean checkSensorConfiguration(SensorModel sensorModel) {
        // Returns true for any non-null model; a non-null model that is not a GenericSensorModel
        // makes the cast throw ClassCastException instead of returning false.
        return (GenericSensorModel) sensorModel != null;
    }

    public static NodeConfig2 convertConfigToModel(DigSensorConfig config) {
        HashMap<String, Object> sensorConfig = new HashMap<>();
        // Only the config name comes from the argument; the manufacturer is read from a string
        // resource through App.context, which must be set before this runs.
        GenericSensorModel model = new GenericSensorModel(
                config.getConfigName(),
                App.context.getString(R.string.manufacturer_yieldpoint),
                DigNode.TypeOfSensor.YIELDPOINT,
                ConfigType.SENSOR_CONFIG_DIGITAL
        );

        sensorConfig.put("ConfigDig", model);
        return new NodeConfig2(sensorConfig, null);
    }

    public static DigSensorConfig convertModelToConfig(NodeConfig2 nodeConfig) {
        // Builds a yieldpoint config holding a fresh DigYieldpointConfig, so its yieldpoint
        // settings are that class's defaults.
        DigSensorConfig digSensorConfig =
                new DigSensorConfig.SensorConfigDigBuilder(DigNode.TypeOfSensor.YIELDPOINT)
                        .withYieldpointConfig(new DigYieldpointConfig())
                        .build();

        return digSensorConfig;
    }

}
