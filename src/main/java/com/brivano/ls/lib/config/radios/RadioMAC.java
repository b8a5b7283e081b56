package com.brivano.ls.lib.config.radios;

import com.brivano.ls.lib.exceptions.LsException;

import java.util.EnumMap;
import java.util.Map;

public class RadioMAC {

    
    public enum VERSIONS {
        EU868_V1,
        US915_V1,
        EU868_WAN_V1_0,
        US915_WAN_V1_0,
        AS923_WAN_V1_0,
        AS925_WAN_V1_0,
        AU915_WAN_V1_0,

    }


    /**
     * Byte codes do not follow declaration order: EU868_WAN_V1_0 is 1 but declared third, so
     * ordinal() cannot stand in for them. Codes must stay unique, or the reverse lookup returns
     * the entry declared first.
     */
    private final static EnumMap<RadioMAC.VERSIONS, Byte> macValues = new EnumMap<RadioMAC.VERSIONS, Byte>(RadioMAC.VERSIONS.class) {{
        put(RadioMAC.VERSIONS.EU868_V1, (byte)0); //00
        put(RadioMAC.VERSIONS.EU868_WAN_V1_0, (byte)1); //01
        put(RadioMAC.VERSIONS.US915_V1, (byte)2); //02
        put(RadioMAC.VERSIONS.US915_WAN_V1_0, (byte)3); //03
        put(RadioMAC.VERSIONS.AS923_WAN_V1_0, (byte)4); //04
        put(RadioMAC.VERSIONS.AS925_WAN_V1_0, (byte)5); //05
        put(RadioMAC.VERSIONS.AU915_WAN_V1_0, (byte)6); //06
    }};


    /**
     * Returns the a MAC version given a byte value
     * @param macValue A mac value in byte format
     * @return The mac version
     * @throws LsException If no MAC version found for the value.
     */
    public static RadioMAC.VERSIONS getByteToMacVersion(byte macValue) throws LsException {

        for (Map.Entry<VERSIONS, Byte> node : macValues.entrySet()) {
            if (node.getValue().equals(macValue)) {
                return node.getKey();
            }
        }

        throw new LsException("Unknown mac version byte " + macValue, 0);

    }


    /**
     * Gets a byte value from a MAC Version
     * @param macVersion A MAC version
     * @return The byte value for a given MAC version
     */
    public static byte getMacToByteValue(RadioMAC.VERSIONS macVersion) {
        // Unboxing throws NullPointerException for a version missing from macValues.
        return macValues.get(macVersion);
    }

    public static boolean isLoraWan(RadioMAC.VERSIONS macVersion) {
        switch (macVersion) {
            case EU868_WAN_V1_0:
            case US915_WAN_V1_0:
            case AS923_WAN_V1_0:
            case AS925_WAN_V1_0:
            case AU915_WAN_V1_0:

                return true;

            case EU868_V1:
            case US915_V1:
                return false;

        }
        // Reached only by a version added to VERSIONS without a case here. A null version throws
        // NullPointerException at the switch instead.
        throw new IllegalArgumentException("");
    }
}
