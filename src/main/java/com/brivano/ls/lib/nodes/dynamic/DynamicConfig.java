/*
 * Carries a dynamic sensor's algorithm settings as a value object whose fields are all final and
 * are copied from a DynamicConfigBuilder. The two nested enums translate between integer codes and
 * display labels, and DynamicRange also gives a range figure for each option; their lookups throw
 * IllegalArgumentException when nothing matches. The builder does no checks, so any field never
 * set keeps the Java default: null for the enums, 0 or 0.0 for numbers and false for alertMode.
 */
package com.brivano.ls.lib.nodes.dynamic;

import com.brivano.ls.lib.config.SensorConfigBase;

public class DynamicConfig extends SensorConfigBase {

    public static final String CONFIG_NAME = "ConfigDynamic";

    private final OutputParameter outputParameter;
    private final DynamicRange dynamicRange;
    private final int wakeUpThreshold;
    private final double transmissionThreshold;
    private final double alertThreshold;
    private final int rawSamplingFrequency;
    private final int samplesInWindow;

    private final boolean alertMode;
    private final int rawDataSchedulingMode;
    private final int rawDataStorageOperatingMode;
    private final int msgVersion;


    /**
     * This constructor is public, so a builder can be passed in directly as well as through
     * createDynamicConfig; each of the eleven fields is copied once.
     */
    public DynamicConfig(DynamicConfigBuilder b) {
        this.outputParameter = b.outputParameter;
        this.dynamicRange = b.dynamicRange;
        this.wakeUpThreshold = b.wakeUpThreshold;
        this.transmissionThreshold = b.transmissionThreshold;
        this.alertThreshold = b.alertThreshold;
        this.rawSamplingFrequency = b.rawSamplingFrequency;
        this.samplesInWindow = b.samplesInWindow;
        this.alertMode = b.alertMode;
        this.rawDataSchedulingMode = b.rawDataSchedulingMode;
        this.rawDataStorageOperatingMode = b.rawDataStorageOperatingMode;
        this.msgVersion = b.msgVersion;
    }

    public final double getAlertThreshold() {
        return alertThreshold;
    }

    @Override
    public final String getConfigName() {
        return CONFIG_NAME;
    }

    public final DynamicRange getDynamicRange() {
        return dynamicRange;
    }

    public final int getMsgVersion() {
        return msgVersion;
    }

    public final OutputParameter getOutputParameter() {
        return outputParameter;
    }

    public final int getRawDataSchedulingMode() {
        return rawDataSchedulingMode;
    }

    public final int getRawDataStorageOperatingMode() {
        return rawDataStorageOperatingMode;
    }

    public final int getRawSamplingFrequency() {
        return rawSamplingFrequency;
    }

    public final int getSamplesInWindow() {
        return samplesInWindow;
    }

    public final double getTransmissionThreshold() {
        return transmissionThreshold;
    }

    public final int getWakeUpThreshold() {
        return wakeUpThreshold;
    }

    public final boolean isAlertMode() {
        return alertMode;
    }

    /**
     * Prints only the first five settings; the sampling, alert-mode, raw-data and message-version
     * fields are left out.
     */
    @Override
    public final String toString() {
        return "DynamicConfig{" +
                "outputParameter=" + outputParameter +
                ", dynamicRange=" + dynamicRange +
                ", wakeUpThreshold=" + wakeUpThreshold +
                ", transmissionThreshold=" + transmissionThreshold +
                ", alertThreshold=" + alertThreshold +
                '}';
    }

    /**
     * Each constant holds a code in value, a display label in name and a range figure in
     * dynamicRangeValue.
     */
    public enum DynamicRange {
        RANGE2G(0, "0–30 mm/s", 2),
        RANGE4G(1, "0–60 mm/s", 4),
        RANGE8G(2, "± 8g", 8);

        private final String name;
        private final int value;
        private final int dynamicRangeValue;

        DynamicRange(int value, String name, int dynamicRangeValue) {
            this.value = value;
            this.name = name;
            this.dynamicRangeValue = dynamicRangeValue;
        }

        /**
         * Scans the constants by code: fromInteger(1) returns RANGE4G, whose getDynamicRangeValue
         * is 4, while fromInteger(3) finds nothing and throws.
         */
        public static DynamicRange fromInteger(int i) {
            for (DynamicRange dynamicRange : values()) {
                if (dynamicRange.value == i) {
                    return dynamicRange;
                }
            }
            throw new IllegalArgumentException("Invalid dynamic range: " + i);
        }

