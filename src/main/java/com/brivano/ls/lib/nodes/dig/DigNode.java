/*
 * Validates, sizes, times and sends the configuration of a DIG sensor node for each supported
 * sensor type. The static helpers check sensor counts and addresses, and derive minimum sampling
 * periods. They read two process-wide singletons: CurrentConfig and GenericModbusCfgsManager.
 * readJSONConfigs replaces the Generic Modbus configs held in the manager. sendSensorConfig sends
 * one config message, or a chain of request/reply Completables, and each step runs only after the
 * previous one completes. The resolve and request helpers fill a separately requested power supply
 * threshold or GMM config id into a DigSensorConfig, which they modify in place and return.
 */
package com.brivano.ls.lib.nodes.dig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.meldador.ConfigSource;
import app.meldador.DigMeasurandReadingMessage;
import app.meldador.OutDigGmmInstructionsConfigMessage;
import app.meldador.OutDigSupplyThresholdCfgMessage;
import app.meldador.OutReadingDigGeoflexMessage;
import app.meldador.OutReadingDigMessage;
import app.meldador.ResponseMessage;
import app.meldador.ResultCode;
import app.meldador.GmmReadingMessage;
import app.meldador.NodeMessage;

import app.message.ConfigType;
import app.message.DigCustomCommand;
import app.message.DigConfigMessage;
import app.message.DigCustomCmdMessage;
import app.message.DigGeoflexConfigMessage;
import app.message.DigGeosenseConfigMessage;
import app.message.DigGmmInstructionsMessage;
import app.message.DigMdtConfigMessage;
import app.message.DigMeasurandConfigMessage;
import app.message.DigModbusConfigMessage;
import app.message.DigSisgeoConfigMessage;
import app.message.DigSupplyThresholdMessage;
import app.message.YieldpointConfigMessage;

import app.sensor.settings.NodeRequestMapper;

import deferred.SendConfigCallable;

import com.google.gson.Gson;
import com.brivano.ls.lib.config.CurrentConfig;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;
import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.models.gmm.GenericModbusCfgBase;
import com.brivano.ls.lib.models.gmm.GenericModbusCfgsManager;
import com.brivano.ls.lib.nodes.BaseNode;
import com.brivano.ls.lib.nodes.NodeType;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import node.ReplyValidator;

/**
 * Dig Node implementation.
 */
public class DigNode extends BaseNode<DigSensorConfig> implements Dig
{
    /**
     * Power supply bounds kept as public constants; this class does not use them itself.
     */
    public static final float MIN_POWER_SUPPLY_VALUE = 0;
    public static final float MAX_POWER_SUPPLY_VALUE = 24;
    private static final Logger log = LoggerFactory.getLogger(DigNode.class);
    /**
     * Sensors carried per radio frame for Geosense/RST and for Sisgeo legacy strings, used to turn
     * a sensor count into a frame count.
     */
    private static final double RST_GEOSENSE_SISGEO_SENSOR_PER_FRAME = 5;
    /**
     * Sampling period used for Sisgeo V3 when a sample needs more than 6 frames or the channel
     * count is out of range.
     */
    private static final double SISGEOV3_RESTRICTIVE_SAMPLING = 300; // 5 min
    /**
     * Lower bound applied to the Measurand per-frame sampling result.
     */
    private static final double MEASURAND_MIN_SAMPLING = 60;
    /**
     * Fallback for GeoFlex when a sample needs more than 10 frames or the frame calculation
     * throws.
     */
    private static final double GEOFLEX_RESTRICTIVE_SAMPLING = 300; // 5 min
    /**
     * Lower bound for every GeoFlex result, and the standalone minimum for GeoFlex.
     */
    private static final double GEOFLEX_MIN_SAMPLING = 60;
    /**
     * Lower bound for MDT, which also serves as the MDT standalone minimum.
     */
    private static final double MDT_MIN_SAMPLING = 300;
    private static final double MDT_SENSORS_PER_FRAME = 1.0;
    /**
     * Standalone minimum shared by Geosense, GMM, both Sisgeo variants and Measurand.
     */
    private static final double DEFAULT_MIN_SAMPLING = 30;
    private static final NodeType nodeType = NodeType.LS_G6_DIG;

    public DigNode(int nodeId, long serialNumber)
    {
        // Registers the reading message classes this node produces with the base node.
        super(Arrays.asList(OutReadingDigMessage.class, GmmReadingMessage.class), nodeId, serialNumber);
    }

