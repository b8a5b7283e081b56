/*
 * Describes the GNSS sensor's sampling, corrections-channel scheduling and installation-mode
 * settings as one serializable configuration under the name ConfigGnss. Values are gathered in the
 * nested Builder and copied into final fields by the private constructor, so callers can only
 * create an object through build. The enabled-constellation map is not copied: the Builder creates
 * a single EnumMap, and every object it builds holds that same map. Serialization uses default
 * field handling.
 */
package com.brivano.ls.lib.nodes.gnss;

import com.brivano.ls.lib.config.SensorConfigBase;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.EnumMap;
import java.util.Map;

public class WelriRa extends SensorConfigBase implements Serializable
{
    /**
     * Returned by getConfigName, which overrides the SensorConfigBase method and is final, so
     * every instance reports this same name.
     */
    public static final String CONFIG_NAME = "ConfigGnss";

    private final int cfgVersion;
    private final int mode;
    private final boolean startBehavior;
    private final boolean samplingEnabled;
    /**
     * Declared as an EnumMap, so entries iterate in the enum's declaration order, which fixes the
     * order toString prints them in. A constellation never passed to putConstellation has no
     * entry, so looking it up returns null, not false.
     */
    private final EnumMap<GnssNode.Constellations, Boolean> constellationsEnabled;
    private final int sampleOffset;
    private final int correctionsChScheduling;
    private final int warmup;
    private final int sampleDuration;
    private final int sampleNowSamples;
    private final int sampleNowFirstFixTimeout;
    private final int sampleNowTimeout;
    private final boolean installationModeEnabled;
    private final int installationModePeriod;
    private final int installationModeOffset;
    private final int installationModeLength;
    private final int rfu;

    private WelriRa(Builder builder)
    {
        // Runs the SensorConfigBase no-argument constructor before any GNSS field is set.
        super();
        cfgVersion = builder.cfgVersion;
        mode = builder.mode;
        startBehavior = builder.startBehavior;
        samplingEnabled = builder.samplingEnabled;
        // Assigns the Builder's map itself, not a copy, so putConstellation calls made after build
        // also change this object's map.
        constellationsEnabled = builder.constellationsEnabled;
        sampleOffset = builder.sampleOffset;
        correctionsChScheduling = builder.correctionsChScheduling;
        warmup = builder.warmup;
        sampleDuration = builder.sampleDuration;
        sampleNowSamples = builder.sampleNowSamples;
        sampleNowFirstFixTimeout = builder.sampleNowFirstFixTimeout;
        sampleNowTimeout = builder.sampleNowTimeout;
        installationModeEnabled = builder.installationModeEnabled;
        installationModePeriod = builder.installationModePeriod;
        installationModeOffset = builder.installationModeOffset;
        installationModeLength = builder.installationModeLength;
        rfu = builder.rfu;
    }

    /**
     * Only delegates to default deserialization, which restores every field, the EnumMap included,
     * without running the WelriRa constructor.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        stream.defaultReadObject();
    }

    /**
     * Writes every non-transient field through default serialization, so the map and its values
     * must be serializable, which EnumMap and Boolean are.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        stream.defaultWriteObject();
    }

    public final int getCfgVersion()
    {
        return cfgVersion;
    }

    @Override
    public final String getConfigName()
    {
        return CONFIG_NAME;
    }

    /**
     * Returns the live EnumMap typed as Map; changes made through it show up in this object and in
     * any other object built from the same Builder.
     */
    public final Map<GnssNode.Constellations, Boolean> getConstellationsEnabled()
    {
        return constellationsEnabled;
    }

    public final int getCorrectionsChScheduling()
    {
        return correctionsChScheduling;
    }

    public final int getInstallationModeLength()
    {
        return installationModeLength;
    }

    public final int getInstallationModeOffset()
    {
        return installationModeOffset;
    }

    public final int getInstallationModePeriod()
    {
        return installationModePeriod;
    }

    public final int getMode()
    {
        return mode;
    }

    public final int getRfu()
    {
        return rfu;
    }

    public final int getSampleDuration()
    {
        return sampleDuration;
    }

    public final int getSampleNowFirstFixTimeout()
    {
        return sampleNowFirstFixTimeout;
    }

    public final int getSampleNowSamples()
    {
        return sampleNowSamples;
    }

    public final int getSampleNowTimeout()
    {
        return sampleNowTimeout;
    }

    public final int getSampleOffset()
    {
        return sampleOffset;
    }

    public final int getWarmup()
    {
        return warmup;
    }

    public final boolean isInstallationModeEnabled()
    {
        return installationModeEnabled;
    }

    public final boolean isSamplingEnabled()
    {
        return samplingEnabled;
    }

    public final boolean isStartBehavior()
    {
        return startBehavior;
    }

