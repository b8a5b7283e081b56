package com.brivano.ls.lib.models.gmm;

/**
 * One generic Modbus config, read from the configs JSON: the sensor model it is for, the CSV file
 * name of its historic data, how many sensors a node takes and how many fit in one data frame,
 * its channels, and the Modbus instructions the node runs.
 */
public class GenericModbusCfgBase {

    private int configId;
    private String sensorModel;
    private String csvFilename;
    private int maxSensors;
    private int sensorsPerFrame;
    private boolean pwrSupportThd;
    private int swapEndiannes;
    private int sensorTimeout;
    private int numGlobalInst;
    private byte[] globalInstBuff;
    private int numSensorInst;
    private byte[] sensorInstBuff;
    private ChnCfg[] chnCfg;

    /**
     * One channel of a sensor: its label and unit, the size of its value in bits, whether it is
     * signed, whether the extreme values mark it out of range, and the linear conversion
     * (gain, offset) from the raw value.
     */
    public static class ChnCfg {
        private String chnLabel;
        private String chnUnit;
        private int dataSize;
        private boolean signed;
        private boolean checkRange;
        private double gain = 1;
        private double offset;

        public final String getChnLabel() {
            return chnLabel;
        }

        public final String getChnUnit() {
            return chnUnit;
        }

        public final int getDataSize() {
            return dataSize;
        }

        public final boolean isSigned() {
            return signed;
        }

        public final boolean isCheckRange() {
            return checkRange;
        }

        public final double convert(double rawValue) {
            return rawValue * gain + offset;
        }
    }

    public final int getConfigId() {
        return configId;
    }

    public final String getSensorModel() {
        return sensorModel;
    }

    public final String getCsvFilename() {
        return csvFilename;
    }

    public final int getMaxSensors() {
        return maxSensors;
    }

    public final int getSensorsPerFrame() {
        return sensorsPerFrame;
    }

    public final boolean isPwrSupportThd() {
        return pwrSupportThd;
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

    public final ChnCfg[] getChnCfg() {
        return chnCfg;
    }
}
