/*
 * Keeps a pico node's channel settings in two maps keyed by channel: one of enabled flags, one of
 * input type and warmup per channel. PicoConfigBuilder fills both maps, and build() turns them
 * into a PicoConfig. The config keeps the builder's own maps, not copies, so builder calls made
 * after build() still change what the config returns. getChannelInputType works out the type a
 * channel really uses: the given type for channel 1, otherwise the first type in that channel's
 * list.
 */
package com.brivano.ls.lib.nodes.pnode;

import java.util.EnumMap;

/**
 * Channel config of a pico node: which channels are enabled and, per channel, its input type and
 * the warmup before a reading. Only channel 1 takes a chosen input type.
 */
public class PicoConfig {

    /**
     * A bridge input with a warmup of 0 ms.
     */
    public static final PicoChannelConfig DEFAULT_CHANNEL_CONFIG =
            new PicoChannelConfig(PicoNode.InputType.FULL_WHEATSTONE_BRIDGE, 0);

    private final EnumMap<PicoNode.ChannelId, Boolean> enabledChannelsMap;
    private final EnumMap<PicoNode.ChannelId, PicoChannelConfig> channelConfigMap;

    /**
     * Keeps the two map references as they are, so this config and its builder share one pair of
     * maps.
     */
    private PicoConfig(PicoConfigBuilder builder) {
        this.enabledChannelsMap = builder.enabledChannelsMap;
        this.channelConfigMap = builder.channelConfigMap;
    }

    /**
     * Returns the map itself, so a caller who changes it changes this config; a channel that was
     * never set has no entry at all, which is not the same as false.
     */
    public final EnumMap<PicoNode.ChannelId, Boolean> getEnabledChannelsMap() {
        return enabledChannelsMap;
    }

    public final EnumMap<PicoNode.ChannelId, PicoChannelConfig> getChannelConfigMap() {
        return channelConfigMap;
    }

    /**
     * Channel 1 takes the node's input type; the other channels have a fixed one.
     */
    public static PicoNode.InputType getChannelInputType(PicoNode.ChannelId channelId, PicoNode.InputType inputType) {
        // For example, CHANNEL_2 with POTENTIOMETER gives THERMISTOR, because the list of
        // CHANNEL_2 holds only THERMISTOR; for CHANNEL_1 the given type comes back unchanged, even
        // when it is null.
        return channelId == PicoNode.ChannelId.CHANNEL_1 ? inputType : channelId.getInputTypes().get(0);
    }

    @Override
    public String toString() {
        return "PicoConfig{enabledChannelsMap=" + enabledChannelsMap + ", channelConfigMap=" + channelConfigMap + '}';
    }

    public static class PicoChannelConfig {

        private final PicoNode.InputType inputType;
        private final int sensorWarmupMs;

        public PicoChannelConfig(PicoNode.InputType inputType, int sensorWarmupMs) {
            this.inputType = inputType;
            this.sensorWarmupMs = sensorWarmupMs;
        }

        public final PicoNode.InputType getInputType() {
            return inputType;
        }

        public final int getSensorWarmupMs() {
            return sensorWarmupMs;
        }

        @Override
        public String toString() {
            return "PicoChannelConfig{inputType=" + inputType + ", sensorWarmupMs=" + sensorWarmupMs + '}';
        }
    }

    public static class PicoConfigBuilder {

        /**
         * EnumMap iterates in ChannelId declaration order, whatever order the channels were added
         * in.
         */
        private final EnumMap<PicoNode.ChannelId, Boolean> enabledChannelsMap = new EnumMap<>(PicoNode.ChannelId.class);
        private final EnumMap<PicoNode.ChannelId, PicoChannelConfig> channelConfigMap = new EnumMap<>(PicoNode.ChannelId.class);

        public PicoConfigBuilder() {
        }

        public final PicoConfigBuilder withEnabledChannel(PicoNode.ChannelId channelId, boolean enabled) {
            // A later call for the same channel replaces the earlier value, so the last call wins.
            enabledChannelsMap.put(channelId, enabled);
            return this;
        }

        public final PicoConfigBuilder withChannelConfig(PicoNode.ChannelId channelId, PicoChannelConfig channelConfig) {
            channelConfigMap.put(channelId, channelConfig);
            return this;
        }

        public final PicoConfig build() {
            return new PicoConfig(this);
        }
    }
}