    /**
     * Given the list of sensor addresses, return if the user is allowed to
     * add a new sensor address to the node.
     *
     * @param typeOfSensor       sensor type to be configured.
     * @param currentAddressSize current address list size.
     *
     * @return whether user has hit max sensors limit for this sensor type.
     */
    public static boolean checkMaxSensorsAllowed(
        TypeOfSensor typeOfSensor, int currentAddressSize, Integer modbusConfigId)
    {
        // Shares its per-type table with getMaxSensorsAllowed, except that here YIELDPOINT has no
        // case and falls into the default branch.
        int maxSensors;
        switch (typeOfSensor)
        {

            case GEOSENSE_RST_ASCII:
                maxSensors = 50;
                break;
            case SISGEO_LEGACY:
                maxSensors = 30;
                break;
            case MDT:
                maxSensors = 50;
                break;
            case SISGEO_V3:
                maxSensors = 30;
                break;
            case DGSI_GEOFLEX:
                maxSensors = 50;
                break;
            case GMM:
                // The GMM limit depends on the Modbus config id, and is looked up in
                // GenericModbusCfgsManager.
                maxSensors = getGmmMaxSensors(modbusConfigId);
                break;
            case MEASURAND_SAAV:
                maxSensors = 100;
                break;
            default:
                throw new LsRuntimeException("Error while checking max sensors allowed", 0);
        }
        // Strictly less than, because the question is whether one more sensor may be added: 29
        // addresses with a SISGEO limit of 30 gives true, and 30 gives false.
        return currentAddressSize < maxSensors;
    }

    /**
     * Checks that an address lies in the valid range for the sensor type; MDT, MEASURAND_SAAV and
     * YIELDPOINT are not listed and throw LsRuntimeException.
     */
    public static boolean getAndCheckAddress(TypeOfSensor typeOfSensor, Integer address)
    {

        switch (typeOfSensor)
        {
            case GEOSENSE_RST_ASCII:
                // Accepts 0 to 99999999 but rejects the single value 65535, so 65534 passes and
                // 65535 fails.
                return address >= 0 && address <= 99999999 && address != 65535;

            case SISGEO_LEGACY:
            case SISGEO_V3:
            case GMM:
                return address >= 0 && address <= 254;
            case DGSI_GEOFLEX:
                return address >= 0 && address <= 4095;
            default:
                throw new LsRuntimeException("Error while checking max sensors allowed", 0);
        }
    }

    /**
     * Returns the minimum sampling period for the sensor type of the global current config:
     * roughly frames needed per sample times slotTime, with floors and caps that vary by type.
     */
    public static double getMinSamplingDig(double slotTime)
    {
        // The config comes from the CurrentConfig singleton, not from an argument, so callers must
        // have set the current config to a DigSensorConfig first.
        final DigSensorConfig currentConfig = (DigSensorConfig) CurrentConfig.getInstance().getConfig();


        double minSamplingTime;
        final TypeOfSensor typeOfSensor = currentConfig.getTypeOfSensor();
        switch (typeOfSensor)
        {
            case GEOSENSE_RST_ASCII:
                minSamplingTime = getMinSamplingDigRstGeosense(currentConfig, slotTime);
                break;
            case SISGEO_LEGACY:
                minSamplingTime = getMinSamplingDigSisgeoLegacy(currentConfig, slotTime);
                break;
            case MDT:
                minSamplingTime = getMinSamplingDigMdt(slotTime);
                break;
            case SISGEO_V3:
                minSamplingTime = getMinSamplingDigSisgeoV3(currentConfig, slotTime);
                break;
            case DGSI_GEOFLEX:
                minSamplingTime = getMinSamplingDigGeoflex(currentConfig, slotTime);
                break;
            case GMM:
                minSamplingTime = getMinSamplingDigGenericModbus(currentConfig, slotTime);
                break;
            case MEASURAND_SAAV:
                minSamplingTime = getMinSamplingDigMeasurand(currentConfig, slotTime);
                break;
            default:
                throw new LsRuntimeException("Error while getting minimum sampling rate", 0);
        }

        return minSamplingTime;
    }

    private static double getMinSamplingDigGenericModbus(DigSensorConfig currentConfig, double slotTime)
    {
        // The GMM frame count comes entirely from GenericModbusCfgsManager for the active config
        // id and sensor count, and is not capped or floored.
        double gmmNoOfFrames = GenericModbusCfgsManager.getInstance()
                                                       .getFramesPerSample(
                                                           currentConfig.getGenericModbusConfigId(),
                                                           (currentConfig.getDigGenericModbusConfig()
                                                                         .getNumberOfSensors()));
        return gmmNoOfFrames * slotTime;
    }

    /**
     * Sizes GeoFlex frames by how many axes are enabled, then caps the frame count and floors the
     * result.
     */
    private static double getMinSamplingDigGeoflex(DigSensorConfig currentConfig, double slotTime)
    {
        int nSensors = currentConfig.getDigGeoFlexConfig().getNumberOfSensors();
        // Counts only the map values that are true; for example, two of three axes enabled gives
        // 2.
        int axisEnabled = (int) currentConfig.getDigGeoFlexConfig()
                                             .getAxisEnableMap()
                                             .values()
                                             .stream()
                                             .filter(axis -> axis)
                                             .count();

        double minFramesAllowed = 10;
        double restrictiveSeconds = GEOFLEX_RESTRICTIVE_SAMPLING;
        double minSamplingTime = restrictiveSeconds;
        try
        {
            double sensorsPerFrame = OutReadingDigGeoflexMessage.getGeoflexSensorsPerFrame(axisEnabled);
            double framesPerSample = getFramesPerSample(nSensors, sensorsPerFrame);
            // With up to 10 frames the period scales with slotTime; beyond that it stays at the
            // 300-second fallback.
            if (framesPerSample <= minFramesAllowed)
            {
                minSamplingTime = framesPerSample * slotTime;
            }
        } catch (Exception e)
        {
            // Any failure while computing sensors or frames leaves minSamplingTime at the
            // 300-second fallback.
            log.error("An error parsing MinSampleDigGeoflex: {}", e.getMessage(), e);
        }
        // Floors at 60: for example, 4 frames at slotTime 10 gives 40, which is returned as 60.
        return (GEOFLEX_MIN_SAMPLING > minSamplingTime) ? GEOFLEX_MIN_SAMPLING : minSamplingTime;
    }


