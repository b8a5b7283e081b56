/*
 * Converts between the DIG node's DigSensorConfig and the NodeConfig2 that the screens edit, which
 * holds one model under DigSensorConfig.CONFIG_NAME. Going to the model, a switch on the type of
 * sensor picks the model class and copies each field, turning missing thresholds into 0. Going
 * back, instanceof checks on the stored model pick the builder call. Yieldpoint and any unmatched
 * type or model are handed whole to DigConfigMapper in both directions. The GMM path also reads
 * appliedConfig to keep the serial line settings.
 */
package app.sensor.convert;

import app.digital.config.DigConfigMapper;
import app.sensor.config.DigMdtModel;
import app.sensor.config.GenericModbusConfig;
import app.sensor.config.GeosenseConfig;
import app.sensor.config.SensorConfigurationModel;
import app.sensor.config.SisgeoLegacyModel;
import app.sensor.config.SisgeoV3Model;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.NodeConfig2;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.nodes.dig.DigGenericModbusConfig;
import com.brivano.ls.lib.nodes.dig.DigGeoFlexConfig;
import com.brivano.ls.lib.nodes.dig.DigMdtConfig;
import com.brivano.ls.lib.nodes.dig.DigMeasurandConfig;
import com.brivano.ls.lib.nodes.dig.DigNode;
import com.brivano.ls.lib.nodes.dig.DigRstGeosenseConfig;
import com.brivano.ls.lib.nodes.dig.DigSensorConfig;
import com.brivano.ls.lib.nodes.dig.DigSisgeoConfig;

import config.DigMeasurandModel;
import config.DigRstModel;
import config.RstGeosenseConfig;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;

/**
 * Converter of the DIG node: its sensor config (one sensor type per node) becomes a single
 * configuration model kept under "ConfigDig", and back. The model class follows the type of
 * sensor (and, for GEOSENSE_RST_ASCII, the string protocol); Yieldpoint goes through
 * DigConfigMapper.
 */
public final class DigConfigConverter extends SensorConfigConverter
{

    /**
     * The DIG node has no advanced settings.
     */
    @Override
    public boolean checkAdvanced(Object advSettings) { return false; }

    @Override
    public boolean checkSensorConfiguration(SensorModel newSensor)
    {
        // Any SensorConfigurationModel subclass passes; its actual type is only looked at during
        // conversion.
        return newSensor instanceof SensorConfigurationModel;
    }

    @Override
    public NodeConfig2 convertConfigToModel(SensorConfig newConfig)
    {
        // Precondition: the config is a DigSensorConfig, otherwise the cast throws
        // ClassCastException.
        return convertConfigToModel((DigSensorConfig) newConfig);
    }

