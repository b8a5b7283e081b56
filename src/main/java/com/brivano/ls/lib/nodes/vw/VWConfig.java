/*
 * Holds a vibrating wire node's settings in final fields: the channel count, the enabled flag and
 * sweep of each channel in maps keyed by channel, the custom sweep values and the magnitude
 * threshold. The node gets the channel part and the threshold in two separate replies.
 * withMagnitudeThreshold joins them by making a new config that keeps every other field.
 */
package com.brivano.ls.lib.nodes.vw;

import com.brivano.ls.lib.config.SensorConfigBase;

import java.util.EnumMap;

/**
 * The sensor config of a vibrating wire node: the enabled channels, the sweep of each channel and
 * the custom sweep (start and end frequency in Hz, duration in ms) and the magnitude threshold.
 */
public class VWConfig extends SensorConfigBase {

    public static final String CONFIG_NAME = "ConfigVW";

    /**
     * Stored apart from the maps; the constructor does not check it against the number of map
     * entries.
     */
    private final int maxNumChannel;
    private final EnumMap<VWNode.ChannelId, Boolean> enabledChannelsMap;
    private final EnumMap<VWNode.ChannelId, VWNode.Sweep> sweepMap;
    /**
     * These four values are boxed, so each may be null, and the getters return null as it is.
     */
    private final Integer sweepCustomStartFreqHz;
    private final Integer sweepCustomEndFreqHz;
    private final Integer sweepCustomDurationMs;
    private final Float magnitudeThreshold;

    public VWConfig(int maxNumChannel, EnumMap<VWNode.ChannelId, Boolean> enabledChannelsMap,
                    EnumMap<VWNode.ChannelId, VWNode.Sweep> sweepMap, Integer sweepCustomStartFreqHz,
                    Integer sweepCustomEndFreqHz, Integer sweepCustomDurationMs, Float magnitudeThreshold) {
        this.maxNumChannel = maxNumChannel;
        this.enabledChannelsMap = enabledChannelsMap;
        this.sweepMap = sweepMap;
        this.sweepCustomStartFreqHz = sweepCustomStartFreqHz;
        this.sweepCustomEndFreqHz = sweepCustomEndFreqHz;
        this.sweepCustomDurationMs = sweepCustomDurationMs;
        this.magnitudeThreshold = magnitudeThreshold;
    }

    @Override
    public final String getConfigName() {
        return CONFIG_NAME;
    }

    public final int getMaxNumChannel() {
        return maxNumChannel;
    }

    public final EnumMap<VWNode.ChannelId, Boolean> getEnabledChannelsMap() {
        return enabledChannelsMap;
    }

    public final EnumMap<VWNode.ChannelId, VWNode.Sweep> getSweepMap() {
        return sweepMap;
    }

    public final Integer getSweepCustomStartFreqHz() {
        return sweepCustomStartFreqHz;
    }

    public final Integer getSweepCustomEndFreqHz() {
        return sweepCustomEndFreqHz;
    }

    public final Integer getSweepCustomDurationMs() {
        return sweepCustomDurationMs;
    }

    public final Float getMagnitudeThreshold() {
        return magnitudeThreshold;
    }

    /** This config with the threshold that the node reports in its own message. */
    public final VWConfig withMagnitudeThreshold(Float threshold) {
        // Passes on the same map references, so the new config shares both maps with this one;
        // only the threshold differs.
        return new VWConfig(maxNumChannel, enabledChannelsMap, sweepMap, sweepCustomStartFreqHz,
                sweepCustomEndFreqHz, sweepCustomDurationMs, threshold);
    }
}
