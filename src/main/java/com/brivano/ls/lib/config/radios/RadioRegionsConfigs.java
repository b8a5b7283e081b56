/*
 * Gives per-region LoRa limits and defaults through static getters that all read one shared table,
 * regionsMap, keyed by RadioRegion. The table is filled once when the class loads, using the
 * RegionConfig objects of the GNSS regions with the same names, so both maps hold the same
 * objects. setConfigRadioLimits writes into those objects in place. Every later read, including
 * RadioConfigBuilder's defaults, sees the narrowed values until a caller writes the region's
 * originals back. Passing a null region to a getter fails with a NullPointerException once the
 * missing RegionConfig is dereferenced.
 */
package com.brivano.ls.lib.config.radios;

import java.util.EnumMap;

/**
 * The LoRa settings each radio region allows: frequency band, ETSI and ADR options, spreading
 * factor range, TX power, frequency groups and MAC version. Read through the static helpers, by
 * region. setConfigRadioLimits narrows a region's limits for one sensor; callers put the region's
 * own values back afterwards.
 */
public class RadioRegionsConfigs {

    /* package */
    static final EnumMap<RadioRegion, RegionConfig> regionsMap = new EnumMap<>(RadioRegion.class);

    static {
        // The regions' radio settings are the ones of the GNSS base regions (RadioForGnss), by
        // region name.
        for (RadioRegion region : RadioRegion.values()) {
            // valueOf matches the constant name, not the display name from toString. Every
            // RadioRegion constant therefore needs a RadioRegionGnss constant of the same name, or
            // valueOf throws and the class fails to initialise. The object is stored by reference,
            // not copied.
            regionsMap.put(region, RadioForGnss.gnssRegionsMap.get(RadioForGnss.RadioRegionGnss.valueOf(region.name())));
        }
    }

    public static boolean getDefaultAdr(RadioRegion radioRegion) {
        return regionsMap.get(radioRegion).adrConfiguration.defaultValue;
    }

    public static boolean isAdrConfigurable(RadioRegion radioRegion) {
        return regionsMap.get(radioRegion).adrConfiguration.configurable;
    }

    public static boolean getDefaultEtsi(RadioRegion radioRegion) {
        return regionsMap.get(radioRegion).etsiConfiguration.defaultValue;
    }

    public static boolean isEtsiConfigurable(RadioRegion radioRegion) {
        return regionsMap.get(radioRegion).etsiConfiguration.configurable;
    }

    public static int getMinSf(RadioRegion radioRegion) {
        return regionsMap.get(radioRegion).sfConfiguration.minSf;
    }

    public static int getMaxSf(RadioRegion radioRegion) {
        return regionsMap.get(radioRegion).sfConfiguration.maxSf;
    }

    public static int getDefaultSf(RadioRegion radioRegion) {
        return regionsMap.get(radioRegion).sfConfiguration.defaultSf;
    }

    public static int getDefaultTxPower(RadioRegion radioRegion) {
        return regionsMap.get(radioRegion).defaultTxPower;
    }

    public static boolean getHas500kHzChannel(RadioRegion radioRegion) {
        return regionsMap.get(radioRegion).has500kHzChannel;
    }

    public static RadioMAC.VERSIONS getMacVersion(RadioRegion radioRegion) {
        return regionsMap.get(radioRegion).macVersion;
    }

    public static FreqBand getFreqBand(RadioRegion radioRegion) {
        return regionsMap.get(radioRegion).freqBand;
    }

    /**
     * Null when the region has no named frequency groups.
     */
    public static String[] getFreqGroupNames(RadioRegion radioRegion) {
        return regionsMap.get(radioRegion).freqConfiguration.freqGroups;
    }

    public static int getDefaultChannelGroupNumber(RadioRegion radioRegion) {
        return regionsMap.get(radioRegion).freqConfiguration.defaultGroup;
    }

    /**
     * The row is returned without copying.
     */
    public static long[] getUpFrequencies(RadioRegion radioRegion, int channelGroup) {
        // channelGroup must lie between 0 and the number of rows minus one, or the array access
        // throws ArrayIndexOutOfBoundsException.
        return regionsMap.get(radioRegion).freqConfiguration.freqs[channelGroup];
    }

    /**
     * Null when the region sets no separate downlink frequencies.
     */
    public static long[] getDownFrequencies(RadioRegion radioRegion) {
        return regionsMap.get(radioRegion).freqConfiguration.downFreqs;
    }

    /**
     * Air time budgeted per message in the region: the CE band's duty cycle gives a longer
     * budget than the FCC band.
     */
    public static double getMinSecondsPerMessage(RadioRegion radioRegion) {
        // Example: a region in the CE band budgets 2.5 seconds per message, and any other band,
        // which with this enum means FCC, budgets 1.5.
        return regionsMap.get(radioRegion).freqBand == FreqBand.CE ? 2.5 : 1.5;
    }

    /**
     * Replaces the region's spreading factor range, ADR and ETSI options and default TX power.
     */
    public static void setConfigRadioLimits(RadioRegion radioRegion, int minSf, int maxSf, int defaultSf,
                                            boolean adrConfigurable, boolean etsiConfigurable, int defaultTxPower) {
        // Changes the shared RegionConfig in place and checks nothing, so keeping minSf ≤
        // defaultSf ≤ maxSf is up to the caller. The ADR and ETSI default values and the frequency
        // tables stay untouched. Because the GNSS regions map holds the same object, the change
        // shows there too.
        RegionConfig regionConfig = regionsMap.get(radioRegion);
        regionConfig.sfConfiguration.minSf = minSf;
        regionConfig.sfConfiguration.maxSf = maxSf;
        regionConfig.sfConfiguration.defaultSf = defaultSf;
        regionConfig.adrConfiguration.configurable = adrConfigurable;
        regionConfig.etsiConfiguration.configurable = etsiConfigurable;
        // RegionConfig keeps defaultTxPower non-final, which this write needs.
        regionConfig.defaultTxPower = defaultTxPower;
    }

