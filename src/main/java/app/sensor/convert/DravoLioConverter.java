/*
 * Converts between the analog node's library configuration and the app's per-channel model map,
 * and validates one channel model at a time. A SensorConfigAnalog holds a volt config, a SIPI
 * config, or both. convertModelToConfig reads channel 1's mode to decide which of the two it
 * builds. If the mode is SIPI, only channel 1 is used; otherwise every analog channel feeds a
 * VoltConfig. convertConfigToModel goes the other way and fills a model for each channel id, using
 * the volt config when present and otherwise the SIPI config. In the SIPI case every channel first
 * gets disabled volt defaults, and then channel 1 is overwritten with the SIPI settings.
 */
package app.sensor.convert;

import android.util.Range;

import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.NodeConfig2;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.loadsensing.wsapp.models.SensorNodeModel;
import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.nodes.analog.AnalogNode;
import com.brivano.ls.lib.nodes.analog.SensorConfigAnalog;
import com.brivano.ls.lib.nodes.analog.SipiConfig;
import com.brivano.ls.lib.nodes.analog.VoltConfig;

import app.sensor.analog.AnalogChannelModel;
import app.sensor.analog.AnalogRangeUnit;
import app.sensor.analog.AnalogWarmupModel;

import java.util.HashMap;

/**
 * Sensor them converter class
 */
public final class DravoLioConverter extends SensorConfigConverter
{

    /**
     * The map must hold an entry for channel 1, because its mode is read unconditionally; without
     * that entry the mode check throws NullPointerException.
     */
    @Override
    public SensorConfigAnalog convertModelToConfig(NodeConfig2 model)
    {
        var list = model.config;

        AnalogChannelModel modelCh1 = (AnalogChannelModel)
                list.get(AnalogNode.ChannelId.CHANNEL_1.getLabel());

        VoltConfig voltConfig = null;
        SipiConfig sipiConfig = null;

        // Only one of the two configs is built here and the other stays null, so the returned
        // SensorConfigAnalog never carries both.
        if(modelCh1.mode.equals(AnalogNode.Mode.MODE_SIPI))
        {
            var sipiBuilder = new SipiConfig.SipiConfigBuilder()
                    .withEnabledChannel(modelCh1.enabled)
                    .withNumberOfSensors(modelCh1.numSensors)
                    .withSensorType(modelCh1.sensorType);

            // SIPI settings come only from channel 1, and the models of the other channels are
            // ignored.
            sipiConfig = sipiBuilder.build();
        }
        else
        {
            var voltBuilder = new VoltConfig.VoltConfigBuilder();

            // Channel ids whose entry is missing or is not an AnalogChannelModel are skipped, so
            // nothing is set on the builder for them.
            for (var channel : AnalogNode.ChannelId.values())
            {
                var node = list.get(channel.getLabel());
                // Only analog channel models carry a volt configuration
                if (node instanceof AnalogChannelModel)
                {
                    AnalogChannelModel model2 = (AnalogChannelModel) node;
                    // The warmup is passed as getWarmupMs, so whatever unit the model's warmup
                    // uses reaches the library in milliseconds.
                    voltBuilder = voltBuilder.withEnabledChannel(channel, model2.enabled)
                            .withChannelConfig(channel, new VoltConfig.VoltChannelConfig(
                                    model2.inputType,
                                    model2.outputPower,
                                    model2.warmupTime.getWarmupMs()));
                }
            }

            voltConfig = voltBuilder.build();
        }

        return new SensorConfigAnalog(voltConfig, sipiConfig);
    }

    @Override
    public NodeConfig2 convertConfigToModel(SensorConfig newConfig)
    {
        return convertConfigToModel((SensorConfigAnalog) newConfig);
    }

