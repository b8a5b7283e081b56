/*
 * Builds a fixed table of radio region settings, one RegionConfig for each RadioRegionGnss
 * constant, and provides lookups over it. The outer class's static initializer fills the shared,
 * package-visible EnumMap once, when the class is first initialized. The nested enum's static
 * helpers reach the map through RadioForGnss.gnssRegionsMap, and that reference forces the
 * initialization, so the map is filled before any lookup runs. Frequencies are stored as rows of
 * eight values, and each row index is a selectable frequency group. Regions with several rows also
 * carry group labels built by generateChannelGroupString. Callers resolve a region by display name
 * or list position, then ask for its rows, its labels or whether it offers a group choice.
 */
package com.brivano.ls.lib.config.radios;

import com.brivano.ls.lib.config.radios.RadioRegionsConfigs.AdrConfiguration;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs.EtsiConfiguration;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs.FreqBand;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs.FrequencyConfiguration;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs.RegionConfig;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs.SfConfiguration;

import java.util.EnumMap;

/**
 * Every member shown is static, and the region table lives in the package-private gnssRegionsMap
 * field. Code in this package can therefore read or change the table directly, as well as through
 * the enum helpers.
 */
public class RadioForGnss {


    /* package */
    static final EnumMap<RadioRegionGnss, RegionConfig> gnssRegionsMap = new EnumMap<>(RadioRegionGnss.class);

