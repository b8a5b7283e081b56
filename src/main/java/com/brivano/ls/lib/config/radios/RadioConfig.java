/*
 * Holds one node's LoRa radio settings, with every field fixed once built. RadioConfigBuilder
 * starts either from a region's current defaults in RadioRegionsConfigs or from a copy of an
 * existing RadioConfig. Callers then override single settings, and build copies every builder
 * field into a new RadioConfig. RadioConfigLimitation and RadioRegionLimitation only carry
 * per-sensor narrowing values; this class does not apply them. Frequency arrays are passed along
 * by reference at every step, so a config may share them with the region table or with the config
 * it was copied from.
 */
package com.brivano.ls.lib.config.radios;

import com.brivano.ls.lib.nodes.dig.DigNode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A node's LoRa radio settings. Built with RadioConfigBuilder, which starts from the region's
 * defaults in RadioRegionsConfigs.
 */
public class RadioConfig {

    private final RadioRegionsConfigs.RadioRegion radioRegion;
    private final boolean radioEnabled;
    private final boolean cloud;
    private final int slotTime;
    private final int spreadingFactor;
    private final int txPower;
    private final boolean adrEnabled;
    private final boolean etsiEnabled;
    private final boolean has500kHzChannel;
    private final boolean chDutyCycleEnabled;
    private final int channelGroupNumber;
    private final RadioMAC.VERSIONS macVersion;
    /**
     * The arrays are stored as given, not copied, so changing an element through a getter changes
     * every config and region row that shares that array.
     */
    private final long[] channelsUpFrequencies;
    /**
     * Null when the region sets no separate downlink frequencies.
     */
    private final long[] channelsDownFrequencies;

    /**
     * Reached only through RadioConfigBuilder.build, so every RadioConfig made in code starts from
     * a builder.
     */
    private RadioConfig(RadioConfigBuilder b) {
        this.radioRegion = b.radioRegion;
        this.radioEnabled = b.radioEnabled;
        this.cloud = b.cloud;
        this.slotTime = b.slotTime;
        this.spreadingFactor = b.spreadingFactor;
        this.txPower = b.txPower;
        this.adrEnabled = b.adrEnabled;
        this.etsiEnabled = b.etsiEnabled;
        this.has500kHzChannel = b.has500kHzChannel;
        this.chDutyCycleEnabled = b.chDutyCycleEnabled;
        this.channelGroupNumber = b.channelGroupNumber;
        this.macVersion = b.macVersion;
        this.channelsUpFrequencies = b.channelsUpFrequencies;
        this.channelsDownFrequencies = b.channelsDownFrequencies;
    }

    public final RadioRegionsConfigs.RadioRegion getRadioRegion() {
        return radioRegion;
    }

    public final boolean isRadioEnabled() {
        return radioEnabled;
    }

    public final boolean isCloud() {
        return cloud;
    }

    public final int getSlotTime() {
        return slotTime;
    }

    public final int getSpreadingFactor() {
        return spreadingFactor;
    }

    public final int getTxPower() {
        return txPower;
    }

    public final boolean isAdrEnabled() {
        return adrEnabled;
    }

    public final boolean isEtsiEnabled() {
        return etsiEnabled;
    }

    public final boolean isHas500kHzChannel() {
        return has500kHzChannel;
    }

    public final boolean getChDutyCycleEnabled() {
        return chDutyCycleEnabled;
    }

    public final int getChannelGroupNumber() {
        return channelGroupNumber;
    }

    public final RadioMAC.VERSIONS getMacVersion() {
        return macVersion;
    }

    public final long[] getChannelsUpFrequencies() {
        return channelsUpFrequencies;
    }

    public final long[] getChannelsDownFrequencies() {
        return channelsDownFrequencies;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the frequency values themselves, and prints null for a missing
        // array.
        return "RadioConfig{radioRegion=" + radioRegion + ", radioEnabled=" + radioEnabled + ", cloud=" + cloud
                + ", slotTime=" + slotTime + ", spreadingFactor=" + spreadingFactor + ", txPower=" + txPower
                + ", adrEnabled=" + adrEnabled + ", etsiEnabled=" + etsiEnabled + ", has500kHzChannel=" + has500kHzChannel
                + ", chDutyCycleEnabled=" + chDutyCycleEnabled + ", channelGroupNumber=" + channelGroupNumber
                + ", macVersion=" + macVersion + ", channelsUpFrequencies=" + Arrays.toString(channelsUpFrequencies)
                + ", channelsDownFrequencies=" + Arrays.toString(channelsDownFrequencies) + "}";
    }

