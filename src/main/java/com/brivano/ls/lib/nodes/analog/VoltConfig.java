/*
 * Holds one volt-mode setup as two maps keyed by channel: one says which channels are on, the
 * other gives each channel's input type, supply and warmup. VoltConfigBuilder fills both maps and
 * build() wraps them. The config keeps the builder's own maps, not copies.
 */
package com.brivano.ls.lib.nodes.analog;

import java.util.EnumMap;

/**
 * Volt mode of an analog node: which channels are enabled and, per channel, its input type, the
 * output power supply and the warmup before a reading.
 */
public class VoltConfig {

    /**
     * Voltage input, 0 V supply and no warmup; nothing in this class fills it in for a channel
     * missing from the map.
     */
    public static final VoltChannelConfig DEFAULT_CHANNEL_CONFIG =
            new VoltChannelConfig(AnalogNode.InputType.VOLTAGE, AnalogNode.OutputPwrSupply._0V, 0);

    /**
     * A channel never passed to withEnabledChannel has no entry, so get returns null, not false.
     */
    private final EnumMap<AnalogNode.ChannelId, Boolean> enabledChannelsMap;
    private final EnumMap<AnalogNode.ChannelId, VoltChannelConfig> channelConfigMap;

    private VoltConfig(VoltConfigBuilder builder) {
        this.enabledChannelsMap = builder.enabledChannelsMap;
        this.channelConfigMap = builder.channelConfigMap;
    }

    /**
     * Returns the live map; changes made through it, or through the builder it came from, show in
     * this config.
     */
    public final EnumMap<AnalogNode.ChannelId, Boolean> getEnabledChannelsMap() {
        return enabledChannelsMap;
    }

    public final EnumMap<AnalogNode.ChannelId, VoltChannelConfig> getChannelConfigMap() {
        return channelConfigMap;
    }

    @Override
    public String toString() {
        // EnumMap prints channels in ChannelId order, CHANNEL_1 first, whatever order they were
        // added in.
        return "VoltConfig{enabledChannelsMap=" + enabledChannelsMap + ", channelConfigMap=" + channelConfigMap + '}';
    }

    public static class VoltChannelConfig {

        private final AnalogNode.InputType inputType;
        private final AnalogNode.OutputPwrSupply outputPwrSupply;
        /**
         * Warmup before a reading, in milliseconds; stored as given with no range check.
         */
        private final int sensorWarmupMs;

        public VoltChannelConfig(AnalogNode.InputType inputType, AnalogNode.OutputPwrSupply outputPwrSupply, int sensorWarmupMs) {
            this.inputType = inputType;
            this.outputPwrSupply = outputPwrSupply;
            this.sensorWarmupMs = sensorWarmupMs;
        }

        public final AnalogNode.InputType getInputType() {
            return inputType;
        }

        public final AnalogNode.OutputPwrSupply getOutputPwrSupply() {
            return outputPwrSupply;
        }

        public final int getSensorWarmupMs() {
            return sensorWarmupMs;
        }

        @Override
        public String toString() {
            return "VoltChannelConfig{inputType=" + inputType + ", outputPwrSupply=" + outputPwrSupply
                    + ", sensorWarmupMs=" + sensorWarmupMs + '}';
        }
    }

    public static class VoltConfigBuilder {

        private final EnumMap<AnalogNode.ChannelId, Boolean> enabledChannelsMap = new EnumMap<>(AnalogNode.ChannelId.class);
        private final EnumMap<AnalogNode.ChannelId, VoltChannelConfig> channelConfigMap = new EnumMap<>(AnalogNode.ChannelId.class);

        public VoltConfigBuilder() {
        }

        /**
         * Putting the same channel again replaces its earlier value, so the last call wins.
         */
        public final VoltConfigBuilder withEnabledChannel(AnalogNode.ChannelId channelId, boolean enabled) {
            enabledChannelsMap.put(channelId, enabled);
            return this;
        }

        public final VoltConfigBuilder withChannelConfig(AnalogNode.ChannelId channelId, VoltChannelConfig channelConfig) {
            channelConfigMap.put(channelId, channelConfig);
            return this;
        }

        public final VoltConfig build() {
            return new VoltConfig(this);
        }
    }
}