    static {


        // Europe has a single row of eight values, so hasSubOptions reports false for it and 0 is
        // the only index getFreqGroup accepts without an ArrayIndexOutOfBoundsException.
        RegionConfig europe = new RegionConfig(
                RadioRegionsConfigs.FreqBand.CE,
                new RadioRegionsConfigs.EtsiConfiguration(true, true
                        , 0),
                new AdrConfiguration(true, true, 0),
                new SfConfiguration(7, 11, 11),
                false, 14,
                new FrequencyConfiguration(new long[][]{
                        {868100000L, 868300000L, 868500000L, 869525000L, 869850000L, 865300000L, 866000000L, 866700000L} /* Default frequencies. */
                },0),
                RadioMAC.VERSIONS.EU868_V1

        );
        gnssRegionsMap.put(RadioRegionGnss.EUROPE, europe);

        // FCC has eight rows covering channels 0-63, one label per row, and a separate eight-value
        // array. The trailing 0 equals the index of the group whose label ends in "(default)". It
        // is one of two entries built with US915_V1.
        RegionConfig fcc = new RegionConfig(
                RadioRegionsConfigs.FreqBand.FCC,
                new RadioRegionsConfigs.EtsiConfiguration(false, false,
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
        gnssRegionsMap.put(RadioRegionGnss.FCC, fcc);

        // 923A has two rows, and its trailing 1 matches group 1, the one labelled "(default)". It
        // reuses the same separate eight-value array and US915_V1 MAC version as FCC.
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
        gnssRegionsMap.put(RadioRegionGnss.R923A, r923a);

        // The first slot of this row holds 0 instead of a value like the other seven. The row
        // still has eight entries, so positions 1-7 keep their place.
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
        gnssRegionsMap.put(RadioRegionGnss.R926C, r926c);

        // 922B follows FCC's 64-channel, eight-row layout but uses the three-argument form with no
        // separate array. Its trailing 3 pairs with group 3, the one labelled "(default)", so the
        // two must change together.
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
        gnssRegionsMap.put(RadioRegionGnss.R922B, r922b);

        // 866I is a single-row CE region, so it offers no group choice.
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
        gnssRegionsMap.put(RadioRegionGnss.R866I, r866I);

        // Only the first five slots of this row hold nonzero values; the last three are 0.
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
        gnssRegionsMap.put(RadioRegionGnss.R869M, r869M);

        // 923P is a single-row FCC-band region.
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
        gnssRegionsMap.put(RadioRegionGnss.R923P, r923P);

        // Slots 3 and 4 of this row hold 0, so the nonzero entries are not contiguous.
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
        gnssRegionsMap.put(RadioRegionGnss.R922S, r922S);

        // In row 0, the first five values ascend from 922100000, then the last three restart at
        // 919100000, and the sequence continues into row 1. Group 0 is the one labelled
        // "(default)", matching the trailing 0.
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
        gnssRegionsMap.put(RadioRegionGnss.R923M, r923M);

        // Seven values are filled and the last slot is 0; this region uses the narrowest
        // SfConfiguration arguments in the table.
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
        gnssRegionsMap.put(RadioRegionGnss.R922K, r922K);

        // 923T has two contiguous rows in 200000 steps, with group 0 labelled "(default)" and
        // passed as the trailing argument.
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
        gnssRegionsMap.put(RadioRegionGnss.R923T, r923T);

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
        // After this put, each of the thirteen enum constants has an entry. A constant added
        // without a matching put here would make getFreqGroup, getFreqGroupNames and
        // getFrequencies throw NullPointerException, while hasSubOptions would return false.
        gnssRegionsMap.put(RadioRegionGnss.R916I_LEGACY, r916ILegacy);

    }

    /**
     * Builds the label for one group, repeating the group index in the text. For example, (3, 24,
     * 31, true) gives "3 - Freq. Group 3 (Channels 24-31) (default)". The range arguments are only
     * printed and are not checked against the row lengths.
     */
    private static String generateChannelGroupString(int groupIndex, int freqRangeInit, int freqRangeEnd, boolean defaultOption) {
        String string = groupIndex + " - Freq. Group " + groupIndex + " (Channels " + freqRangeInit + "-" + freqRangeEnd + ")";
        if(defaultOption){
            string = string + " (default)";
        }
        return string;
    }



    /**
     * Lists the selectable regions. Declaration order matters, because getRegionByPosition indexes
     * values() and the ordinal also sets EnumMap iteration order.
     */
    public enum RadioRegionGnss {

        /**
         * Each constant carries a display name that differs from its constant name. valueOf
         * expects "R923A", while getRegionByName expects "923A".
         */
        EUROPE("Europe"),
        FCC("FCC"),
        R923A("923A"),
        R922B("922B"),
        R926C("926C"),
        R916I_LEGACY("916 Legacy"),
        R866I("866I"),
        R869M("869M"),
        R923M("923M"),
        R923P("923P"),
        R923T("923T"),
        R922S("922S"),
        R922K("922K"),
        /**
         * EUROPE is position 0 and R922K is position 12, so inserting or reordering constants
         * shifts every later position.
         */
        ;


        /**
         * This display name is the only text getRegionByName matches, and toString also returns
         * it.
         */
        private final String regionName;
        RadioRegionGnss(String regionName) {
            this.regionName = regionName;
        }

        public final String getRegionName() {
            return regionName;
        }

        /**
         * Overriding toString makes lists and string concatenation show "916 Legacy" rather than
         * R916I_LEGACY; name() still returns the constant name.
         */
        @Override
        public final String toString() {
            return regionName;
        }

        /**
         * Returns one stored row as is, without copying, so writing into the returned array
         * changes the shared table for every later caller. The group index must lie between 0 and
         * the row count minus one: for example 0-7 for FCC and only 0 for EUROPE.
         */
        public static long[] getFreqGroup(RadioRegionGnss radioRegion, int selectedFreGroup){
            return RadioForGnss.gnssRegionsMap.get(radioRegion).freqConfiguration.freqs[selectedFreGroup];
        }

        /**
         * Only FCC, 923A, 922B, 923M and 923T are given label arrays here; for the other regions,
         * the result is whatever FrequencyConfiguration's constructors leave in freqGroups.
         */
        public static String[] getFreqGroupNames(RadioRegionGnss radioRegion){
            return RadioForGnss.gnssRegionsMap.get(radioRegion).freqConfiguration.freqGroups;
        }


        /**
         * Returns the whole row array of the region without copying. Its length is the group
         * count, for example 8 for FCC and 2 for 923A.
         */
        public static long[][] getFrequencies(RadioRegionGnss radioRegion) {
            return RadioForGnss.gnssRegionsMap.get(radioRegion).freqConfiguration.freqs;
        }

        /**
         * Unlike the other helpers, this one checks for a missing entry and a missing frequency
         * configuration and answers false instead of throwing.
         */
        public static boolean hasSubOptions(RadioRegionGnss radioRegion) {
            RegionConfig regionConfig = RadioForGnss.gnssRegionsMap.get(radioRegion);
            // A region offers a group choice only with more than one row: true for FCC, 923A,
            // 922B, 923M and 923T, false for the eight single-row regions.
            return regionConfig != null
                    && regionConfig.freqConfiguration != null
                    && regionConfig.freqConfiguration.freqs.length > 1;
        }

        /**
         * Matches the display name, not the constant name, ignoring case. For example "fcc" gives
         * FCC and "916 legacy" gives R916I_LEGACY, but "R916I_LEGACY" matches nothing.
         */
        public static RadioRegionGnss getRegionByName(String name) {
            for (RadioRegionGnss region : values()) {
                if (region.regionName.equalsIgnoreCase(name)) {
                    return region;
                }
            }
            // A null name never equals any display name, so it also ends here, with a message
            // ending in "null".
            throw new IllegalArgumentException("Invalid region name: " + name);
        }



        /**
         * Maps a list position back to a constant by ordinal, so a position saved earlier stays
         * valid only while the declaration order is unchanged.
         */
        public static RadioRegionGnss getRegionByPosition(int position) {
            // values() builds a new array on each call. The range check turns an out-of-range
            // position, such as -1 or 13, into an IllegalArgumentException instead of an
            // ArrayIndexOutOfBoundsException.
            if (position < 0 || position >= RadioRegionGnss.values().length) {
                throw new IllegalArgumentException("Invalid position: " + position);
            }
            return RadioRegionGnss.values()[position];
        }

    }

}