    public static class RadioConfigBuilder {
        private final RadioRegionsConfigs.RadioRegion radioRegion;
        /**
         * The radio starts enabled, while cloud and slotTime start as false and 0 unless set.
         */
        private boolean radioEnabled = true;
        private boolean cloud;
        private int slotTime;
        private int spreadingFactor;
        private int txPower;
        private boolean adrEnabled;
        private boolean etsiEnabled;
        private boolean has500kHzChannel;
        private boolean chDutyCycleEnabled;
        private int channelGroupNumber;
        private RadioMAC.VERSIONS macVersion;
        private long[] channelsUpFrequencies;
        private long[] channelsDownFrequencies;

        /**
         * Starts from the region's defaults: spreading factor, TX power, ADR, ETSI, 500 kHz channel,
         * MAC version and the default channel group's frequencies.
         */
        public RadioConfigBuilder(RadioRegionsConfigs.RadioRegion radioRegion) {
            this.radioRegion = radioRegion;
            // The defaults are read at this moment. If setConfigRadioLimits has narrowed the
            // region, the builder starts from the narrowed spreading factor and TX power.
            this.spreadingFactor = RadioRegionsConfigs.getDefaultSf(radioRegion);
            this.txPower = RadioRegionsConfigs.getDefaultTxPower(radioRegion);
            this.adrEnabled = RadioRegionsConfigs.getDefaultAdr(radioRegion);
            this.etsiEnabled = RadioRegionsConfigs.getDefaultEtsi(radioRegion);
            this.chDutyCycleEnabled = RadioRegionsConfigs.getDefaultEtsi(radioRegion);
            this.has500kHzChannel = RadioRegionsConfigs.getHas500kHzChannel(radioRegion);
            this.macVersion = RadioRegionsConfigs.getMacVersion(radioRegion);
            // The group number is read first because it selects the uplink row on the next line.
            this.channelGroupNumber = RadioRegionsConfigs.getDefaultChannelGroupNumber(radioRegion);
            // Uses the default group's row from the region table, shared rather than copied.
            // Example: a region whose default group is 1 starts with its freqs[1].
            this.channelsUpFrequencies = RadioRegionsConfigs.getUpFrequencies(radioRegion, channelGroupNumber);
            // Null for regions whose FrequencyConfiguration was built without downlink
            // frequencies.
            this.channelsDownFrequencies = RadioRegionsConfigs.getDownFrequencies(radioRegion);
        }

        /**
         * Starts from every setting of the given config.
         */
        public RadioConfigBuilder(RadioConfig config) {
            // Copies every field, including the array references, so building without changes
            // gives a config with the same settings as the given one.
            this.radioRegion = config.radioRegion;
            this.radioEnabled = config.radioEnabled;
            this.cloud = config.cloud;
            this.slotTime = config.slotTime;
            this.spreadingFactor = config.spreadingFactor;
            this.txPower = config.txPower;
            this.adrEnabled = config.adrEnabled;
            this.etsiEnabled = config.etsiEnabled;
            this.has500kHzChannel = config.has500kHzChannel;
            this.chDutyCycleEnabled = config.chDutyCycleEnabled;
            this.channelGroupNumber = config.channelGroupNumber;
            this.macVersion = config.macVersion;
            this.channelsUpFrequencies = config.channelsUpFrequencies;
            this.channelsDownFrequencies = config.channelsDownFrequencies;
        }

        public final RadioConfigBuilder hasRadioEnabled(boolean radioEnabled) {
            this.radioEnabled = radioEnabled;
            return this;
        }

        public final RadioConfigBuilder isCloud(boolean cloud) {
            this.cloud = cloud;
            return this;
        }

        public final RadioConfigBuilder withSlotTime(int slotTime) {
            this.slotTime = slotTime;
            return this;
        }

        /**
         * Nothing here or in build checks the value against the region's getMinSf and getMaxSf; it
         * is stored as given.
         */
        public final RadioConfigBuilder withSpreadingFactor(int spreadingFactor) {
            this.spreadingFactor = spreadingFactor;
            return this;
        }

        public final RadioConfigBuilder withTxPower(int txPower) {
            this.txPower = txPower;
            return this;
        }

        /**
         * Sets the ADR flag whatever the region's isAdrConfigurable says; hasEtsiEnabled likewise
         * ignores isEtsiConfigurable.
         */
        public final RadioConfigBuilder hasAddrEnabled(boolean adrEnabled) {
            this.adrEnabled = adrEnabled;
            return this;
        }

        public final RadioConfigBuilder hasEtsiEnabled(boolean etsiEnabled) {
            this.etsiEnabled = etsiEnabled;
            return this;
        }

