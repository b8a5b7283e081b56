package com.brivano.ls.lib.nodes.dig;

/**
 * Yieldpoint settings of a DIG node: there are none, the sensor type alone configures it.
 */
public class DigYieldpointConfig {

    public DigYieldpointConfig() {
    }

    @Override
    public String toString() {
        return "DigYieldpointConfig{}";
    }
}