    public NodeConfig2 convertConfigToModel(DigSensorConfig digConfig)
    {
        final String name = DigSensorConfig.CONFIG_NAME;
        final DigNode.TypeOfSensor type = digConfig.getTypeOfSensor();
        // Assigned in every case that breaks out of the switch; the default case returns instead.
        final SensorModel model;
        switch (type)
        {
            // The string protocol picks the class: RST goes to DigRstModel, every other protocol
            // to RstGeosenseConfig. Both get a fresh copy of the address list, so edits to the
            // model leave the config that was read untouched.
            case GEOSENSE_RST_ASCII:
            {
                DigRstGeosenseConfig rst = digConfig.getDigRstGeosenseConfig();
                String geosense = App.context.getString(R.string.manufacturer_geosense);
                if (rst.getProtocol() == DigRstGeosenseConfig.StringProtocol.RST)
                {
                    model = new DigRstModel(name, geosense, new ArrayList<>(rst.getAddressesList()),
                            rst.getProtocol(), rst.isRSTDelayEnabled(), type, ConfigType.SENSOR_CONFIG_DIGITAL);
                } else
                {
                    model = new RstGeosenseConfig(name, geosense, new ArrayList<>(rst.getAddressesList()),
                            rst.getProtocol(), rst.isRSTDelayEnabled(), type, ConfigType.SENSOR_CONFIG_DIGITAL);
                }
                break;
            }
            case SISGEO_LEGACY:
            case SISGEO_V3:
            {
                DigSisgeoConfig sisgeo = digConfig.getDigSisgeoConfig();
                String sisgeoName = App.context.getString(R.string.manufacturer_sisgeo);
                List<Integer> addresses = new ArrayList<>(sisgeo.getAddressesList());
                // Both Sisgeo types carry the same fields and only the model class differs. The
                // sensor count is the address count, e.g. addresses [1, 2, 5] give 3.
                if (type == DigNode.TypeOfSensor.SISGEO_V3)
                {
                    model = new SisgeoV3Model(name, sisgeoName, addresses, sisgeo.getAddressDelay(),
                            sisgeo.getWarmingDelay(), orZero(sisgeo.getPowerSupplyThreshold()),
                            addresses.size(), type, ConfigType.SENSOR_CONFIG_DIGITAL);
                } else
                {
                    model = new SisgeoLegacyModel(name, sisgeoName, addresses, sisgeo.getAddressDelay(),
                            sisgeo.getWarmingDelay(), orZero(sisgeo.getPowerSupplyThreshold()),
                            addresses.size(), type, ConfigType.SENSOR_CONFIG_DIGITAL);
                }
                break;
            }
            case MDT:
                // The MDT model's id is the type's own label rather than a manufacturer string,
                // and only the sampling switch is carried over.
                model = new DigMdtModel(name, type.getLabel(),
                        digConfig.getDigMdtConfig().isSamplingEnabled(), type,
                        ConfigType.SENSOR_CONFIG_DIGITAL);
                break;
            case DGSI_GEOFLEX:
            {
                DigGeoFlexConfig geoflex = digConfig.getDigGeoFlexConfig();
                // An axis absent from this map, or mapped to null, becomes false through
                // Boolean.TRUE.equals.
                EnumMap<DigGeoFlexConfig.AxisId, Boolean> axes = geoflex.getAxisEnableMap();
                // With no GeoFlex model set, the id (the manufacturer) is null.
                GeosenseConfig geosenseConfig = new GeosenseConfig(name,
                        geoflex.getModel() != null ? geoflex.getModel().getManufacturer() : null,
                        new ArrayList<>(geoflex.getAddressList()), geoflex.getModel(),
                        orZero(geoflex.getPowerSupplyThreshold()),
                        Boolean.TRUE.equals(axes.get(DigGeoFlexConfig.AxisId.AXIS_X)),
                        Boolean.TRUE.equals(axes.get(DigGeoFlexConfig.AxisId.AXIS_Y)),
                        Boolean.TRUE.equals(axes.get(DigGeoFlexConfig.AxisId.AXIS_Z)),
                        type, ConfigType.SENSOR_CONFIG_DIGITAL);
                // The constructor takes no wait time, so it is set after construction.
                geosenseConfig.dataWaitTime = geoflex.getDataWaitTime();
                model = geosenseConfig;
                break;
            }
            case MEASURAND_SAAV:
            {
                DigMeasurandConfig measurand = digConfig.getDigMeasurandConfig();
                // REGULAR is kept when no protocol has the config's code. If several had it, the
                // last in declaration order would win, since the loop does not stop on a match.
                DigMeasurandConfig.MeasurandProtocol protocol = DigMeasurandConfig.MeasurandProtocol.REGULAR;
                for (DigMeasurandConfig.MeasurandProtocol p : DigMeasurandConfig.MeasurandProtocol.values())
                {
                    if (p.getCode() == measurand.getProtocol())
                    {
                        protocol = p;
                    }
                }
                model = new DigMeasurandModel(name, App.context.getString(R.string.manufacturer_measurand),
                        measurand.getNumberOfSegments(), protocol, type, ConfigType.SENSOR_CONFIG_DIGITAL);
                break;
            }
            case GMM:
            {
                DigGenericModbusConfig modbus = digConfig.getDigGenericModbusConfig();
                // The config id is read from the DigSensorConfig, not from its Modbus part, and
                // the constructor also copies it into modelId.
                model = new GenericModbusConfig(name, App.context.getString(R.string.manufacturer_generic_modbus),
                        ConfigType.SENSOR_CONFIG_DIGITAL, digConfig.getGenericModbusConfigId(), type,
                        new ArrayList<>(modbus.getAddressList()), orZero(modbus.getPowerSupplyThreshold()));
                break;
            }
            case YIELDPOINT:
            default:
                // Returns DigConfigMapper's NodeConfig2 directly, skipping the single-entry map
                // built below.
                return DigConfigMapper.convertConfigToModel(digConfig);
        }

        HashMap<String, Object> map = new HashMap<>();
        // One entry only, keyed by the same CONFIG_NAME that convertModelToConfig reads back.
        map.put(name, model);
        return new NodeConfig2(map, null);
    }