        public final RadioConfigBuilder has500kHzChannel(boolean has500kHzChannel) {
            this.has500kHzChannel = has500kHzChannel;
            return this;
        }

        public final RadioConfigBuilder hasChDutyCycleEnabled(boolean chDutyCycleEnabled) {
            this.chDutyCycleEnabled = chDutyCycleEnabled;
            return this;
        }

        public final RadioConfigBuilder withMacVersion(RadioMAC.VERSIONS macVersion) {
            this.macVersion = macVersion;
            return this;
        }

        /**
         * Selects the region's channel group and its uplink frequencies.
         */
        public final RadioConfigBuilder withChannelGroupNumber(int channelGroupNumber) {
            this.channelGroupNumber = channelGroupNumber;
            // Replaces any uplink list set earlier through withChannelsUpFrequencies, so call that
            // method afterwards if both are used; the downlink frequencies are left as they were.
            // A group number outside the region's rows throws ArrayIndexOutOfBoundsException.
            this.channelsUpFrequencies = RadioRegionsConfigs.getUpFrequencies(radioRegion, channelGroupNumber);
            return this;
        }

        public final RadioConfigBuilder withChannelsUpFrequencies(long[] channelsUpFrequencies) {
            // Takes the array as given, so its entries need not belong to any channel group of the
            // region.
            this.channelsUpFrequencies = channelsUpFrequencies;
            return this;
        }

        public final RadioConfigBuilder withChannelsDownFrequencies(long[] channelsDownFrequencies) {
            this.channelsDownFrequencies = channelsDownFrequencies;
            return this;
        }

        /**
         * Each call makes a new RadioConfig from the builder's current values, so the builder can
         * be changed and built again.
         */
        public final RadioConfig build() {
            return new RadioConfig(this);
        }
    }

    /**
     * Radio limits a sensor type puts on top of the region's own: spreading factor range, ADR and
     * ETSI, and per-region default TX power. A null field keeps the region's value.
     */
    public static class RadioConfigLimitation {
        private final Integer minSpreadFactor;
        private final Integer maxSpreadingFactor;
        private final Integer defaultSpreadingFactor;
        /**
         * Plain booleans, so unlike the Integer fields they cannot be left null and always carry a
         * value.
         */
        private final boolean adrEnabled;
        private final boolean etsiEnabled;
        /**
         * Kept as passed, with one entry per region whose default TX power the sensor changes.
         */
        private final List<RadioRegionLimitation> radioRegionLimitations;

        public RadioConfigLimitation(Integer minSpreadFactor, Integer maxSpreadingFactor, Integer defaultSpreadingFactor,
                                     boolean adrEnabled, boolean etsiEnabled, List<RadioRegionLimitation> radioRegionLimitations) {
            this.minSpreadFactor = minSpreadFactor;
            this.maxSpreadingFactor = maxSpreadingFactor;
            this.defaultSpreadingFactor = defaultSpreadingFactor;
            this.adrEnabled = adrEnabled;
            this.etsiEnabled = etsiEnabled;
            this.radioRegionLimitations = radioRegionLimitations;
        }

        /**
         * Limits by config name; null when the node type has none.
         */
        public static RadioConfigLimitation getRadioConfigLimitation(String configName) {
            return null;
        }

        /**
         * Limits by DIG sensor type; null when the sensor has none.
         */
        public static RadioConfigLimitation getDigRadioConfigLimitation(DigNode.TypeOfSensor typeOfSensor) {
            return null;
        }

        public final Integer getMinSpreadFactor() {
            return minSpreadFactor;
        }

        public final Integer getMaxSpreadingFactor() {
            return maxSpreadingFactor;
        }

        public final Integer getDefaultSpreadingFactor() {
            return defaultSpreadingFactor;
        }

        public final boolean isAdrEnabled() {
            return adrEnabled;
        }

        public final boolean isEtsiEnabled() {
            return etsiEnabled;
        }

        public final List<RadioRegionLimitation> getRadioRegionLimitations() {
            return radioRegionLimitations;
        }
    }

    /**
     * Pairs one region with the TX power a sensor uses there by default; the power is boxed and
     * may be null.
     */
    public static class RadioRegionLimitation {
        private final RadioRegionsConfigs.RadioRegion region;
        private final Integer defaultTxPower;

        public RadioRegionLimitation(RadioRegionsConfigs.RadioRegion region, Integer defaultTxPower) {
            this.region = region;
            this.defaultTxPower = defaultTxPower;
        }

        public final RadioRegionsConfigs.RadioRegion getRegion() {
            return region;
        }

        public final Integer getDefaultTxPower() {
            return defaultTxPower;
        }
    }
}
