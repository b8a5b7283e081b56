/*
 * Pairs a config version and a reserved value with a map of channel settings keyed by frequency
 * channel, built through the nested Builder. The map reference is passed from the builder to the
 * object and returned by getChannelStatus without copying. The caller that supplied the map
 * therefore shares it with every config built from it.
 */
package com.brivano.ls.lib.nodes.gnss;

import java.io.Serializable;
import java.util.Map;

import gnss.payload.ChannelConfig;

public class GnssCorrChConfig implements Serializable
{
    private final int cfgVersion;
    private final int rfu;
    private final Map<GnssNode.FrequencyChannel, ChannelConfig> channelStatus;

    private GnssCorrChConfig(Builder builder)
    {
        cfgVersion = builder.cfgVersion;
        rfu = builder.rfu;
        channelStatus = builder.channelStatus;
    }

    public final int getCfgVersion()
    {
        return cfgVersion;
    }

    public final Map<GnssNode.FrequencyChannel, ChannelConfig> getChannelStatus()
    {
        return channelStatus;
    }

    public final int getRfu()
    {
        return rfu;
    }

    /**
     * The channel entries are printed with the map's own toString.
     */
    @Override
    public final String toString()
    {
        return "GnssCorrChConfig{" +
                "cfgVersion=" + cfgVersion +
                ", rfu=" + rfu +
                ", channelStatus=" + channelStatus +
                '}';
    }

    public static class Builder
    {
        private int cfgVersion;
        private int rfu;
        /**
         * Starts as null; if setChannelStatus is never called, the built object holds and returns
         * null.
         */
        private Map<GnssNode.FrequencyChannel, ChannelConfig> channelStatus;

        public final GnssCorrChConfig build()
        {
            return new GnssCorrChConfig(this);
        }

        public final Builder setCfgVersion(int cfgVersion)
        {
            this.cfgVersion = cfgVersion;
            return this;
        }

        public final Builder setChannelStatus(Map<GnssNode.FrequencyChannel, ChannelConfig> channelStatus)
        {
            this.channelStatus = channelStatus;
            return this;
        }

        public final Builder setRfu(int rfu)
        {
            this.rfu = rfu;
            return this;
        }
    }
}
