/*
 * Holds the per-axis alarm settings of an INC360 alarm node and can only be built through the
 * nested builder, because the constructor is private. The builder fills one EnumMap per setting
 * with an X, Y, Z triple, and build hands those same map instances to the new config. Getters
 * expose the four maps, and the off delay appears in toString.
 */
package com.brivano.ls.lib.nodes.inc360alarm;

import java.util.EnumMap;

/**
 * Alarm channel config of an INC360 alarm node, per axis: data enabled, absolute threshold
 * enabled and its max and min, plus the delay before an absolute alarm switches off.
 */
public class Inc360AlarmConfig {

    private final EnumMap<Inc360AlarmNode.Axis, Boolean> dataChEn;
    private final EnumMap<Inc360AlarmNode.Axis, Boolean> absThresholdChEn;
    private final EnumMap<Inc360AlarmNode.Axis, Float> absThresholdChMax;
    private final EnumMap<Inc360AlarmNode.Axis, Float> absThresholdChMin;
    /**
     * Defaults to 0 when the builder's withAbsThresholdOffDelay is never called.
     */
    private final int absThresholdOffDelay;

    /**
     * Takes the builder's maps by reference without copying them, so further with-calls on the
     * same builder after build also change the config already built.
     */
    private Inc360AlarmConfig(Inc360AlarmConfigBuilder builder) {
        this.dataChEn = builder.dataChEn;
        this.absThresholdChEn = builder.absThresholdChEn;
        this.absThresholdChMax = builder.absThresholdChMax;
        this.absThresholdChMin = builder.absThresholdChMin;
        this.absThresholdOffDelay = builder.absThresholdOffDelay;
    }

    public final EnumMap<Inc360AlarmNode.Axis, Boolean> getDataChEn() {
        return dataChEn;
    }

    public final EnumMap<Inc360AlarmNode.Axis, Boolean> getAbsThresholdChEn() {
        return absThresholdChEn;
    }

    public final EnumMap<Inc360AlarmNode.Axis, Float> getAbsThresholdChMax() {
        return absThresholdChMax;
    }

    public final EnumMap<Inc360AlarmNode.Axis, Float> getAbsThresholdChMin() {
        return absThresholdChMin;
    }

    @Override
    public String toString() {
        // EnumMap prints its entries in axis declaration order, for example {AXIS_X=true,
        // AXIS_Y=false, AXIS_Z=true}.
        return "Inc360AlarmConfig{dataChEn=" + dataChEn + ", absThresholdChEn=" + absThresholdChEn
                + ", absThresholdChMax=" + absThresholdChMax + ", absThresholdChMin=" + absThresholdChMin
                + ", absThresholdOffDelay=" + absThresholdOffDelay + '}';
    }

    /**
     * Each with-method takes one value per axis, in the order X, Y, Z.
     */
    public static class Inc360AlarmConfigBuilder {

        /**
         * Each map starts empty. If a with-method is never called, its map stays empty and the
         * matching config getter returns a map whose get gives null for every axis.
         */
        private final EnumMap<Inc360AlarmNode.Axis, Boolean> dataChEn = new EnumMap<>(Inc360AlarmNode.Axis.class);
        private final EnumMap<Inc360AlarmNode.Axis, Boolean> absThresholdChEn = new EnumMap<>(Inc360AlarmNode.Axis.class);
        private final EnumMap<Inc360AlarmNode.Axis, Float> absThresholdChMax = new EnumMap<>(Inc360AlarmNode.Axis.class);
        private final EnumMap<Inc360AlarmNode.Axis, Float> absThresholdChMin = new EnumMap<>(Inc360AlarmNode.Axis.class);
        private int absThresholdOffDelay;

        public Inc360AlarmConfigBuilder() {
        }

        /**
         * Calling the same with-method again overwrites all three axes. For example,
         * withDataChEn(true, false, true) followed by withDataChEn(false, false, false) leaves
         * every axis false.
         */
        public final Inc360AlarmConfigBuilder withDataChEn(boolean x, boolean y, boolean z) {
            put(dataChEn, x, y, z);
            return this;
        }

        public final Inc360AlarmConfigBuilder withAbsThresholdChEn(boolean x, boolean y, boolean z) {
            put(absThresholdChEn, x, y, z);
            return this;
        }

        public final Inc360AlarmConfigBuilder withAbsThresholdChMax(float x, float y, float z) {
            put(absThresholdChMax, x, y, z);
            return this;
        }

        public final Inc360AlarmConfigBuilder withAbsThresholdChMin(float x, float y, float z) {
            put(absThresholdChMin, x, y, z);
            return this;
        }

        public final Inc360AlarmConfigBuilder withAbsThresholdOffDelay(int absThresholdOffDelay) {
            this.absThresholdOffDelay = absThresholdOffDelay;
            return this;
        }

        public final Inc360AlarmConfig build() {
            return new Inc360AlarmConfig(this);
        }

        /**
         * Puts the three values under AXIS_X, AXIS_Y and AXIS_Z in that order. Float arguments
         * arrive boxed as Float, so withAbsThresholdChMax(1.5f, 2f, 3f) stores {AXIS_X=1.5,
         * AXIS_Y=2.0, AXIS_Z=3.0}.
         */
        private static <V> void put(EnumMap<Inc360AlarmNode.Axis, V> map, V x, V y, V z) {
            map.put(Inc360AlarmNode.Axis.AXIS_X, x);
            map.put(Inc360AlarmNode.Axis.AXIS_Y, y);
            map.put(Inc360AlarmNode.Axis.AXIS_Z, z);
        }
    }
}