    public enum FreqBand {
        CE,
        FCC
    }

    /**
     * defaultValue is what RadioConfigBuilder starts from, configurable is what
     * setConfigRadioLimits overwrites, and mode is not read anywhere in this class;
     * AdrConfiguration has the same layout.
     */
    public static class EtsiConfiguration {
        public boolean configurable;
        public boolean defaultValue;
        public int mode;

        public EtsiConfiguration(boolean configurable, boolean defaultValue, int mode) {
            this.configurable = configurable;
            this.defaultValue = defaultValue;
            this.mode = mode;
        }
    }

    public static class AdrConfiguration {
        public boolean configurable;
        public boolean defaultValue;
        public int mode;

        public AdrConfiguration(boolean configurable, boolean defaultValue, int mode) {
            this.configurable = configurable;
            this.defaultValue = defaultValue;
            this.mode = mode;
        }
    }

    /**
     * Mutable fields, so setConfigRadioLimits can narrow the range in place.
     */
    public static class SfConfiguration {
        public int minSf;
        public int maxSf;
        public int defaultSf;

        public SfConfiguration(int minSf, int maxSf, int defaultSf) {
            this.minSf = minSf;
            this.maxSf = maxSf;
            this.defaultSf = defaultSf;
        }
    }

    /**
     * Uplink frequency rows (one per channel group), their labels, the downlink frequencies and
     * the index of the default group.
     */
    public static class FrequencyConfiguration {
        /**
         * defaultGroup must index a row of freqs, because RadioConfigBuilder reads that row
         * directly.
         */
        public final long[][] freqs;
        public final String[] freqGroups;
        public final long[] downFreqs;
        public final int defaultGroup;

        /**
         * The shorter constructors leave freqGroups and downFreqs null, which is why
         * getFreqGroupNames and getDownFrequencies can return null.
         */
        public FrequencyConfiguration(long[][] freqs, int defaultGroup) {
            this(freqs, null, null, defaultGroup);
        }

        public FrequencyConfiguration(long[][] freqs, String[] freqGroups, int defaultGroup) {
            this(freqs, freqGroups, null, defaultGroup);
        }

        public FrequencyConfiguration(long[][] freqs, String[] freqGroups, long[] downFreqs, int defaultGroup) {
            this.freqs = freqs;
            this.freqGroups = freqGroups;
            this.downFreqs = downFreqs;
            this.defaultGroup = defaultGroup;
        }
    }

    public static class RegionConfig {
        public final FreqBand freqBand;
        public final EtsiConfiguration etsiConfiguration;
        public final AdrConfiguration adrConfiguration;
        public final SfConfiguration sfConfiguration;
        public final boolean has500kHzChannel;
        public int defaultTxPower;
        public final FrequencyConfiguration freqConfiguration;
        public final RadioMAC.VERSIONS macVersion;

        public RegionConfig(FreqBand freqBand, EtsiConfiguration etsiConfiguration, AdrConfiguration adrConfiguration,
                            SfConfiguration sfConfiguration, boolean has500kHzChannel, int defaultTxPower,
                            FrequencyConfiguration freqConfiguration, RadioMAC.VERSIONS macVersion) {
            this.freqBand = freqBand;
            this.etsiConfiguration = etsiConfiguration;
            this.adrConfiguration = adrConfiguration;
            this.sfConfiguration = sfConfiguration;
            this.has500kHzChannel = has500kHzChannel;
            this.defaultTxPower = defaultTxPower;
            this.freqConfiguration = freqConfiguration;
            this.macVersion = macVersion;
        }
    }

    /**
     * The LoRa regions a node can be set to. Declaration order is the order shown to the user.
     */
    public enum RadioRegion {

        /**
         * toString returns the display name, such as "Europe", while name() stays EUROPE. Lookups
         * by name, like the static block's valueOf, go by name(), so
         * RadioRegion.valueOf(region.toString()) fails whenever the two differ, for example
         * R916I_LEGACY shown as "916 Legacy".
         */
        EUROPE("Europe", "EU 863-870 MHz"),
        FCC("FCC", "US 902-928 MHz"),
        R923A("923A", "AS 915-928 MHz"),
        R922B("922B", "AU 915-928 MHz"),
        R926C("926C", "925-927 MHz"),
        R916I_LEGACY("916 Legacy", "916 MHz (legacy)"),
        R866I("866I", "IN 865-867 MHz"),
        R869M("869M", "869 MHz"),
        R923M("923M", "923 MHz"),
        R923P("923P", "923 MHz"),
        R923T("923T", "923 MHz"),
        R922S("922S", "922 MHz"),
        R922K("922K", "KR 920-923 MHz"),
        ;

        private final String regionName;
        private final String regionExplanation;

        RadioRegion(String regionName, String regionExplanation) {
            this.regionName = regionName;
            this.regionExplanation = regionExplanation;
        }

        public final String getRegionName() {
            return regionName;
        }

        public final String getRegionExplanation() {
            return regionExplanation;
        }

        @Override
        public final String toString() {
            return regionName;
        }
    }
}
