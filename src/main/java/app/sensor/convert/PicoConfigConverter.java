package app.sensor.convert;

import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.NodeConfig2;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.nodes.pnode.PicoConfig;
import com.brivano.ls.lib.nodes.pnode.PicoNode;
import com.brivano.ls.lib.nodes.pnode.SensorConfigPico;

import java.util.HashMap;

import picoconfig.PicoChannelConfig;

/**
 * Converts between the pico node config and one channel model per channel, keyed by the channel
 * label. Used for the PICO node type (IndexedFactory kind 23).
 */
public final class PicoConfigConverter extends SensorConfigConverter
{
    @Override
    public NodeConfig2 convertConfigToModel(SensorConfig newConfig)
    {
        return convertConfigToModel((SensorConfigPico) newConfig);
    }

    /**
     * A channel missing from the enabled map counts as disabled; one missing from the config map
     * takes its channel's own input type and no warmup.
     */
    public NodeConfig2 convertConfigToModel(SensorConfigPico sensorConfigPico)
    {
        final PicoConfig picoConfig = sensorConfigPico.getPicoConfig();
        final var model = new HashMap<String, Object>();
        for (var channel : PicoNode.ChannelId.values())
        {
            PicoConfig.PicoChannelConfig channelConfig = picoConfig.getChannelConfigMap().getOrDefault(
                    channel,
                    new PicoConfig.PicoChannelConfig(
                            PicoConfig.getChannelInputType(channel, PicoConfig.DEFAULT_CHANNEL_CONFIG.getInputType()),
                            PicoConfig.DEFAULT_CHANNEL_CONFIG.getSensorWarmupMs()));
            model.put(channel.getLabel(), new PicoChannelConfig(
                    channel.getLabel(),
                    picoConfig.getEnabledChannelsMap().getOrDefault(channel, false),
                    ConfigType.SENSOR_CONFIG_TYPE_CHANNEL,
                    channelConfig.getInputType(),
                    channelConfig.getSensorWarmupMs()));
        }
        return new NodeConfig2(model, null);
    }

    /**
     * Channels missing from the model are left out of the builder. Only channel 1 keeps a chosen
     * input type; the others take their fixed one.
     */
    @Override
    public SensorConfigPico convertModelToConfig(NodeConfig2 newModel)
    {
        var builder = new PicoConfig.PicoConfigBuilder();
        for (var channel : PicoNode.ChannelId.values())
        {
            var node = newModel.config.get(channel.getLabel());
            if (node instanceof PicoChannelConfig)
            {
                PicoChannelConfig ch = (PicoChannelConfig) node;
                builder = builder.withEnabledChannel(channel, ch.enabled)
                        .withChannelConfig(channel, new PicoConfig.PicoChannelConfig(
                                PicoConfig.getChannelInputType(channel, ch.inputType),
                                ch.warmupMs == null ? 0 : ch.warmupMs));
            }
        }
        return PicoNode.fromPicoConfig(builder.build());
    }

    /**
     * The pico node has no advanced settings.
     */
    @Override
    public boolean checkAdvanced(Object advSettings) { return false; }

    /**
     * A disabled channel always passes. An enabled one needs an input type its channel takes.
     */
    @Override
    public boolean checkSensorConfiguration(SensorModel newSensor)
    {
        PicoChannelConfig sensor = (PicoChannelConfig) newSensor;
        if (sensor.enabled)
        {
            PicoNode.ChannelId channel = PicoNode.ChannelId.getChannelIdByLabel(sensor.label);
            return sensor.inputType != null
                    && (channel == null || channel.getInputTypes().contains(sensor.inputType));
        }
        return true;
    }

    public PicoConfigConverter() {}

    // The argument is ignored.
    public PicoConfigConverter(int i) {}
}
