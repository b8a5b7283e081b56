package app.sensor.convert;

import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.NodeConfig2;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.nodes.lasertil90.LaserTil90Node;
import com.brivano.ls.lib.nodes.lasertil90.SensorConfigLaserTil90;

import java.util.EnumMap;
import java.util.HashMap;

import laserconfig.LaserTil90eSensorConfig;

/**
 * The converter of node types whose sensors are only switched on or off: the laser TIL90 node
 * (ComponentFactory's default). Its model holds one entry for the laser and one for the tilt
 * sensor.
 */
public final class GenericConfigConverter extends SensorConfigConverter
{
    public static final String LASER_LABEL = "Laser";
    public static final String TILT_LABEL = "Tilt";

    @Override
    public NodeConfig2 convertConfigToModel(SensorConfig newConfig)
    {
        return convertConfigToModel((SensorConfigLaserTil90) newConfig);
    }

    /**
     * A sample can be taken of a sensor that is on in the config read from the node.
     */
    public NodeConfig2 convertConfigToModel(SensorConfigLaserTil90 config)
    {
        final var model = new HashMap<String, Object>();
        boolean laser = Boolean.TRUE.equals(config.getLaserEnabled());
        boolean tilt = Boolean.TRUE.equals(config.getTiltEnabled());
        model.put(LASER_LABEL, new LaserTil90eSensorConfig(LASER_LABEL, laser,
                ConfigType.SENSOR_CONFIG_TYPE_CHANNEL, laser));
        model.put(TILT_LABEL, new LaserTil90eSensorConfig(TILT_LABEL, tilt,
                ConfigType.SENSOR_CONFIG_TYPE_CHANNEL, tilt));
        return new NodeConfig2(model, null);
    }

    /**
     * The tilt axes are not edited: they are taken from the config last applied to the node, or
     * all on when there is none.
     */
    @Override
    public SensorConfigLaserTil90 convertModelToConfig(NodeConfig2 newModel)
    {
        var laser = (LaserTil90eSensorConfig) newModel.config.get(LASER_LABEL);
        var tilt = (LaserTil90eSensorConfig) newModel.config.get(TILT_LABEL);

        EnumMap<LaserTil90Node.TiltChannels, Boolean> axes;
        if (appliedConfig instanceof SensorConfigLaserTil90
                && ((SensorConfigLaserTil90) appliedConfig).getEnabledTiltChannels() != null)
        {
            axes = new EnumMap<>(((SensorConfigLaserTil90) appliedConfig).getEnabledTiltChannels());
        }
        else
        {
            axes = new EnumMap<>(LaserTil90Node.TiltChannels.class);
            for (var axis : LaserTil90Node.TiltChannels.values()) axes.put(axis, true);
        }
        return new SensorConfigLaserTil90(laser.enabled, tilt.enabled, axes);
    }

    /**
     * No advanced settings.
     */
    @Override
    public boolean checkAdvanced(Object advSettings) { return false; }

    /**
     * Switching a sensor on or off is always valid.
     */
    @Override
    public boolean checkSensorConfiguration(SensorModel newSensor) { return newSensor != null; }

    public GenericConfigConverter() {}

    // The argument is ignored.
    public GenericConfigConverter(int i) {}
}
