/*
 * Holds the per-vendor sub-configurations of a dig sensor together with its TypeOfSensor, and
 * instances are created only through SensorConfigDigBuilder. The builder collects sub-configs
 * through chained with-calls, and build refuses to create an instance when none is set. After
 * building, every field is final except genericModbusConfigId, which callers set separately
 * through setGenericModbusConfigId.
 */
package com.brivano.ls.lib.nodes.dig;

import com.brivano.ls.lib.config.SensorConfigBase;
import com.brivano.ls.lib.exceptions.LsRuntimeException;

import utils.NullChecks;

public class DigSensorConfig extends SensorConfigBase {

    public static final String CONFIG_NAME = "ConfigDig";

    private final DigNode.TypeOfSensor typeOfSensor;

    private final DigRstGeosenseConfig digRstGeosenseConfig;
    private final DigSisgeoConfig digSisgeoConfig;
    private final DigMdtConfig digMdtConfig;
    private final DigGeoFlexConfig digGeoFlexConfig;
    private final DigMeasurandConfig digMeasurandConfig;
    private final DigYieldpointConfig digYieldpointConfig;

    private final DigGenericModbusConfig digGenericModbusConfig;

    /**
     * The builder does not fill this, so it stays null until setGenericModbusConfigId is called;
     * getGenericModbusConfigId unboxes it to int and throws NullPointerException before that.
     */
    private Integer genericModbusConfigId;

    /**
     * Copies the builder's references one for one; any sub-config the builder never received stays
     * null here.
     */
    private DigSensorConfig(SensorConfigDigBuilder b) {

        super();

        this.typeOfSensor = b.typeOfSensor;

        this.digRstGeosenseConfig = b.digRstGeosenseConfig;
        this.digSisgeoConfig = b.digSisgeoConfig;
        this.digMdtConfig = b.digMdtConfig;
        this.digGeoFlexConfig = b.digGeoFlexConfig;
        this.digMeasurandConfig = b.digMeasurandConfig;
        this.digYieldpointConfig = b.digYieldpointConfig;
        this.digGenericModbusConfig = b.digGenericModbusConfig;
    }

    @Override
    public final String getConfigName() {
        return CONFIG_NAME;
    }

    public final DigGenericModbusConfig getDigGenericModbusConfig() { return digGenericModbusConfig; }

    public final DigGeoFlexConfig getDigGeoFlexConfig() {
        return digGeoFlexConfig;
    }

    public final DigMdtConfig getDigMdtConfig() {
        return digMdtConfig;
    }

    public final DigMeasurandConfig getDigMeasurandConfig() {
        return digMeasurandConfig;
    }

    /**
     * Returns the same object as getDigMeasurandConfig.
     */
    public final DigMeasurandConfig getDigMeasurandSaavConfig() {
        return digMeasurandConfig;
    }

    public final DigRstGeosenseConfig getDigRstGeosenseConfig() {
        return digRstGeosenseConfig;
    }

    public final DigSisgeoConfig getDigSisgeoConfig() {
        return digSisgeoConfig;
    }

    /**
     * Returns the same object as getDigSisgeoConfig.
     */
    public final DigSisgeoConfig getDigSisgeoLegacyConfig() {
        return digSisgeoConfig;
    }

    public final DigYieldpointConfig getDigYieldpointConfig() {
        return digYieldpointConfig;
    }

    public final int getGenericModbusConfigId() { return genericModbusConfigId; }

    public final DigNode.TypeOfSensor getTypeOfSensor() {
        return typeOfSensor;
    }

    public final void setGenericModbusConfigId(Integer id){ genericModbusConfigId = id; }

    /**
     * Labels in the text differ from the field names; for example, digSisgeoConfig prints as
     * digSisgeoLegacyConfig.
     */
    @Override
    public final String toString() {
        return "SensorConfigDig{" +
                "typeOfSensor=" + typeOfSensor +
                ", digGeosenseConfig=" + digRstGeosenseConfig +
                ", digSisgeoLegacyConfig=" + digSisgeoConfig +
                ", digMdtConfig=" + digMdtConfig +
                ", digGeoFlexConfig=" + digGeoFlexConfig +
                ", digMeasurandSaavConfig=" + digMeasurandConfig +
                ", digGenericModbusConfig=" + digGenericModbusConfig +
                '}';
    }

    /**
     * Collects optional sub-configs before build. Nothing stops several from being set at once.
     * Each with-call replaces the earlier value, so passing null clears it, and returns the same
     * builder for chaining.
     */
    public static class SensorConfigDigBuilder {

        private final DigNode.TypeOfSensor typeOfSensor;

        private DigRstGeosenseConfig digRstGeosenseConfig;
        private DigSisgeoConfig digSisgeoConfig;
        private DigGeoFlexConfig digGeoFlexConfig;
        private DigMdtConfig digMdtConfig;
        private DigMeasurandConfig digMeasurandConfig;
        private DigYieldpointConfig digYieldpointConfig;
        private DigGenericModbusConfig digGenericModbusConfig;

        private DigGenericModbusInstructionsConfig digGenericModbusInstructionsConfig;

        /**
         * The sensor type is the only required argument and is stored without a null check.
         */
        public SensorConfigDigBuilder(DigNode.TypeOfSensor typeOfSensor) {
            this.typeOfSensor = typeOfSensor;
        }

        public final DigSensorConfig build() {
            // Example: new SensorConfigDigBuilder(type).build() with no with-call leaves all eight
            // listed fields null and throws LsRuntimeException with code 0, while calling
            // withMdtConfig(x) first lets it build.
            if (NullChecks.allNull(digRstGeosenseConfig, digSisgeoConfig, digGeoFlexConfig, digMdtConfig, digMeasurandConfig,
                    digYieldpointConfig, digGenericModbusConfig, digGenericModbusInstructionsConfig)) {
                throw new LsRuntimeException("Invalid config", 0);
            }
            return new DigSensorConfig(this);
        }

        public final SensorConfigDigBuilder withGenericModbusConfig(
                DigGenericModbusConfig digGenericModbusConfig) {
            this.digGenericModbusConfig = digGenericModbusConfig;
            return this;
        }

        public final SensorConfigDigBuilder withGeoFlexConfig(
                DigGeoFlexConfig digGeoFlexConfig) {
            this.digGeoFlexConfig = digGeoFlexConfig;
            return this;
        }

        public final SensorConfigDigBuilder withMdtConfig(
                DigMdtConfig digMdtConfig) {
            this.digMdtConfig = digMdtConfig;
            return this;
        }

        public final SensorConfigDigBuilder withMeasurandSaavConfig(
                DigMeasurandConfig digMeasurandConfig) {
            this.digMeasurandConfig = digMeasurandConfig;
            return this;
        }

        public final SensorConfigDigBuilder withRstGeosenseConfig(
                DigRstGeosenseConfig digRstGeosenseConfig) {
            this.digRstGeosenseConfig = digRstGeosenseConfig;
            return this;
        }

        public final SensorConfigDigBuilder withSisgeoConfig(
                DigSisgeoConfig digSisgeoConfig) {
            this.digSisgeoConfig = digSisgeoConfig;
            return this;
        }

        public final SensorConfigDigBuilder withYieldpointConfig(
                DigYieldpointConfig digYieldpointConfig) {
            this.digYieldpointConfig = digYieldpointConfig;
            return this;
        }
    }
}
