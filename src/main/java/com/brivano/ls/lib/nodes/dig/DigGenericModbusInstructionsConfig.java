package com.brivano.ls.lib.nodes.dig;

import com.brivano.ls.lib.models.gmm.GenericModbusCfgBase;
import com.brivano.ls.lib.models.gmm.GenericModbusCfgsManager;

/**
 * The Modbus instructions of a generic Modbus config, taken from the loaded config with that id:
 * the instructions run once per reading and those run for each sensor.
 */
public class DigGenericModbusInstructionsConfig {

    private final int configId;
    private final int swapEndiannes;
    private final int sensorTimeout;
    private final int numGlobalInst;
    private final byte[] globalInstBuff;
    private final int numSensorInst;
    private final byte[] sensorInstBuff;

    /**
     * The config id must be known to GenericModbusCfgsManager.
     */
    public DigGenericModbusInstructionsConfig(int configId) {
        final GenericModbusCfgBase cfg = GenericModbusCfgsManager.getInstance().getGenericModbusSingleCfg(configId);
        this.configId = configId;
        this.swapEndiannes = cfg.getSwapEndiannes();
        this.sensorTimeout = cfg.getSensorTimeout();
        this.numGlobalInst = cfg.getNumGlobalInst();
        this.globalInstBuff = cfg.getGlobalInstBuff();
        this.numSensorInst = cfg.getNumSensorInst();
        this.sensorInstBuff = cfg.getSensorInstBuff();
    }

    public final int getConfigId() {
        return configId;
    }

    public final int getSwapEndiannes() {
        return swapEndiannes;
    }

    public final int getSensorTimeout() {
        return sensorTimeout;
    }

    public final int getNumGlobalInst() {
        return numGlobalInst;
    }

    public final byte[] getGlobalInstBuff() {
        return globalInstBuff;
    }

    public final int getNumSensorInst() {
        return numSensorInst;
    }

    public final byte[] getSensorInstBuff() {
        return sensorInstBuff;
    }
}