    /**
     * If the volt config is non-null it takes precedence, even when a SIPI config is also present.
     * If both are null, the returned map is empty.
     */
    public NodeConfig2 convertConfigToModel(SensorConfigAnalog dravoLio)
    {
        final var model = new HashMap<String, Object>();

        // In case we have Volt config
        if(dravoLio.getVoltConfig() != null)
        {
            for (var channel : AnalogNode.ChannelId.values())
            {
                // A channel missing from the enabled map counts as disabled, and a channel missing
                // from the channel config map takes VoltConfig.DEFAULT_CHANNEL_CONFIG for its
                // input type, power supply and warmup. The SIPI-only fields are set to 0 sensors
                // and UNIAXIAL.
                boolean enabled = dravoLio.getVoltConfig().getEnabledChannelsMap().getOrDefault(
                        channel, false);
                SensorNodeModel m =
                        new AnalogChannelModel(
                                channel.getLabel(),
                                enabled,
                                ConfigType.SENSOR_CONFIG_TYPE_CHANNEL,
                                AnalogNode.Mode.MODE_VOLT,
                                dravoLio.getVoltConfig().getChannelConfigMap().getOrDefault(
                                        channel,
                                        VoltConfig.DEFAULT_CHANNEL_CONFIG).getInputType(),
                                dravoLio.getVoltConfig().getChannelConfigMap().getOrDefault(
                                        channel,
                                        VoltConfig.DEFAULT_CHANNEL_CONFIG).getOutputPwrSupply(),
                                new AnalogWarmupModel(
                                        dravoLio.getVoltConfig().getChannelConfigMap().getOrDefault(
                                                        channel,
                                                        VoltConfig.DEFAULT_CHANNEL_CONFIG).
                                                getSensorWarmupMs()),
                                0,
                                AnalogNode.SipiSensorType.UNIAXIAL);

                model.put(channel.getLabel(), m);
            }
        }
        else if(dravoLio.getSipiConfig() != null)
        {
            // Adds other channels first
            for (var channel : AnalogNode.ChannelId.values())
            {
                // Every channel gets a disabled volt-mode entry with default values, so that the
                // map holds one key per channel id.
                SensorNodeModel m =
                        new AnalogChannelModel(
                                channel.getLabel(),
                                false,
                                ConfigType.SENSOR_CONFIG_TYPE_CHANNEL,
                                AnalogNode.Mode.MODE_VOLT,
                                VoltConfig.DEFAULT_CHANNEL_CONFIG.getInputType(),
                                VoltConfig.DEFAULT_CHANNEL_CONFIG.getOutputPwrSupply(),
                                new AnalogWarmupModel(
                                        VoltConfig.DEFAULT_CHANNEL_CONFIG.getSensorWarmupMs()),
                                0,
                                AnalogNode.SipiSensorType.UNIAXIAL);

                model.put(channel.getLabel(), m);
            }

            // Add now channel 1
            SensorNodeModel m =
                    new AnalogChannelModel(
                    AnalogNode.ChannelId.CHANNEL_1.getLabel(),
                    dravoLio.getSipiConfig().getIsEnabled(),
                    ConfigType.SENSOR_CONFIG_TYPE_CHANNEL,
                    AnalogNode.Mode.MODE_SIPI,
                    VoltConfig.DEFAULT_CHANNEL_CONFIG.getInputType(),
                    VoltConfig.DEFAULT_CHANNEL_CONFIG.getOutputPwrSupply(),
                    new AnalogWarmupModel(
                            VoltConfig.DEFAULT_CHANNEL_CONFIG.getSensorWarmupMs()),
                    dravoLio.getSipiConfig().getNumberOfSensors(),
                    dravoLio.getSipiConfig().getSensorType());

            // This uses the same key that the loop above used for channel 1, so the put replaces
            // that channel's default entry with the SIPI one.
            model.put(AnalogNode.ChannelId.CHANNEL_1.getLabel(), m);
        }

        return new NodeConfig2(model, null);
    }

    /**
     * Advanced settings are always accepted for this node.
     */
    @Override
    public boolean checkAdvanced(Object advSettings) { return true;}

    @Override
    public boolean checkSensorConfiguration(SensorModel newSensor)
    {

        // A model that is not an AnalogChannelModel throws ClassCastException. A disabled channel
        // skips every check and passes.
        var sensor = (AnalogChannelModel) newSensor;
            // Perform changes and validation on a channel basis
        if(sensor.enabled)
        {
            if(sensor.mode.equals(AnalogNode.Mode.MODE_VOLT))
            {
                // The upper warmup bound is MAX_WARMUP_MS when the unit is MS, and 511 otherwise.
                // Range.contains includes both ends, so for a non-MS unit 511 passes, while 512 or
                // -1 fails.
                int range = sensor.warmupTime.unit.equals(AnalogRangeUnit.MS) ? AnalogWarmupModel.MAX_WARMUP_MS : 511;
                var warmupRange = new Range<>(0, range);
                boolean warmup = warmupRange.contains(sensor.warmupTime.value);

                // An input type whose power supply is not configurable must use output power _0V,
                // and any other value fails even when the warmup is in range.
                if(!sensor.inputType.isConfPowerSupplyConfigurable() &&
                        !sensor.outputPower.equals(AnalogNode.OutputPwrSupply._0V))
                {
                    return false;
                }
                return warmup;
            }
            else
            {
                // Every mode other than volt is checked here, and it passes only with a non-zero
                // sensor count.
                return sensor.numSensors != 0; }
        }
        return true;
    }

    public DravoLioConverter() {}

    // The argument is ignored.
    public DravoLioConverter(int i) {}
}
