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


        // Every RadioRegion constant needs a put below. The enum getters use the map entry
        // without a null check, so a region left out throws NullPointerException on lookup.
        RegionConfig europe = new RegionConfig(
                FreqBand.CE,
                new EtsiConfiguration(true, true
                        , 0),
                new AdrConfiguration(true, true, 0),
                new SfConfiguration(7, 11, 11),
                false, 14,
                new FrequencyConfiguration(new long[][]{
                        {868100000L, 868300000L, 868500000L, 869525000L, 869850000L, 865300000L, 866000000L, 866700000L} /* Default frequencies. */
                },0),
                RadioMAC.VERSIONS.EU868_V1

        );
        regionsMap.put(RadioRegion.EUROPE, europe);

        // Where groups are labelled, the final FrequencyConfiguration argument equals the index of
        // the group marked default: 0 here, 1 for r923A and 3 for r922B. Change the flag and the
        // index together when moving the default.
        RegionConfig fcc = new RegionConfig(
                FreqBand.FCC,
                new EtsiConfiguration(false, false,
                        0),
                new AdrConfiguration(true, true, 0),
                new SfConfiguration(7, 11, 9),
                false, 20,
                new FrequencyConfiguration(new long[][]{{902300000, 902500000, 902700000, 902900000
                        , 903100000, 903300000, 903500000, 903700000}/* Channels 0-7 */
                        , {903900000, 904100000, 904300000, 904500000, 904700000, 904900000
                        , 905100000, 905300000} /* Channels 8-15 */
                        , {905500000, 905700000, 905900000, 906100000, 906300000, 906500000
                        , 906700000, 906900000} /* Channels 16-23 */
                        , {907100000, 907300000, 907500000, 907700000, 907900000, 908100000
                        , 908300000, 908500000} /* Channels 24-31 */
                        , {908700000, 908900000, 909100000, 909300000, 909500000, 909700000
                        , 909900000, 910100000} /* Channels 32-39 */
                        , {910300000, 910500000, 910700000, 910900000, 911100000, 911300000
                        , 911500000, 911700000} /* Channels 40-47 */
                        , {911900000, 912100000, 912300000, 912500000, 912700000, 912900000
                        , 913100000, 913300000} /* Channels 48-55 */
                        , {913500000, 913700000, 913900000, 914100000, 914300000, 914500000
                        , 914700000, 914900000} /* Channels 56-63 */
                },
                        new String[]{
                                generateChannelGroupString( 0, 0, 7, true /* defaultOption */),
                                generateChannelGroupString( 1, 8, 15, false /* defaultOption */),
                                generateChannelGroupString( 2, 16, 23, false /* defaultOption */),
                                generateChannelGroupString( 3, 24, 31, false /* defaultOption */),
                                generateChannelGroupString( 4, 32, 39, false /* defaultOption */),
                                generateChannelGroupString( 5, 40, 47, false /* defaultOption */),
                                generateChannelGroupString( 6, 48, 55, false /* defaultOption */),
                                generateChannelGroupString( 7,56, 63, false /* defaultOption */),
                        },
                        new long[]{923300000L, 923900000L, 924500000L, 925100000L, 925700000L, 926300000L, 926900000L, 927500000L},
                        0),
                RadioMAC.VERSIONS.US915_V1
        );
        regionsMap.put(RadioRegion.FCC, fcc);

        // Unsuffixed literals are int and widen to long. They compile only up to 2147483647, so a
        // larger value needs the L suffix used in europe.
        RegionConfig r923a = new RegionConfig(
                FreqBand.FCC,
                new EtsiConfiguration(false, false, 0),
                new AdrConfiguration(true, true, 0),
                new SfConfiguration(7, 11, 11),
                false, 20,
                new FrequencyConfiguration(new long[][]{
                        {917200000, 917400000, 917600000, 917800000, 918000000, 918200000, 918400000, 918600000}
                        ,{920000000, 920200000, 920400000, 920600000, 920800000, 921000000, 921200000, 921400000}

                },
                        new String[]{
                                generateChannelGroupString(0, 0, 7, false),
                                generateChannelGroupString(1, 8, 15, true)
                        }, new long[]{923300000L, 923900000L, 924500000L, 925100000L, 925700000L, 926300000L, 926900000L, 927500000L},

                        1),
                RadioMAC.VERSIONS.US915_V1
        );
        regionsMap.put(RadioRegion.R923A, r923a);

        // Every frequency row holds eight entries. The 0 slots here and in r869M, r922S and r922K
        // keep that length instead of shortening the row.
        RegionConfig r926c = new RegionConfig(
                FreqBand.FCC,
                new EtsiConfiguration(false, false, 0),
                new AdrConfiguration(true, true, 0),
                new SfConfiguration(7, 12, 9),
                false, 20,
                new FrequencyConfiguration(new long[][]{
                        {0L, 925400000, 925600000, 925800000, 926000000, 926200000, 926400000, 926600000}
                },
                        0),
                RadioMAC.VERSIONS.EU868_V1
        );
        regionsMap.put(RadioRegion.R926C, r926c);

        RegionConfig r922b = new RegionConfig(
                FreqBand.FCC,
                new EtsiConfiguration(false, false, 0),
                new AdrConfiguration(true, true, 0),
                new SfConfiguration(7, 9, 9),
                false, 20,
                new FrequencyConfiguration(new long[][]{
                        {915100000, 915300000, 915500000, 915700000, 915900000, 916100000, 916300000, 916500000} /* Channels 0-7 */
                        , {916700000, 916900000, 917100000, 917300000, 917500000, 917700000, 917900000, 918100000} /* Channels 8-15 */
                        , {918300000, 918500000, 918700000, 918900000, 919100000, 919300000, 919500000, 919700000} /* Channels 16-23 */
                        , {919900000, 920100000, 920300000, 920500000, 920700000, 920900000, 921100000, 921300000} /* Channels 24-31 */
                        , {921500000, 921700000, 921900000, 922100000, 922300000, 922500000, 922700000, 922900000} /* Channels 32-39 */
                        , {923100000, 923300000, 923500000, 923700000, 923900000, 924100000, 924300000, 924500000} /* Channels 40-47 */
                        , {924700000, 924900000, 925100000, 925300000, 925500000, 925700000, 925900000, 926100000} /* Channels 48-55 */
                        , {926300000, 926500000, 926700000, 926900000, 927100000, 927300000, 927500000, 927700000} /* Channels 56-63 */
                },
                        new String[]{
                                generateChannelGroupString(0, 0, 7, false),
                                generateChannelGroupString(1, 8, 15, false),
                                generateChannelGroupString(2, 16, 23, false),
                                generateChannelGroupString(3, 24, 31, true),
                                generateChannelGroupString(4, 32, 39, false),
                                generateChannelGroupString(5, 40, 47, false),
                                generateChannelGroupString(6, 48, 55, false),
                                generateChannelGroupString(7, 56, 63, false)
                        },
                        3),
                RadioMAC.VERSIONS.EU868_V1
        );
        regionsMap.put(RadioRegion.R922B, r922b);

        RegionConfig r866I = new RegionConfig(
                FreqBand.CE,
                new EtsiConfiguration(false, false, 0),
                new AdrConfiguration(true, true, 0),

                new SfConfiguration(7, 12, 11),
                false, 20,
                new FrequencyConfiguration(new long[][]{
                        {865300000, 865500000, 865700000, 865900000, 866100000, 866300000, 866500000, 866700000} /* Default - Channels 0-7 */
                },
                        0),
                RadioMAC.VERSIONS.EU868_V1

        );
        regionsMap.put(RadioRegion.R866I, r866I);

        RegionConfig r869M = new RegionConfig(
                FreqBand.CE,
                new EtsiConfiguration(false, false, 0),
                new AdrConfiguration(true, true, 0),

                new SfConfiguration(7, 9, 9),
                false, 14,
                new FrequencyConfiguration(new long[][]{
                        {869100000, 869300000, 869500000, 869700000, 869900000, 0, 0, 0} /* Default - Channels 0-7 */
                },
                        0),
                RadioMAC.VERSIONS.EU868_V1

        );
        regionsMap.put(RadioRegion.R869M, r869M);

        RegionConfig r923P = new RegionConfig(
                FreqBand.FCC,
                new EtsiConfiguration(false, false, 0),
                new AdrConfiguration(true, true, 0),

                new SfConfiguration(7, 11, 11),
                false, 20,
                new FrequencyConfiguration(new long[][]{
                        {921400000, 921600000, 921800000, 922000000, 922200000, 922400000, 922600000, 922800000} /* Default - Channels 0-7 */
                },
                        0),
                RadioMAC.VERSIONS.EU868_V1

        );
        regionsMap.put(RadioRegion.R923P, r923P);

        RegionConfig r922S = new RegionConfig(
                FreqBand.FCC,
                new EtsiConfiguration(false, false, 0),
                new AdrConfiguration(true, true, 0),

                new SfConfiguration(7, 11, 11),
                false, 20,
                new FrequencyConfiguration(new long[][]{
                        {920900000, 921200000, 921500000, 0, 0, 922800000, 923100000, 923400000} /* Default - Channels 0-7 */
                },
                        0),
                RadioMAC.VERSIONS.EU868_V1

        );
        regionsMap.put(RadioRegion.R922S, r922S);

        RegionConfig r923M = new RegionConfig(
                FreqBand.FCC,
                new EtsiConfiguration(false, false, 0),
                new AdrConfiguration(true, true, 0),

                new SfConfiguration(7, 12, 12),
                false, 20,
                new FrequencyConfiguration(new long[][]{
                        {922100000, 922300000, 922500000, 922700000, 922900000, 919100000, 919300000, 919500000} /* Default - Channels 0-7 */
                        ,{919700000, 919900000, 920100000, 920300000, 920500000, 920700000, 920900000, 921100000} /* Channels 8-15 */
                },
                        new String[]{
                        generateChannelGroupString(0, 0, 7, true),
                        generateChannelGroupString(1, 8, 15, false)
                },
                        0),
                RadioMAC.VERSIONS.EU868_V1

        );
        regionsMap.put(RadioRegion.R923M, r923M);

        RegionConfig r922K = new RegionConfig(
                FreqBand.FCC,
                new EtsiConfiguration(false, false, 0),
                new AdrConfiguration(true, true, 0),

                new SfConfiguration(7, 9, 7),
                false, 14,
                new FrequencyConfiguration(new long[][]{
                        {922100000, 922300000, 922500000, 922700000, 922900000, 923100000, 923300000, 0} /* Default - Channels 0-7 */
                },
                        0),
                RadioMAC.VERSIONS.EU868_V1

        );
        regionsMap.put(RadioRegion.R922K, r922K);

        RegionConfig r923T = new RegionConfig(
                FreqBand.FCC,
                new EtsiConfiguration(false, false, 0),
                new AdrConfiguration(true, true, 0),

                new SfConfiguration(7, 12, 9),
                false, 20,
                new FrequencyConfiguration(new long[][]{
                        {921900000, 922100000, 922300000, 922500000, 922700000, 922900000, 923100000, 923300000} /* Default - Channels 0-7 */
                        ,{923500000, 923700000, 923900000, 924100000, 924300000, 924500000, 924700000, 924900000} /* Channels 8-15 */
                },
                        new String[]{
                        generateChannelGroupString(0, 0, 7, true),
                        generateChannelGroupString(1, 8, 15, false)
                },
                        0),
                RadioMAC.VERSIONS.EU868_V1

        );
        regionsMap.put(RadioRegion.R923T, r923T);

        RegionConfig r916ILegacy = new RegionConfig(
                FreqBand.FCC,
                new EtsiConfiguration(false, false, 0),
                new AdrConfiguration(true, true, 0),

                new SfConfiguration(7, 10, 10),
                false, 14,
                new FrequencyConfiguration(new long[][]{
                        {915300000, 915500000, 915700000, 915900000, 916100000, 916300000, 916500000, 916700000} /* Default - Channels 0-7 */
                },
                        0),
                RadioMAC.VERSIONS.EU868_V1

        );
        regionsMap.put(RadioRegion.R916I_LEGACY, r916ILegacy);

    }

    /**
     * Builds a group label with the index both as prefix and in the text, as RadioForGnss does.
     */
    private static String generateChannelGroupString(int groupIndex, int freqRangeInit, int freqRangeEnd, boolean defaultOption) {
        String string = groupIndex + " - Freq. Group " + groupIndex + " (Channels " + freqRangeInit + "-" + freqRangeEnd + ")";
        if(defaultOption){
            string = string + " (default)";
        }
        return string;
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
        return regionsMap.get(radioRegion).freqBand == FreqBand.CE ? 2.5 : 1.5;
    }

    /**
     * Replaces the region's spreading factor range, ADR and ETSI options and default TX power.
     */
    public static void setConfigRadioLimits(RadioRegion radioRegion, int minSf, int maxSf, int defaultSf,
                                            boolean adrConfigurable, boolean etsiConfigurable, int defaultTxPower) {
        RegionConfig regionConfig = regionsMap.get(radioRegion);
        regionConfig.sfConfiguration.minSf = minSf;
        regionConfig.sfConfiguration.maxSf = maxSf;
        regionConfig.sfConfiguration.defaultSf = defaultSf;
        regionConfig.adrConfiguration.configurable = adrConfigurable;
        regionConfig.etsiConfiguration.configurable = etsiConfigurable;
        regionConfig.defaultTxPower = defaultTxPower;
    }

    public enum FreqBand {
        CE,
        FCC
    }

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
        public final long[][] freqs;
        public final String[] freqGroups;
        public final long[] downFreqs;
        public final int defaultGroup;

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
