/*
 * Converts between the dynamic (vibration) node's SensorConfigDynamic and a model map with a
 * single channel entry, and validates that entry. The entry's key is the localized
 * vibrations_meter string. Both directions read that key from App.context, so a model only
 * converts back if its key equals what getString returns at that moment. Every field of
 * DynamicConfig is copied one to one in each direction.
 */
package app.sensor.convert;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.NodeConfig2;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.nodes.dynamic.DynamicConfig;
import com.brivano.ls.lib.nodes.dynamic.SensorConfigDynamic;

import app.sensor.dynamic.DynamicChannelModel;

import java.util.HashMap;

public final class DynamicConfigConverter extends SensorConfigConverter
{
    @Override
    public NodeConfig2 convertConfigToModel(SensorConfig newConfig)
    {
        return convertConfigToModel((SensorConfigDynamic) newConfig);
    }

    public NodeConfig2 convertConfigToModel(SensorConfigDynamic dynamicConf)
    {
        var map = new HashMap<String, Object>();

        String name = App.context.getString(R.string.vibrations_meter);
        // The channel is always created enabled, and every other field is copied from the dynamic
        // config.
        DynamicChannelModel ch = new DynamicChannelModel(
                name,
                true,
                ConfigType.SENSOR_CONFIG_TYPE_CHANNEL,
                dynamicConf.getDynamicConfig().getOutputParameter(),
                dynamicConf.getDynamicConfig().getDynamicRange(),
                dynamicConf.getDynamicConfig().getWakeUpThreshold(),
                dynamicConf.getDynamicConfig().getTransmissionThreshold(),
                dynamicConf.getDynamicConfig().getAlertThreshold(),
                dynamicConf.getDynamicConfig().getRawSamplingFrequency(),
                dynamicConf.getDynamicConfig().getSamplesInWindow(),
                dynamicConf.getDynamicConfig().isAlertMode(),
                dynamicConf.getDynamicConfig().getRawDataSchedulingMode(),
                dynamicConf.getDynamicConfig().getRawDataStorageOperatingMode(),
                dynamicConf.getDynamicConfig().getMsgVersion()
                );

        // No advanced settings entry is created, so the model holds only this one channel.
        map.put(name, ch);
        return new NodeConfig2(map, null);
    }

    @Override
    public SensorConfigDynamic convertModelToConfig(NodeConfig2 newModel)
    {
        // The model must contain an entry under the vibrations_meter string; if it does not,
        // reading outputParameter below throws NullPointerException.
        DynamicChannelModel dynamicModel = (DynamicChannelModel)
                newModel.config.get(App.context.getString(R.string.vibrations_meter));
        DynamicConfig dyn = new DynamicConfig.DynamicConfigBuilder()
                .setOutputParameter( dynamicModel.outputParameter)
                .setDynamicRange( dynamicModel.dynamicRange)
                .setWakeUpThreshold( dynamicModel.wakeUpThreshold)
                .setTransmissionThreshold( dynamicModel.transmissionThreshold)
                .setAlertThreshold( dynamicModel.alertThreshold)
                .setRawSamplingFrequency( dynamicModel.rawSamplingFrequency)
                .setSamplesInWindow( dynamicModel.samplesInWindow)
                .setAlertMode( dynamicModel.alertMode)
                .setMsgVersion( dynamicModel.msgVersion)
                .setRawDataSchedulingMode( dynamicModel.rawDataSchedulingMode)
                .setRawDataStorageOperatingMode( dynamicModel.rawDataStorageOperatingMode)
                .createDynamicConfig();

        return new SensorConfigDynamic(dyn);
    }

    /**
     * Advanced settings are always rejected for this node.
     */
    @Override
    public boolean checkAdvanced(Object advSettings) { return false;}

    @Override
    public boolean checkSensorConfiguration(SensorModel newSensor)
    {
        // A null model fails, and a model whose output parameter is NO_OUTPUT fails. Any other
        // output parameter passes, and a model of another type throws ClassCastException.
        return newSensor != null &&
                ((DynamicChannelModel)newSensor).outputParameter !=
                        DynamicConfig.OutputParameter.NO_OUTPUT;
    }

    public DynamicConfigConverter() {}

    // The argument is ignored.
    public DynamicConfigConverter(int i) {}
}