    private static double getMinSamplingDigMdt(double slotTime)
    {
        // The result equals slotTime times 1.0 and is floored at 300, so slotTime 12 returns 300.
        double result = BigDecimal.valueOf(MDT_SENSORS_PER_FRAME).doubleValue() * slotTime;
        return result < MDT_MIN_SAMPLING ? MDT_MIN_SAMPLING : result;
    }

    private static double getMinSamplingDigMeasurand(DigSensorConfig currentConfig, double slotTime)
    {
        // The Measurand frame count is derived from the segment count, and the product is floored
        // at 60.
        int nChannels = currentConfig.getDigMeasurandSaavConfig().getNumberOfSegments();
        double nFrames = DigMeasurandReadingMessage.calculateNumberOfFrames(nChannels);
        double result = nFrames * slotTime;
        return (MEASURAND_MIN_SAMPLING > result) ? MEASURAND_MIN_SAMPLING : result;
    }

    private static double getMinSamplingDigRstGeosense(DigSensorConfig currentConfig, double slotTime)
    {
        // Uses the size of the address list as the sensor count, at 5 sensors per frame, with no
        // floor or cap.
        int nSensors = currentConfig.getDigRstGeosenseConfig().getAddressesList().size();
        double sensorsPerFrame = RST_GEOSENSE_SISGEO_SENSOR_PER_FRAME;
        return getFramesPerSample(nSensors, sensorsPerFrame) * slotTime;
    }

    private static double getMinSamplingDigSisgeoLegacy(DigSensorConfig currentConfig, double slotTime)
    {
        // Same calculation as Geosense/RST, but based on the Sisgeo legacy address list.
        int nSensors = currentConfig.getDigSisgeoLegacyConfig().getAddressesList().size();
        double sensorsPerFrame = RST_GEOSENSE_SISGEO_SENSOR_PER_FRAME;
        return getFramesPerSample(nSensors, sensorsPerFrame) * slotTime;
    }

    private static double getMinSamplingDigSisgeoV3(DigSensorConfig currentConfig, double slotTime)
    {
        // maxChannels is read from the CurrentConfig singleton, while the address count below
        // comes from the currentConfig argument.
        final DigSensorConfig config = (DigSensorConfig) CurrentConfig.getInstance().getConfig();
        int maxChannels = config.getDigSisgeoConfig().getMaxChannels();

        double minFramesAllowed = 6.0;
        double restrictiveSeconds = SISGEOV3_RESTRICTIVE_SAMPLING;
        double minSamplingTime = restrictiveSeconds;
        try
        {
            double sensorsPerFrame;
            // More channels per sensor means fewer sensors per frame: 1 or 2 channels give 5, 3
            // gives 3, 4 to 6 give 2, and 7 gives 1.
            switch (maxChannels)
            {
                case 1:
                case 2:
                    sensorsPerFrame = 5;
                    break;
                case 3:
                    sensorsPerFrame = 3;
                    break;
                case 4:
                case 5:
                case 6:
                    sensorsPerFrame = 2;
                    break;
                case 7:
                    sensorsPerFrame = 1;
                    break;
                default:
                    // Any other channel count is caught below, and leaves the 300-second fallback
                    // in place.
                    throw new Exception("Sisgeo V3 max. channels out of range");
            }
            int nSensors = currentConfig.getDigSisgeoConfig().getAddressesList().size();

            double framesPerSample = getFramesPerSample(nSensors, sensorsPerFrame);
            // Up to 6 frames scale with slotTime; above 6 the fallback of 300 holds, and no lower
            // floor applies.
            if (framesPerSample <= minFramesAllowed)
            {
                minSamplingTime = framesPerSample * slotTime;
            }
        } catch (Exception e)
        {
            log.error("An error getting MinSampleDigSisgeoV3: {}", e.getMessage(), e);
        }
        return minSamplingTime;
    }

