package com.brivano.ls.lib.models.gmm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the generic Modbus configs loaded from the configs JSON, by config id, and answers per
 * config id what readings and frames need.
 */
public final class GenericModbusCfgsManager {

    private static GenericModbusCfgsManager instance;

    private final Map<Integer, GenericModbusCfgBase> baseMapConfig = new LinkedHashMap<>();

    private GenericModbusCfgsManager() {
    }

    public static synchronized GenericModbusCfgsManager getInstance() {
        if (instance == null) {
            instance = new GenericModbusCfgsManager();
        }
        return instance;
    }

    /**
     * Replaces the loaded configs.
     */
    public synchronized void setGenericModbusConfigs(GenericModbusCfgBase[] configs) {
        baseMapConfig.clear();
        for (GenericModbusCfgBase config : configs) {
            baseMapConfig.put(config.getConfigId(), config);
        }
    }

    public synchronized boolean isConfigLoaded() {
        return !baseMapConfig.isEmpty();
    }

    public Map<Integer, GenericModbusCfgBase> getBaseMapConfig() {
        return baseMapConfig;
    }

    /**
     * Null for an id that is not loaded.
     */
    public synchronized GenericModbusCfgBase getGenericModbusSingleCfg(Integer configId) {
        return baseMapConfig.get(configId);
    }

    public int getSensorsPerFrame(Integer configId) {
        return getGenericModbusSingleCfg(configId).getSensorsPerFrame();
    }

    /**
     * Frames one sample of nSensors sensors needs.
     */
    public double getFramesPerSample(Integer configId, int nSensors) {
        return Math.ceil((double) nSensors / getSensorsPerFrame(configId));
    }

    public List<Boolean> getGenericModbusChannelsSignature(Integer configId) {
        final List<Boolean> signature = new ArrayList<>();
        for (GenericModbusCfgBase.ChnCfg chnCfg : getGenericModbusSingleCfg(configId).getChnCfg()) {
            signature.add(chnCfg.isSigned());
        }
        return signature;
    }

    public List<Integer> getGenericModbusChannelsDataSize(Integer configId) {
        final List<Integer> dataSize = new ArrayList<>();
        for (GenericModbusCfgBase.ChnCfg chnCfg : getGenericModbusSingleCfg(configId).getChnCfg()) {
            dataSize.add(chnCfg.getDataSize());
        }
        return dataSize;
    }

    public List<Boolean> getGenericModbusChannelsCheckRange(Integer configId) {
        final List<Boolean> checkRange = new ArrayList<>();
        for (GenericModbusCfgBase.ChnCfg chnCfg : getGenericModbusSingleCfg(configId).getChnCfg()) {
            checkRange.add(chnCfg.isCheckRange());
        }
        return checkRange;
    }

    /**
     * The value of channel channelNumber (from 1) for a raw value read from a frame.
     */
    public Object applyConversionFunction(Integer configId, int channelNumber, long rawValue) {
        return getGenericModbusSingleCfg(configId).getChnCfg()[channelNumber - 1].convert(rawValue);
    }

    /**
     * The same conversion, truncated to an int.
     */
    public int applyConversionFunction(Integer configId, int channelNumber, int rawValue) {
        return (int) getGenericModbusSingleCfg(configId).getChnCfg()[channelNumber - 1].convert(rawValue);
    }
}
