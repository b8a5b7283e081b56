/*
 * Holds one SIPI-mode setup as three fixed values: whether channel 1 is enabled, how many sensors
 * the chain has and their single sensor type. The constructor is private, so SipiConfigBuilder is
 * the only way to make one.
 */
package com.brivano.ls.lib.nodes.analog;

/**
 * SIPI mode of an analog node: channel 1 reads a chain of SIPI sensors of one type.
 */
public class SipiConfig {

    private final boolean isEnabled;
    private final int numberOfSensors;
    private final AnalogNode.SipiSensorType sensorType;

    /**
     * Copies the builder's values once, so later builder calls do not change this config.
     */
    private SipiConfig(SipiConfigBuilder builder) {
        this.isEnabled = builder.isEnabled;
        this.numberOfSensors = builder.numberOfSensors;
        this.sensorType = builder.sensorType;
    }

    public final boolean getIsEnabled() {
        return isEnabled;
    }

    public final int getNumberOfSensors() {
        return numberOfSensors;
    }

    public final AnalogNode.SipiSensorType getSensorType() {
        return sensorType;
    }

    @Override
    public String toString() {
        return "SipiConfig{isEnabled=" + isEnabled + ", numberOfSensors=" + numberOfSensors + ", sensorType=" + sensorType + '}';
    }

    /**
     * Fields left unset keep Java defaults: disabled, zero sensors and a null sensor type, which
     * toString prints as null.
     */
    public static class SipiConfigBuilder {

        private boolean isEnabled;
        private int numberOfSensors;
        private AnalogNode.SipiSensorType sensorType;

        public SipiConfigBuilder() {
        }

        public final SipiConfigBuilder withEnabledChannel(boolean isEnabled) {
            this.isEnabled = isEnabled;
            return this;
        }

        public final SipiConfigBuilder withNumberOfSensors(int numberOfSensors) {
            this.numberOfSensors = numberOfSensors;
            return this;
        }

        public final SipiConfigBuilder withSensorType(AnalogNode.SipiSensorType sensorType) {
            this.sensorType = sensorType;
            return this;
        }

        /**
         * Each call makes a new config from the current values, so one builder can yield several.
         */
        public final SipiConfig build() {
            return new SipiConfig(this);
        }
    }
}