    /**
     * Computes, in seconds, how long a node may take to answer a config for each sensor type;
     * types with nothing to sample stay at 0.
     */
    private Maybe<Integer> getConfigTimeout(DigSensorConfig config)
    {
        Integer timeoutSeconds = 0;
        int nChannels;
        final TypeOfSensor typeOfSensor = config.getTypeOfSensor();

        switch (typeOfSensor)
        {
            case GEOSENSE_RST_ASCII:
                nChannels = config.getDigRstGeosenseConfig().getNumberOfChannels();

                // With zero channels the timeout remains 0.
                if (nChannels != 0)
                {
                    if (config.getDigRstGeosenseConfig().getProtocol() == DigRstGeosenseConfig.StringProtocol.GEOSENSE)
                    {
                        // Geosense: 6 + 7 per channel, so 3 channels give 27.
                        timeoutSeconds = 6 + nChannels * 7;
                    } else if (config.getDigRstGeosenseConfig().getProtocol() == DigRstGeosenseConfig.StringProtocol.RST)
                    {
                        // RST: 12 + 8 per channel, so 3 channels give 36.
                        timeoutSeconds = 12 + nChannels * 8;
                    } else
                    {
                        timeoutSeconds = null;
                    }
                }
                break;
            case MEASURAND_SAAV:
                // Fixed at 100 when segments exist; otherwise 0.
                if (config.getDigMeasurandSaavConfig().getNumberOfSegments() != 0)
                {
                    timeoutSeconds = 100;
                }
                break;
            case DGSI_GEOFLEX:
                // 5 per sensor plus the data wait time divided by 1000 in integer arithmetic: 4
                // sensors with a wait of 2500 give 20 + 2 = 22.
                timeoutSeconds = config.getDigGeoFlexConfig().getNumberOfSensors() * 5 +
                                 config.getDigGeoFlexConfig().getDataWaitTime() / 1000;
                break;
            case GMM:
                // 40 plus 20 per sensor, so 3 sensors give 100.
                timeoutSeconds = 40 + config.getDigGenericModbusConfig().getNumberOfSensors() * 20;
                break;
            case MDT:
                // 90 only when sampling is enabled; otherwise 0.
                if (config.getDigMdtConfig().isSamplingEnabled())
                {
                    timeoutSeconds = 90;
                }
                break;
            case SISGEO_LEGACY:
            case SISGEO_V3:
                nChannels = config.getDigSisgeoConfig().getNumberOfChannels();
                if (nChannels != 0)
                {
                    // Collections.max throws NoSuchElementException on an empty address list, and
                    // it is evaluated before the delay check, whichever branch is taken.
                    int maxAddresses = Collections.max(config.getDigSisgeoConfig().getAddressesList());

                    // Both delays are Integers compared with equals; only when both are 0 does the
                    // per-channel formula apply: 2 channels give 20 + 160 = 180.
                    if (config.getDigSisgeoConfig().getAddressDelay().equals(0) &&
                        config.getDigSisgeoConfig().getWarmingDelay().equals(0))
                    {
                        timeoutSeconds = 20 + nChannels * 80;
                    } else
                    {
                        // With delays set, the timeout scales with the highest address: max
                        // address 10, address delay 3 and warming delay 5 give 20 + 30 + 5 = 55.
                        timeoutSeconds = 20 + maxAddresses *
                                              config.getDigSisgeoConfig().getAddressDelay() +
                                          config.getDigSisgeoConfig().getWarmingDelay();
                    }

                    // Legacy takes 8 off either result, so 180 becomes 172.
                    if (typeOfSensor == TypeOfSensor.SISGEO_LEGACY)
                    {
                        timeoutSeconds -= 8;
                    }
                }
                break;
            case YIELDPOINT:
                timeoutSeconds = 20;
                break;
        default:
            throw new LsRuntimeException("Error while getting the manufacturers timeout", 0);
        }

        // Wraps the timeout in a Maybe; the value is computed right away rather than when the
        // Maybe is subscribed to.
        return Maybe.just(timeoutSeconds);
    }

    /**
     * Sets the generic Modbus power supply threshold on the given config.
     */
    public static DigSensorConfig applyGmmPowerSupplyThreshold(
        DigSensorConfig digSensorConfig, Integer thresholdValue)
    {
        // Like the other setter wrappers, this modifies the passed config in place and returns
        // that same instance.
        return setGmmThreshold(digSensorConfig, thresholdValue);
    }

    /**
     * Sets the Sisgeo power supply threshold on the given config.
     */
    public static DigSensorConfig applySisgeoPowerSupplyThreshold(
        DigSensorConfig digSensorConfig, Integer thresholdValue)
    {
        return setSisgeoThreshold(digSensorConfig, thresholdValue);
    }

    /**
     * Sets the GeoFlex power supply threshold on the given config.
     */
    public static DigSensorConfig applyGeoFlexPowerSupplyThreshold(
        DigSensorConfig digSensorConfig, Integer thresholdValue)
    {
        return setGeoFlexThreshold(digSensorConfig, thresholdValue);
    }

    /**
     * Completes the config with the settings that its sensor type requests
     * separately (GMM config id, power supply threshold).
     */
    public static MaybeSource<? extends DigSensorConfig> resolveConfigDependencies(
        DigNode digNode, DigSensorConfig digSensorConfig)
    {
        // Static bridge to the private instance method, so that callers outside the class can use
        // it as a function of node and config.
        return digNode.resolveDependencies(digSensorConfig);
    }