    @Override
    public final String toString()
    {
        // The constellation map prints through EnumMap's toString, in enum order, with each flag
        // after an equals sign.
        return "WelriRa{" +
                "cfgVersion=" + cfgVersion +
                ", mode=" + mode +
                ", startBehavior=" + startBehavior +
                ", samplingEnabled=" + samplingEnabled +
                ", constellationsEnabled=" + constellationsEnabled +
                ", sampleOffset=" + sampleOffset +
                ", correctionsChScheduling=" + correctionsChScheduling +
                ", warmup=" + warmup +
                ", sampleDuration=" + sampleDuration +
                ", sampleNowSamples=" + sampleNowSamples +
                ", sampleNowFirstFixTimeout=" + sampleNowFirstFixTimeout +
                ", sampleNowTimeout=" + sampleNowTimeout +
                ", installationModeEnabled=" + installationModeEnabled +
                ", installationModePeriod=" + installationModePeriod +
                ", installationModeOffset=" + installationModeOffset +
                ", installationModeLength=" + installationModeLength +
                ", rfu=" + rfu +
                '}';
    }

    /**
     * A primitive field whose setter is never called stays 0 or false, and build does no
     * validation, so an object with every field at its default can be built.
     */
    public static class Builder
    {
        private int cfgVersion;
        private int mode;
        private boolean startBehavior;
        private boolean samplingEnabled;
        /**
         * Created once per Builder and final, so it is never replaced, only added to.
         */
        private final EnumMap<GnssNode.Constellations, Boolean> constellationsEnabled = new EnumMap<>(GnssNode.Constellations.class);
        private int sampleOffset;
        private int correctionsChScheduling;
        private int warmup;
        private int sampleDuration;
        private int sampleNowSamples;
        private int sampleNowFirstFixTimeout;
        private int sampleNowTimeout;
        private boolean installationModeEnabled;
        private int installationModePeriod;
        private int installationModeOffset;
        private int installationModeLength;
        private int rfu;

        /**
         * Each call returns a new WelriRa, but all of them share this Builder's constellation map.
         */
        public final WelriRa build()
        {
            return new WelriRa(this);
        }

        /**
         * Adding the same constellation again replaces its earlier flag. The EnumMap rejects a
         * null constellation with NullPointerException.
         */
        public final Builder putConstellation(GnssNode.Constellations constellation, boolean enabled)
        {
            this.constellationsEnabled.put(constellation, enabled);
            return this;
        }

        public final Builder setCfgVersion(int cfgVersion)
        {
            this.cfgVersion = cfgVersion;
            return this;
        }

        public final Builder setCorrectionsChScheduling(int correctionsChScheduling)
        {
            this.correctionsChScheduling = correctionsChScheduling;
            return this;
        }

        public final Builder setInstallationModeEnabled(boolean installationModeEnabled)
        {
            this.installationModeEnabled = installationModeEnabled;
            return this;
        }

        public final Builder setInstallationModeLength(int installationModeLength)
        {
            this.installationModeLength = installationModeLength;
            return this;
        }

        public final Builder setInstallationModeOffset(int installationModeOffset)
        {
            this.installationModeOffset = installationModeOffset;
            return this;
        }

        public final Builder setInstallationModePeriod(int installationModePeriod)
        {
            this.installationModePeriod = installationModePeriod;
            return this;
        }

        public final Builder setMode(int mode)
        {
            this.mode = mode;
            return this;
        }

        public final Builder setRfu(int rfu)
        {
            this.rfu = rfu;
            return this;
        }

        public final Builder setSampleDuration(int sampleDuration)
        {
            this.sampleDuration = sampleDuration;
            return this;
        }

        public final Builder setSampleNowFirstFixTimeout(int sampleNowFirstFixTimeout)
        {
            this.sampleNowFirstFixTimeout = sampleNowFirstFixTimeout;
            return this;
        }

        public final Builder setSampleNowSamples(int sampleNowSamples)
        {
            this.sampleNowSamples = sampleNowSamples;
            return this;
        }

        public final Builder setSampleNowTimeout(int sampleNowTimeout)
        {
            this.sampleNowTimeout = sampleNowTimeout;
            return this;
        }

        public final Builder setSampleOffset(int sampleOffset)
        {
            this.sampleOffset = sampleOffset;
            return this;
        }

        public final Builder setSamplingEnabled(boolean samplingEnabled)
        {
            this.samplingEnabled = samplingEnabled;
            return this;
        }

        public final Builder setStartBehavior(boolean startBehavior)
        {
            this.startBehavior = startBehavior;
            return this;
        }

        public final Builder setWarmup(int warmup)
        {
            this.warmup = warmup;
            return this;
        }
    }
}
