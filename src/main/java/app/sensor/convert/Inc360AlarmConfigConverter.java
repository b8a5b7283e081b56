/*
 * Converts between the three-axis alarm configuration and a model map with one Inc360AxisModel per
 * axis, keyed by axis label, and validates each axis's thresholds. toAxisChannel builds a single
 * axis model from the config. convertConfigToModel builds one such model for each axis value and
 * adds an advanced settings entry. convertModelToConfig reads the X, Y and Z models back and
 * builds the config from their threshold fields.
 */
package app.sensor.convert;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.ConfigValueModel;
import com.brivano.loadsensing.wsapp.models.NodeConfig2;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.nodes.inc360alarm.Inc360AlarmConfig;
import com.brivano.ls.lib.nodes.inc360alarm.Inc360AlarmNode;
import com.brivano.ls.lib.nodes.inc360alarm.SensorConfigInc360Alarm;

import app.sensor.inc360.Inc360AxisModel;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class Inc360AlarmConfigConverter extends SensorConfigConverter
{
    @Override
    public NodeConfig2 convertConfigToModel(SensorConfig newConfig)
    {
        return convertConfigToModel((SensorConfigInc360Alarm) newConfig);
    }

    public NodeConfig2 convertConfigToModel(SensorConfigInc360Alarm i360Config)
    {
        // Axis models are built from this config by toAxisChannel. Collectors.toMap throws
        // IllegalStateException if two axes share a label.
        Inc360AlarmConfig aConfig = i360Config.getAlarmConfig();

        // One axis model per axis, keyed by the axis label
        Map map = (Map) Stream.of(Inc360AlarmNode.Axis.values())
                .map(axis -> toAxisChannel(aConfig, axis))

                .collect(Collectors.toMap(
                        axisModel -> axisModel.label,
                        axisModel -> axisModel));

        // The advanced entry is labelled with the advanced_settings string, flagged false and
        // given the value 0, and it is passed as the second NodeConfig2 argument.
        final var advanced = new ConfigValueModel(
                App.applicationContext.getString(R.string.advanced_settings),
                false,
                ConfigType.SENSOR_CONFIG_TYPE_ADVANCED,
                0);

        return new NodeConfig2(map, advanced);
    }

    @Override
    public SensorConfigInc360Alarm convertModelToConfig(NodeConfig2 newModel)
    {
        var mm = newModel.config;
        // Entries for all three axes must be present, since their fields are read without a null
        // check; a missing axis throws NullPointerException.
        var sx = (Inc360AxisModel) mm.get(Inc360AlarmNode.Axis.AXIS_X.getLabel());
        var sy = (Inc360AxisModel) mm.get(Inc360AlarmNode.Axis.AXIS_Y.getLabel());
        var sz = (Inc360AxisModel) mm.get(Inc360AlarmNode.Axis.AXIS_Z.getLabel());

        // Data channels are set enabled on all three axes whatever the models say, and only the
        // threshold enable flags and limits come from the models.
        var config = new Inc360AlarmConfig.Inc360AlarmConfigBuilder()
                .withDataChEn(true,true, true)
                .withAbsThresholdChEn(sx.thresholdsEnabled, sy.thresholdsEnabled, sz.thresholdsEnabled)
                .withAbsThresholdChMin(sx.lowerThreshold, sy.lowerThreshold, sz.lowerThreshold)
                .withAbsThresholdChMax(sx.upperThreshold, sy.upperThreshold, sz.upperThreshold)
                .build();


        return new SensorConfigInc360Alarm( config);
    }

    /**
     * Builds the sensor model of one axis from the alarm configuration.
     *
     * @param config The alarm configuration.
     * @param axis The axis.
     * @return The axis sensor model.
     */
    public static Inc360AxisModel toAxisChannel(Inc360AlarmConfig config,
                                         Inc360AlarmNode.Axis axis)
    {
        // Each value is looked up in a per-axis map of the config. IndexedFunction kind 0 also
        // reaches this method, with the config as its target.
        return  new Inc360AxisModel(
                axis.getLabel(),
                config.getDataChEn().get(axis),
                ConfigType.SENSOR_CONFIG_TYPE_CHANNEL,
                config.getAbsThresholdChEn().get(axis),
                config.getAbsThresholdChMin().get(axis),
                config.getAbsThresholdChMax().get(axis));
    }

    /**
     * Advanced settings are always accepted.
     */
    public boolean checkAdvanced(Integer advSettings) { return true;}

    @Override
    public boolean checkAdvanced(Object advSettings) { return checkAdvanced((Integer) advSettings);}


    @Override
    public boolean checkSensorConfiguration(SensorModel newSensor)
    {
        // Perform changes and validation on a channel basis
        Inc360AxisModel sensor = (Inc360AxisModel) newSensor;
        // A disabled axis passes, and an enabled axis with thresholds off passes. With thresholds
        // on, both limits must be non-null and the upper limit must be strictly greater than the
        // lower one: lower 10 with upper 11 passes, but lower 10 with upper 10 fails.
        if(sensor.enabled)
        {
            if(sensor.enabled &&
                    !sensor.thresholdsEnabled) {
                return true;
            }else if(sensor.enabled &&
                    sensor.thresholdsEnabled &&
                     sensor.lowerThreshold!=null &&
                     (sensor.upperThreshold != null &&
                     sensor.upperThreshold > sensor.lowerThreshold))
            {
                return true;
            }
            return false;
        }
        return true;
    }

    public Inc360AlarmConfigConverter() {}

    // The argument is ignored.
    public Inc360AlarmConfigConverter(int i) {}
}