    /**
     * Static bridge that requests the threshold and stores it in the GMM sub-config of the passed
     * config.
     */
    public static MaybeSource<? extends DigSensorConfig> requestThresholdForConfig(
        DigNode digNode, DigSensorConfig digSensorConfig)
    {
        return digNode.requestThresholdMaybe(digSensorConfig);
    }

    /**
     * Static bridge to the private timeout calculation.
     */
    public static Maybe<Integer> fetchConfigTimeout(DigNode digNode, DigSensorConfig dsc)
    {
        return digNode.getConfigTimeout(dsc);
    }

    /**
     * Static bridge that sends the GMM threshold only when the config id supports it; otherwise it
     * completes at once.
     */
    public static CompletableSource sendGmmPowerSupplyThreshold(
        DigNode digNode, DigSensorConfig dsc, ReplyValidator replyValidator)
    {
        return digNode.sendGmmThresholdIfSupported(dsc, replyValidator);
    }

    /**
     * Parses a JSON array of Generic Modbus configs from the stream and replaces the configs held
     * by GenericModbusCfgsManager.
     */
    public static Completable readJSONConfigs(InputStream map)
    {
        GenericModbusCfgBase[] genericModbusCfgBases;
        try
        {
            String json = loadJSON(map);
            // An empty string, which is also what loadJSON returns after an I/O error, leaves the
            // manager's configs untouched and still completes.
            if (!json.equals(""))
            {
                genericModbusCfgBases = new Gson().fromJson(json, GenericModbusCfgBase[].class);
            } else
            {
                genericModbusCfgBases = null;
            }
        } catch (Exception e)
        {
            // Parse or read failures are logged and returned as an error Completable, carrying
            // only the original message.
            log.error("An error reading JSON Configs in DigNode: {}", e.getMessage(), e);
            return Completable.error(new Throwable(e.getMessage()));
        }
        // The manager is updated only after parsing succeeds, so a malformed file never partly
        // replaces the configs.
        if(genericModbusCfgBases != null)
        {
            GenericModbusCfgsManager genericModbusCfgsManager = GenericModbusCfgsManager.getInstance();
            genericModbusCfgsManager.setGenericModbusConfigs(genericModbusCfgBases);
        }
        return Completable.complete();
    }

    /**
     * Reads the stream into a UTF-8 string and closes it; callers get an empty string instead of
     * an exception on IOException.
     */
    public static String loadJSON(InputStream stream)
    {
        byte[] buffer;
        String json = "";
        try
        {
            // The buffer is sized from available() and filled by one read call.
            buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e)
        {
            // Because json is assigned only after a successful read and close, any IOException
            // returns "".
            log.error("An error loading JSON in DigNode: {}", e.getMessage(), e);
        }
        return json;
    }

    /**
     * Returns the maximum number of sensors allowed for the sensor type.
     *
     * @param typeOfSensor sensor type to be configured.
     * @param configId     generic Modbus config id, used for GMM sensors.
     * @return maximum number of sensors.
     */
    public static int getMaxSensorsAllowed(TypeOfSensor typeOfSensor, Integer configId)
    {
        int maxSensors;
        switch (typeOfSensor)
        {
            case GEOSENSE_RST_ASCII:
                maxSensors = 50;
                break;
            case SISGEO_LEGACY:
                maxSensors = 30;
                break;
            case MDT:
                maxSensors = 50;
                break;
            case SISGEO_V3:
                maxSensors = 30;
                break;
            case DGSI_GEOFLEX:
                maxSensors = 50;
                break;
            case GMM:
                maxSensors = getGmmMaxSensors(configId);
                break;
            case MEASURAND_SAAV:
                maxSensors = 100;
                break;
            // YIELDPOINT allows one sensor here, while checkMaxSensorsAllowed rejects that type.
            case YIELDPOINT:
                maxSensors = 1;
                break;
            default:
                throw new LsRuntimeException("Error while checking max sensors allowed", 0);
        }
        return maxSensors;
    }

    /**
     * Looks up the Generic Modbus config for the id in the manager singleton and returns its
     * sensor limit.
     */
    public static int getGmmMaxSensors(Integer configId)
    {
        GenericModbusCfgsManager genericModbusCfgsManager = GenericModbusCfgsManager.getInstance();
        GenericModbusCfgBase genericModbusCfgBase =
            genericModbusCfgsManager.getGenericModbusSingleCfg(configId);
        return genericModbusCfgBase.getMaxSensors();
    }

    /**
     * Possible sensors manufacturers for this node.
     */
    public enum TypeOfSensor implements Serializable
    {
        /**
         * Each constant carries a numeric code, used by getTypeOfSensorByCode, and a display
         * label.
         */
        GEOSENSE_RST_ASCII(0, "Geosense"),
        SISGEO_LEGACY(1, "Sisgeo"),
        MDT(2, "Mdt"),
        SISGEO_V3(3, "Sisgeo V3"),
        DGSI_GEOFLEX(4, "GeoFlex"),
        GMM(5, "Generic Modbus"),
        MEASURAND_SAAV(6, "Measurand"),
        YIELDPOINT(7, "Yieldpoint");
        private final int code;
        private final String label;

        TypeOfSensor(int code, String label)
        {
            this.code = code;
            this.label = label;
        }

