package com.brivano.ls.lib.nodes.analog;

import com.brivano.ls.lib.config.SensorConfigBase;

import app.meldador.OutAnalogCfgMessage;

/**
 * The sensor config of an analog node: a volt config, or a SIPI config when channel 1 reads a
 * chain of SIPI sensors. The other one is null.
 */
public class SensorConfigAnalog extends SensorConfigBase {

    public static final String CONFIG_NAME = "ConfigAnalog";

    private final VoltConfig voltConfig;
    private final SipiConfig sipiConfig;

    public SensorConfigAnalog(VoltConfig voltConfig, SipiConfig sipiConfig) {
        this.voltConfig = voltConfig;
        this.sipiConfig = sipiConfig;
    }

    public SensorConfigAnalog(OutAnalogCfgMessage outAnalogCfgMessage) {
        this(outAnalogCfgMessage.getVoltConfig(), outAnalogCfgMessage.getSipiConfig());
    }

    @Override
    public final String getConfigName() {
        return CONFIG_NAME;
    }

    public final VoltConfig getVoltConfig() {
        return voltConfig;
    }

    public final SipiConfig getSipiConfig() {
        return sipiConfig;
    }
}
