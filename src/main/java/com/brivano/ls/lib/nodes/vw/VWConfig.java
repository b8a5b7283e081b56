package com.brivano.ls.lib.nodes.vw;

import com.brivano.ls.lib.config.SensorConfigBase;

import java.util.EnumMap;

/**
 * The sensor config of a vibrating wire node: the enabled channels, the sweep of each channel and
 * the custom sweep (start and end frequency in Hz, duration in ms).
 */
public class VWConfig extends SensorConfigBase {

    public static final String CONFIG_NAME = "ConfigVW";

    private final int maxNumChannel;
    private final EnumMap<VWNode.ChannelId, Boolean> enabledChannelsMap;
    private final EnumMap<VWNode.ChannelId, VWNode.Sweep> sweepMap;
    private final Integer sweepCustomStartFreqHz;
    private final Integer sweepCustomEndFreqHz;
    private final Integer sweepCustomDurationMs;

    public VWConfig(int maxNumChannel, EnumMap<VWNode.ChannelId, Boolean> enabledChannelsMap,
                    EnumMap<VWNode.ChannelId, VWNode.Sweep> sweepMap, Integer sweepCustomStartFreqHz,
                    Integer sweepCustomEndFreqHz, Integer sweepCustomDurationMs) {
        this.maxNumChannel = maxNumChannel;
        this.enabledChannelsMap = enabledChannelsMap;
        this.sweepMap = sweepMap;
        this.sweepCustomStartFreqHz = sweepCustomStartFreqHz;
        this.sweepCustomEndFreqHz = sweepCustomEndFreqHz;
        this.sweepCustomDurationMs = sweepCustomDurationMs;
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
}