        /**
         * Linear scan over all constants; an unknown code returns null, so callers must check for
         * it.
         */
        public static TypeOfSensor getTypeOfSensorByCode(int code)
        {
            for (TypeOfSensor e : TypeOfSensor.values())
            {
                if (e.getCode() == code)
                {
                    return e;
                }
            }
            return null;
        }

        public int getCode()
        {
            return code;
        }

        public String getLabel()
        {
            return label;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Maybe<Integer> getMaxSecondsTakeReading()
    {
        // Requests the DIG config from the node, maps the reply with NodeRequestMapper 25, and
        // derives the seconds in DigNodeFunction 6.
        return requestConfig(ConfigSource.class, ConfigType.DIG_CONFIG)
            .map(new NodeRequestMapper(25))
            .flatMap(new DigNodeFunction(this, 6));
    }

    @Override
    public Maybe<Integer> getMinSamplingRate(RadioRegionsConfigs.RadioRegion radioRegion, int slotMask)
    {
        // slotTime and dataOnlyMinSamplingTime both come from the same call with the same
        // arguments.
        double slotTime = getSlotTimeDataOnly(radioRegion, slotMask);
        double dataOnlyMinSamplingTime = getSlotTimeDataOnly(radioRegion, slotMask);
        double minSamplingInCurrentConfig = getMinSamplingDig(slotTime);

        // Uses whichever is larger: the data-only slot time or the sensor-specific minimum.
        double maxSamplingRate = Math.max(dataOnlyMinSamplingTime, minSamplingInCurrentConfig);

        // The cast truncates, so 62.5 seconds is reported as 62.
        return Maybe.just((int) maxSamplingRate);
    }

    @Override
    public Maybe<Integer> getMinSamplingRateStandalone()
    {

        // Without a radio slot time the minimum is a fixed constant per sensor type, taken from
        // the global current config.
        final DigSensorConfig currentConfig = (DigSensorConfig) CurrentConfig.getInstance().getConfig();

        double minSamplingInCurrentConfig;
        final TypeOfSensor typeOfSensor = currentConfig.getTypeOfSensor();
        switch (typeOfSensor)
        {
            case GEOSENSE_RST_ASCII:
            case GMM:
            case SISGEO_V3:
            case SISGEO_LEGACY:
            case MEASURAND_SAAV:
                minSamplingInCurrentConfig = DEFAULT_MIN_SAMPLING;
                break;
            case DGSI_GEOFLEX:
                minSamplingInCurrentConfig = GEOFLEX_MIN_SAMPLING;
                break;
            case MDT:
                minSamplingInCurrentConfig = MDT_MIN_SAMPLING;
                break;
            default:
                // YIELDPOINT and any unlisted type throw here.
                throw new LsRuntimeException("Error while getting minimum sampling rate", 0);
        }

        return Maybe.just((int) minSamplingInCurrentConfig);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeType getNodeType()
    {
        return nodeType;
    }

    @Override
    public Completable sendSensorConfig(DigSensorConfig sensorConfig)
    {
        // Each send in this method accepts only a ResponseMessage from this node as its reply.
        final ReplyValidator replyValidator = new ReplyValidator(this.nodeId);
        replyValidator.addValidReplyType(ResponseMessage.class);

        final DigConfigMessage digConfigMessageTmp;
        switch (sensorConfig.getTypeOfSensor())
        {
            case GEOSENSE_RST_ASCII:
                digConfigMessageTmp = new DigGeosenseConfigMessage(sensorConfig.getDigRstGeosenseConfig());
                break;
            case SISGEO_LEGACY:
            case SISGEO_V3:
                // Copies the top-level sensor type into the Sisgeo sub-config before the message
                // is built from it.
                sensorConfig.getDigSisgeoConfig().setTypeOfSensor(sensorConfig.getTypeOfSensor());
                // Sisgeo and GeoFlex return early because they need a second, threshold message
                // after the config is acknowledged.
                return sendSensorConfigWithPowerSupplyThreshold(
                    new DigSisgeoConfigMessage(sensorConfig.getDigSisgeoConfig()),
                    sensorConfig.getDigSisgeoConfig().getPowerSupplyThreshold(),
                    replyValidator,
                    sensorConfig);
            case MDT:
                digConfigMessageTmp = new DigMdtConfigMessage(sensorConfig.getDigMdtConfig());
                break;
            case DGSI_GEOFLEX:
                return sendSensorConfigWithPowerSupplyThreshold(
                    new DigGeoflexConfigMessage(sensorConfig.getDigGeoFlexConfig()),
                    sensorConfig.getDigGeoFlexConfig().getPowerSupplyThreshold(),
                    replyValidator, sensorConfig);

            case MEASURAND_SAAV:
                digConfigMessageTmp =
                    new DigMeasurandConfigMessage(sensorConfig.getDigMeasurandSaavConfig());
                break;
            case GMM:
                // GMM sends three steps in order: the Modbus config, then the instructions
                // carrying the config id, then SendConfigCallable.
                final DigModbusConfigMessage digGenericModbusInstructionsConfigMessage =
                    new DigModbusConfigMessage(sensorConfig.getDigGenericModbusConfig());
                final DigGenericModbusInstructionsConfig digGenericModbusInstructionsConfig =
                    new DigGenericModbusInstructionsConfig(sensorConfig.getGenericModbusConfigId());
                final DigGmmInstructionsMessage digGmmInstructionsConfigMsg =
                    new DigGmmInstructionsMessage(digGenericModbusInstructionsConfig);
                // andThen starts each step only after the previous one completes, and an error
                // stops the chain; Completable.defer builds the last step only when it is reached.
                return this.getMessageManagerInstance()
                           .sendAndGet(digGenericModbusInstructionsConfigMessage,
                               replyValidator)
                           .flatMapCompletable(new DigNodeFunction(this, 0))
                           .andThen(getMessageManagerInstance().sendAndGet(
                                                                   digGmmInstructionsConfigMsg,
                                                                   replyValidator)
                                                               .flatMapCompletable(new DigNodeFunction(this, 1)))
                           .andThen(
                               Completable.defer(new SendConfigCallable(this, sensorConfig, 1,
                                   replyValidator)));
            case YIELDPOINT:
                digConfigMessageTmp =
                        new YieldpointConfigMessage(sensorConfig.getDigYieldpointConfig());
                break;
            default:
                throw new LsRuntimeException("Error while sending the message", 0);
        }
        // Single-message types share this path: send, then evaluate the reply with DigNodeFunction
        // 2.
        return this.getMessageManagerInstance().sendAndGet(digConfigMessageTmp,
                                                 replyValidator)
                   .flatMapCompletable(new DigNodeFunction(this, 2));
    }

    /**
     * Sends the config first, and the power supply threshold only after the config step completes.
     */
    private Completable sendSensorConfigWithPowerSupplyThreshold(
        DigConfigMessage digConfigMessage, Integer powerSupplyThreshold,
        ReplyValidator replyValidator, DigSensorConfig sensorConfig)
    {
        final DigSupplyThresholdMessage thresholdMessage =
            new DigSupplyThresholdMessage(powerSupplyThreshold);

        return getMessageManagerInstance().sendAndGet(digConfigMessage,
                                              replyValidator)
                                          .flatMapCompletable(new DigNodeFunction(this, 3))
                                          .andThen(getMessageManagerInstance().sendAndGet(
                                                                                  thresholdMessage,
                                                                                  replyValidator)
                                                                              .flatMapCompletable(new DigNodeFunction(this, 4)));
    }

    /**
     * Sends a power supply threshold by itself; used for GMM when the config id supports it.
     */
    private Completable sendPowerSupplyThreshold(Integer powerSupplyThreshold,
        ReplyValidator replyValidator)
    {
        final DigSupplyThresholdMessage msg = new DigSupplyThresholdMessage(powerSupplyThreshold);

        return getMessageManagerInstance().sendAndGet(msg, replyValidator)
                                          .flatMapCompletable(new DigNodeFunction(this, 7));
    }

    /**
     * Each ack helper delegates to the inherited isResponseMessageWithCodeCompletable with
     * ResultCode.OK.
     */
    private CompletableSource ackGmmInstructions(NodeMessage msg)
    {
        return isResponseMessageWithCodeCompletable(msg, ResultCode.OK);
    }

    private CompletableSource ackGmmConfig(NodeMessage msg)
    {
        return isResponseMessageWithCodeCompletable(msg, ResultCode.OK);
    }

    private CompletableSource ackPowerSupplyThreshold(NodeMessage msg)
    {
        return isResponseMessageWithCodeCompletable(msg, ResultCode.OK);
    }

    private CompletableSource ackGenericModbusThreshold(NodeMessage msg)
    {
        return isResponseMessageWithCodeCompletable(msg, ResultCode.OK);
    }

    @Override
    public String getSensorConfigName()
    {
        return DigSensorConfig.CONFIG_NAME;
    }

    @Override
    public Maybe<DigSensorConfig> requestSensorConfig()
    {
        return requestConfig(ConfigSource.class, ConfigType.DIG_CONFIG)
            .map(new NodeRequestMapper(26))
            .flatMap(new DigNodeFunction(this, 8));
    }

    /**
     * Sends a manufacturer-specific command; the reply may be a plain ResponseMessage or a
     * DigCustomCmdMessage.
     */
    public Maybe<app.meldador.DigCustomCmdMessage> sendCustomCommand(TypeOfSensor typeOfSensor, DigCustomCommand customCommand)
    {
        final ReplyValidator replyValidator = new ReplyValidator(this.nodeId);
        replyValidator.addValidReplyType(ResponseMessage.class);
        replyValidator.addValidReplyType(app.meldador.DigCustomCmdMessage.class);

        final DigCustomCmdMessage msg =
            new DigCustomCmdMessage(typeOfSensor, customCommand);
        // The wait time depends on the sensor type, through getCustomCommandTimeout, instead of
        // the default timeout.
        return getMessageManagerInstance().sendAndGet(msg, replyValidator,
                                             app.meldador.DigCustomCmdMessage.getCustomCommandTimeout(typeOfSensor))
                                         .map(new NodeRequestMapper(29));
    }

    private CompletableSource sendGmmThresholdIfSupported(DigSensorConfig dsc, ReplyValidator replyValidator)
    {
        // Support for a power supply threshold depends on the GMM config id, not on the sensor
        // type alone.
        if (DigGenericModbusConfig.isPwrSupportThd(dsc.getGenericModbusConfigId()))
        {
            return sendPowerSupplyThreshold(dsc.getDigGenericModbusConfig().getPowerSupplyThreshold(),
                replyValidator);
        }
        return Completable.complete();
    }

    private CompletableSource ackSisgeoConfig(NodeMessage msg)
    {
        return isResponseMessageWithCodeCompletable(msg, ResultCode.OK);
    }

    private CompletableSource ackSisgeoThreshold(NodeMessage msg)
    {
        return isResponseMessageWithCodeCompletable(msg, ResultCode.OK);
    }

    /**
     * Requests the node's power supply threshold and writes it into the GMM sub-config of dsc.
     */
    private MaybeSource requestThresholdMaybe(DigSensorConfig dsc)
    {
        return requestPowerSupplyThreshold().map(
            (thresholdValue) -> { return setGmmThreshold(dsc, thresholdValue); });
    }

    /**
     * Requests the GMM config id or the power supply threshold, depending on the
     * sensor type, and sets it into the incoming DigSensorConfig.
     */
    private MaybeSource resolveDependencies(DigSensorConfig dsc)
    {
        // Each branch requests one extra value from the node and writes it into dsc; other sensor
        // types are returned unchanged and nothing is requested.
        if (dsc.getTypeOfSensor().equals(TypeOfSensor.GMM))
        {
            // For GMM, the instructions config id is stored on dsc first, then DigNodeFunction 5
            // continues with the updated config.
            return requestGmmInstructionsConfigId().map(
                instructionsId -> { return applyGenericModbusConfigId(dsc, instructionsId); }).flatMap(
                new DigNodeFunction(this, 5));
        } else if (dsc.getTypeOfSensor().equals(TypeOfSensor.SISGEO_V3)
                   || dsc.getTypeOfSensor().equals(TypeOfSensor.SISGEO_LEGACY))
        {
            // Both Sisgeo variants store the threshold in the shared Sisgeo sub-config.
            return requestPowerSupplyThreshold().map(
                (pspc) -> { return setSisgeoThreshold(dsc, pspc); });
        } else if (dsc.getTypeOfSensor().equals(TypeOfSensor.DGSI_GEOFLEX))
        {
            return requestPowerSupplyThreshold().map(
                (thresholdValue) -> { return setGeoFlexThreshold(dsc, thresholdValue); });
        }
        return Maybe.just(dsc);
    }

    /**
     * The set and apply helpers modify the given config and return the same object, so they can
     * serve as map functions.
     */
    private static DigSensorConfig setGmmThreshold(DigSensorConfig dsc, Integer thresholdValue)
    {
        dsc.getDigGenericModbusConfig().setPowerSupplyThreshold(thresholdValue);
        return dsc;
    }

    /**
     * Plain cast; any other NodeMessage type throws ClassCastException.
     */
    private static app.meldador.DigCustomCmdMessage toCustomCmdMessage(NodeMessage msg)
    {
        return (app.meldador.DigCustomCmdMessage) msg;
    }

    /**
     * Requests DIG_POWER_SUPPLY_THRESHOLD, expects an OutDigSupplyThresholdCfgMessage, and maps it
     * to an Integer with NodeRequestMapper 28.
     */
    public Maybe<Integer> requestPowerSupplyThreshold()
    {
        return requestConfig(OutDigSupplyThresholdCfgMessage.class, ConfigType.DIG_POWER_SUPPLY_THRESHOLD)
            .map(new NodeRequestMapper(28));
    }

    /**
     * Requests DIG_GENERIC_MODBUS_INSTRUCTIONS, expects an OutDigGmmInstructionsConfigMessage, and
     * maps it to the config id with NodeRequestMapper 27.
     */
    public Maybe<Integer> requestGmmInstructionsConfigId()
    {
        return requestConfig(OutDigGmmInstructionsConfigMessage.class,
            ConfigType.DIG_GENERIC_MODBUS_INSTRUCTIONS)
            .map(new NodeRequestMapper(27));
    }

    private static DigSensorConfig setGeoFlexThreshold(DigSensorConfig dsc, Integer thresholdValue)
    {
        dsc.getDigGeoFlexConfig().setPowerSupplyThreshold(thresholdValue);
        return dsc;
    }

    private static DigSensorConfig setSisgeoThreshold(DigSensorConfig dsc, Integer thresholdValue)
    {
        dsc.getDigSisgeoConfig().setPowerSupplyThreshold(thresholdValue);
        return dsc;
    }

    private static DigSensorConfig applyGenericModbusConfigId(DigSensorConfig dsc, Integer gmcId)
    {
        dsc.setGenericModbusConfigId(gmcId);
        return dsc;
    }

}
