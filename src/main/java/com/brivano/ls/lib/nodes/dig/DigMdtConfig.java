package com.brivano.ls.lib.nodes.dig;

/**
 * MDT settings of a DIG node: whether sampling is on.
 */
public class DigMdtConfig {

    private final boolean samplingEnabled;

    public DigMdtConfig(boolean samplingEnabled) {
        this.samplingEnabled = samplingEnabled;
    }

    public final boolean isSamplingEnabled() {
        return samplingEnabled;
    }

    @Override
    public String toString() {
        return "DigMdtConfig{samplingEnabled=" + samplingEnabled + '}';
    }
}