    @Override
    public DigSensorConfig convertModelToConfig(NodeConfig2 newModel)
    {
        // Precondition: a SensorModel sits under CONFIG_NAME. With no entry the model is null, and
        // the next line throws NullPointerException.
        final SensorModel model = (SensorModel) newModel.config.get(DigSensorConfig.CONFIG_NAME);
        final DigNode.TypeOfSensor type = model.getTypeOfSensor();
        // The builder is created from the model's own type of sensor, so for every branch that
        // uses it, that stored type becomes the type of the config returned.
        final DigSensorConfig.SensorConfigDigBuilder builder = new DigSensorConfig.SensorConfigDigBuilder(type);

        // Branches are tried top to bottom and the first matching instanceof wins, so the
        // RstGeosenseConfig check has to stay ahead of DigRstModel if one class extends the other.
        if (model instanceof RstGeosenseConfig)
        {
            RstGeosenseConfig geosense = (RstGeosenseConfig) model;
            builder.withRstGeosenseConfig(new DigRstGeosenseConfig(geosense.stringProtocol,
                    geosense.addressesList, geosense.rstDelayEnabled));
        } else if (model instanceof DigRstModel)
        {
            DigRstModel rst = (DigRstModel) model;
            builder.withRstGeosenseConfig(new DigRstGeosenseConfig(rst.protocol, rst.addresses,
                    rst.asciiEnabled));
        } else if (model instanceof SisgeoLegacyModel)
        {
            SisgeoLegacyModel sisgeo = (SisgeoLegacyModel) model;
            DigSisgeoConfig sisgeoConfig = new DigSisgeoConfig(type, sisgeo.addressesList,
                    sisgeo.addressDelay, sisgeo.warmingDelay);
            // The threshold is not a constructor argument, so it is set on the DigSisgeoConfig
            // before that goes into the builder.
            sisgeoConfig.setPowerSupplyThreshold(sisgeo.powerSupplyThreshold);
            builder.withSisgeoConfig(sisgeoConfig);
        } else if (model instanceof SisgeoV3Model)
        {
            SisgeoV3Model sisgeo = (SisgeoV3Model) model;
            DigSisgeoConfig sisgeoConfig = new DigSisgeoConfig(type, sisgeo.addressesList,
                    sisgeo.addressDelay, sisgeo.warmingDelay);
            sisgeoConfig.setPowerSupplyThreshold(sisgeo.powerSupplyThreshold);
            builder.withSisgeoConfig(sisgeoConfig);
        } else if (model instanceof DigMdtModel)
        {
            builder.withMdtConfig(new DigMdtConfig(((DigMdtModel) model).samplingEnabled));
        } else if (model instanceof GeosenseConfig)
        {
            GeosenseConfig geoflex = (GeosenseConfig) model;
            // The three axis switches are rebuilt into a fresh map, so every axis is present,
            // either true or false.
            EnumMap<DigGeoFlexConfig.AxisId, Boolean> axes = new EnumMap<>(DigGeoFlexConfig.AxisId.class);
            axes.put(DigGeoFlexConfig.AxisId.AXIS_X, geoflex.axisXEnabled);
            axes.put(DigGeoFlexConfig.AxisId.AXIS_Y, geoflex.axisYEnabled);
            axes.put(DigGeoFlexConfig.AxisId.AXIS_Z, geoflex.axisZEnabled);
            DigGeoFlexConfig geoflexConfig = new DigGeoFlexConfig(geoflex.geoflexModel,
                    geoflex.addressesList, axes, geoflex.dataWaitTime);
            geoflexConfig.setPowerSupplyThreshold(geoflex.powerSupplyThreshold);
            builder.withGeoFlexConfig(geoflexConfig);
        } else if (model instanceof DigMeasurandModel)
        {
            DigMeasurandModel measurand = (DigMeasurandModel) model;
            builder.withMeasurandSaavConfig(new DigMeasurandConfig(measurand.protocol.getCode(),
                    measurand.numOfSegments));
        } else if (model instanceof GenericModbusConfig)
        {
            GenericModbusConfig gmm = (GenericModbusConfig) model;
            // Guess: the model keeps no serial line settings, so those of the config last read
            // from or applied to the node are kept (zero when it had none).
            DigGenericModbusConfig.DigGenericModbusConfigBuilder modbus =
                    new DigGenericModbusConfig.DigGenericModbusConfigBuilder();
            // Serial settings come only from appliedConfig when it is a DigSensorConfig with a
            // Modbus part; otherwise the builder's own values stay.
            DigGenericModbusConfig previous = appliedConfig instanceof DigSensorConfig
                    ? ((DigSensorConfig) appliedConfig).getDigGenericModbusConfig() : null;
            if (previous != null)
            {
                modbus.withModbusBaudRate(previous.getModbusBaudRate())
                        .withDataBits(previous.getDataBits())
                        .withParity(previous.getParity())
                        .withStopBits(previous.getStopBits());
            }
            // The sensor count always equals the address count, and addresses are added in list
            // order; an empty list gives zero sensors.
            modbus.withNumberOfSensors(gmm.addresses.size());
            for (Integer address : gmm.addresses)
            {
                modbus.withAddress(address);
            }
            DigGenericModbusConfig modbusConfig = new DigGenericModbusConfig(modbus);
            modbusConfig.setPowerSupplyThreshold(gmm.powerSupplyThreshold);
            builder.withGenericModbusConfig(modbusConfig);
            // This branch builds and returns early because the config id has to be set on the
            // finished DigSensorConfig, which the common build at the end would skip.
            DigSensorConfig digSensorConfig = builder.build();
            digSensorConfig.setGenericModbusConfigId(gmm.configId);
            return digSensorConfig;
        } else
        {
            // Every model not matched above is converted by DigConfigMapper from the whole
            // NodeConfig2.
            return DigConfigMapper.convertModelToConfig(newModel);
        }
        // Reached by every branch except GMM and the mapper fallback, which return on their own.
        return builder.build();
    }

    /**
     * Turns a missing threshold into 0, e.g. orZero(null) is 0 and orZero(12) is 12; the models
     * read 0 as off.
     */
    private static int orZero(Integer value)
    {
        return value != null ? value : 0;
    }

    /**
     * Takes no arguments and sets no state of its own.
     */
    public DigConfigConverter() {}

    // The argument is ignored.
    public DigConfigConverter(int i) {}
}