        /**
         * Matches the label exactly and case-sensitively, including its dash character and
         * spacing, so "0-60 mm/s" typed with a plain hyphen throws. A null argument also throws,
         * since equals(null) is false for every label.
         */
        public static DynamicRange fromString(String s) {
            for (DynamicRange range : values()) {
                if (range.name.equals(s)) {
                    return range;
                }
            }
            throw new IllegalArgumentException("Invalid dynamic range name: " + s);
        }

        public final int getDynamicRangeValue() {
            return dynamicRangeValue;
        }

        public final String getName() {
            return name;
        }

        public final int getValue() {
            return value;
        }
    }


    /**
     * UNKNOWN carries code 3 and an empty label, but both lookups below skip it.
     */
    public enum OutputParameter {
        NO_OUTPUT(0, "No output"),
        MTVV(1, "MTVV (Wm weight)"),
        PPV(2, "PPV"),
        UNKNOWN(3, "");


        private final String name;
        private final int value;

        OutputParameter(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public static OutputParameter fromInteger(int i) {
            for (OutputParameter parameter : values()) {
                // The second condition rejects UNKNOWN, so fromInteger(3) throws even though a
                // constant has that code; 0 to 2 map to NO_OUTPUT, MTVV and PPV.
                if (parameter.value == i && parameter.value != UNKNOWN.value) {
                    return parameter;
                }
            }
            throw new IllegalArgumentException("Invalid output parameter: " + i);
        }

        public static OutputParameter fromString(String s) {
            for (OutputParameter parameter : values()) {
                // UNKNOWN is skipped here too, so fromString with an empty string throws rather
                // than returning it; null also throws.
                if (parameter.name.equals(s) && !parameter.equals(UNKNOWN)) {
                    return parameter;
                }
            }
            throw new IllegalArgumentException("Invalid output parameter: " + s);
        }


        public final String getName() {
            return name;
        }

        public final int getValue() {
            return value;
        }
    }

    /**
     * Mutable collector for DynamicConfig; every setter overwrites its field and returns the same
     * builder, so calls chain in any order.
     */
    public static class DynamicConfigBuilder {

        private OutputParameter outputParameter;
        private DynamicRange dynamicRange;
        private int wakeUpThreshold;
        private double transmissionThreshold;
        private double alertThreshold;
        private int rawSamplingFrequency;
        private int samplesInWindow;
        private boolean alertMode;
        private int rawDataSchedulingMode;
        private int rawDataStorageOperatingMode;
        private int msgVersion;

        /**
         * Builds without validation. The builder keeps its state, so calling this again after more
         * setters yields another config with the changed values.
         */
        public final DynamicConfig createDynamicConfig() {
            return new DynamicConfig(this);
        }

        public final DynamicConfigBuilder setAlertMode(boolean alertMode) {
            this.alertMode = alertMode;
            return this;
        }

        public final DynamicConfigBuilder setAlertThreshold(double alertThreshold) {
            this.alertThreshold = alertThreshold;
            return this;

        }

        public final DynamicConfigBuilder setDynamicRange(DynamicRange dynamicRange) {
            this.dynamicRange = dynamicRange;
            return this;
        }

        public final DynamicConfigBuilder setMsgVersion(int msgVersion) {
            this.msgVersion = msgVersion;
            return this;
        }

        public final DynamicConfigBuilder setOutputParameter(OutputParameter outputParameter) {
            this.outputParameter = outputParameter;
            return this;
        }

        public final DynamicConfigBuilder setRawDataSchedulingMode(int rawDataSchedulingMode) {
            this.rawDataSchedulingMode = rawDataSchedulingMode;
            return this;
        }

        public final DynamicConfigBuilder setRawDataStorageOperatingMode(int rawDataStorageOperatingMode) {
            this.rawDataStorageOperatingMode = rawDataStorageOperatingMode;
            return this;
        }

        public final DynamicConfigBuilder setRawSamplingFrequency(int rawSamplingFrequency) {
            this.rawSamplingFrequency = rawSamplingFrequency;
            return this;
        }

        public final DynamicConfigBuilder setSamplesInWindow(int samplesInWindow) {
            this.samplesInWindow = samplesInWindow;
            return this;
        }

        public final DynamicConfigBuilder setTransmissionThreshold(double transmissionThreshold) {
            this.transmissionThreshold = transmissionThreshold;
            return this;
        }

        public final DynamicConfigBuilder setWakeUpThreshold(int wakeUpThreshold) {
            this.wakeUpThreshold = wakeUpThreshold;
            return this;
        }
    }
}
