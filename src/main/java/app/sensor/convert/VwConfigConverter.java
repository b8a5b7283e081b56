package app.sensor.convert;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.ConfigValueModel;
import com.brivano.loadsensing.wsapp.models.NodeConfig2;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.nodes.vw.VWConfig;
import com.brivano.ls.lib.nodes.vw.VWNode;

import java.util.EnumMap;
import java.util.HashMap;

import vwconfig.VWChannelConfig;

/**
 * Converts between the vibrating wire node config and one channel model per channel, keyed by the
 * channel label.
 */
public final class VwConfigConverter extends SensorConfigConverter
{
    @Override
    public NodeConfig2 convertConfigToModel(SensorConfig newConfig)
    {
        return convertConfigToModel((VWConfig) newConfig);
    }

    /**
     * Every channel up to the node's channel count gets a model. The node holds one custom sweep,
     * so each channel model starts with the same custom start, end and duration.
     */
    public NodeConfig2 convertConfigToModel(VWConfig vwConfig)
    {
        final var model = new HashMap<String, Object>();
        for (var channel : VWNode.ChannelId.values())
        {
            if (channel.ordinal() >= vwConfig.getMaxNumChannel()) break;
            model.put(channel.getLabel(), new VWChannelConfig(
                    channel.getLabel(),
                    vwConfig.getEnabledChannelsMap().getOrDefault(channel, false),
                    ConfigType.SENSOR_CONFIG_TYPE_CHANNEL,
                    vwConfig.getSweepMap().getOrDefault(channel, VWNode.Sweep.SWEEP_A),
                    vwConfig.getSweepCustomStartFreqHz(),
                    vwConfig.getSweepCustomEndFreqHz(),
                    vwConfig.getSweepCustomDurationMs()));
        }

        // The advanced entry: the magnitude threshold (and the magnitude reading).
        final var advanced = new ConfigValueModel(
                App.applicationContext.getString(R.string.advanced_settings),
                true,
                ConfigType.SENSOR_CONFIG_TYPE_ADVANCED,
                vwConfig.getMagnitudeThreshold());

        return new NodeConfig2(model, advanced);
    }

    /**
     * The custom sweep values come from the first channel, in channel order, that is set to
     * SWEEP_CUSTOM; without one they are left null.
     */
    @Override
    public VWConfig convertModelToConfig(NodeConfig2 newModel)
    {
        final var enabled = new EnumMap<VWNode.ChannelId, Boolean>(VWNode.ChannelId.class);
        final var sweeps = new EnumMap<VWNode.ChannelId, VWNode.Sweep>(VWNode.ChannelId.class);
        Integer start = null, end = null, duration = null;
        boolean customFound = false;
        int channels = 0;

        for (var channel : VWNode.ChannelId.values())
        {
            var node = newModel.config.get(channel.getLabel());
            if (node instanceof VWChannelConfig)
            {
                VWChannelConfig ch = (VWChannelConfig) node;
                channels++;
                enabled.put(channel, ch.enabled);
                sweeps.put(channel, ch.sweep);
                if (!customFound && ch.sweep == VWNode.Sweep.SWEEP_CUSTOM)
                {
                    customFound = true;
                    start = ch.start;
                    end = ch.end;
                    duration = ch.duration;
                }
            }
        }

        return new VWConfig(channels, enabled, sweeps, start, end, duration,
                (Float) ((ConfigValueModel) newModel.advancedConfig).value);
    }

    /**
     * The magnitude threshold must be a number above 0 and below 10 000 000, the range the
     * advanced settings field accepts.
     */
    @Override
    public boolean checkAdvanced(Object advSettings)
    {
        return advSettings instanceof Float
                && (Float) advSettings > 0f && (Float) advSettings < 10000000f;
    }

    /**
     * A disabled channel, or one on a fixed sweep, always passes. A custom sweep needs its start,
     * end and duration, with the start below the end and a duration above 0.
     */
    @Override
    public boolean checkSensorConfiguration(SensorModel newSensor)
    {
        VWChannelConfig sensor = (VWChannelConfig) newSensor;
        if (sensor.enabled && sensor.sweep == VWNode.Sweep.SWEEP_CUSTOM)
        {
            return sensor.start != null && sensor.end != null && sensor.duration != null
                    && sensor.start < sensor.end && sensor.duration > 0;
        }
        return true;
    }

    public VwConfigConverter() {}

    // The argument is ignored.
    public VwConfigConverter(int i) {}
}
