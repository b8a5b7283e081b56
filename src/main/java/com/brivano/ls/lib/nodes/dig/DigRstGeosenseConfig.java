/*
 * Holds the string settings of a DIG node in fields set once in the constructor. The channel count
 * is not stored; it is read from the address list on each call.
 */
package com.brivano.ls.lib.nodes.dig;

import java.util.List;

/**
 * RST or Geosense string settings of a DIG node: the string protocol, the channel addresses and
 * whether the RST delay is on.
 */
public class DigRstGeosenseConfig {

    public enum StringProtocol {
        GEOSENSE(0),
        RST(1);

        private final int code;

        StringProtocol(int code) {
            this.code = code;
        }

        public final int getCode() {
            return code;
        }
    }

    private final StringProtocol protocol;
    /**
     * The list is kept as passed, not copied, so later changes the caller makes to it show up
     * here, including in getNumberOfChannels.
     */
    private final List<Integer> addressesList;
    private final boolean rstDelayEnabled;

    public DigRstGeosenseConfig(StringProtocol protocol, List<Integer> addressesList, boolean rstDelayEnabled) {
        this.protocol = protocol;
        this.addressesList = addressesList;
        this.rstDelayEnabled = rstDelayEnabled;
    }

    public final StringProtocol getProtocol() {
        return protocol;
    }

    public final List<Integer> getAddressesList() {
        return addressesList;
    }

    /**
     * Gives one channel per list entry, duplicates included, so addresses [3, 3, 7] give 3
     * channels. A null list makes this throw NullPointerException.
     */
    public final int getNumberOfChannels() {
        return addressesList.size();
    }

    public final boolean isRSTDelayEnabled() {
        return rstDelayEnabled;
    }

    @Override
    public String toString() {
        return "DigRstGeosenseConfig{protocol=" + protocol + ", addressesList=" + addressesList
                + ", rstDelayEnabled=" + rstDelayEnabled + '}';
    }
}
