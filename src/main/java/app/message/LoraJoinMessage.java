/*
 * Builds the LoRa join configuration payload. The device EUI is the base EUI plus the embedded id.
 * The application EUI comes either from an MD5 of the cloud id or from the base plus a LoRa id.
 * Both hex strings are split into eight byte-sized shorts and stored with fixed join-retry values.
 * The radio config then chooses OTAA with 32-bit frame counters (cloud) or ABP with 16-bit
 * counters.
 */
package app.message;

import com.brivano.ls.lib.config.radios.RadioConfig;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import protocol.LoraJoinData;
import util.UnitFormatter;

public final class LoraJoinMessage extends ProtoMessage {

    /**
     * Class constructor. The application EUI is derived from the cloud id and
     * the device EUI from the embedded id.
     */
    public LoraJoinMessage(RadioConfig radioCfg, long embededId, String cloudId) {
        super(new LoraJoinData());
        short[] devEui = hexStringToShort(getEui(embededId, "70B3D52C70100000"));
        short[] appEui = hexStringToShort(getEuiCloudV2(cloudId));

        setLoraJoinMessage(radioCfg, appEui, devEui);
    }

    public LoraJoinMessage(RadioConfig radioCfg, long embededId, int loraId) {
        super(new LoraJoinData());
        short[] devEui = hexStringToShort(getEui(embededId, "70B3D52C70100000"));
        short[] appEui = hexStringToShort(getEui(loraId, "70B3D52C70100000"));

        setLoraJoinMessage(radioCfg, appEui, devEui);
    }

    /**
     * Example: embededId 5 gives 0x70B3D52C70100000 + 5, returned as the lowercase string
     * "70b3d52c70100005". The sum is computed as a signed long.
     */
    public static String getEui(final long embededId, final String appEui) {
        // Adds the id to the hex base EUI and returns the sum in hex
        final long eui = Long.parseLong(appEui, 16) + embededId;
        return Long.toHexString(eui);
    }

    // Adds the MD5 of the user identifier (cloudId), modulo 0xFFFFF,
    // to the base EUI
    public static String getEuiCloudV2(final String cloudId) {
        // The MD5 value modulo 0xFFFFF lies in 0..0xFFFFE, so the sum keeps sixteen hex digits and
        // hexStringToShort still yields eight bytes.
        return new BigInteger("70B3D52C70100000" , 16)
                .add(getMD5(cloudId).mod( new BigInteger("FFFFF", 16)))
                .toString(16).toUpperCase();
    }

    private static BigInteger getMD5(String str) {
        try {
            // The digest input uses the platform default charset. Signum 1 reads the 16-byte hash
            // as a non-negative number. If MD5 is unavailable, the error becomes an unchecked
            // RuntimeException.
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(str.getBytes());
            return new BigInteger(1, bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Parses the string two characters at a time, so "70b3..." gives {0x70, 0xB3, ...}. The input
     * must have even length and at most sixteen characters to fit the eight-entry buffer. Shorter
     * input leaves the trailing entries zero.
     */
    public static short[] hexStringToShort(String hex) {
        short[] buffer = new short[8];
        int i = 0;
        char[] hexArray = hex.toCharArray();
        for (int n=0; n < hexArray.length; n=n+2) {
            buffer[i++] = Short.parseShort(new StringBuilder(String.valueOf(hexArray[n]))
                    .append(hexArray[n+1]).toString(), 16);
        }
        return buffer;
    }

    private void setActivationABP() {
        ((LoraJoinData) body).set_activationMode((byte)0);
    }

    private void setActivationOTAA() {
        ((LoraJoinData) body).set_activationMode((byte)1);
    }

    private void setFramCntMode16() {
        ((LoraJoinData) body).set_frameCntMode((byte)0);
    }

    private void setFramCntMode32() {
        ((LoraJoinData) body).set_frameCntMode((byte)1);
    }

    /**
     * Sets fixed join settings first: at most 10080 minutes (seven days) without a downlink and 24
     * link checks before reconnecting. Both EUIs follow, and isCloud decides the activation and
     * frame counter modes.
     */
    private void setLoraJoinMessage(RadioConfig radioCfg, short[] appEui, short[] devEui) {
        ((LoraJoinData) body).set_maxTimeWithoutDownlinkInMin(10080);
        ((LoraJoinData) body).set_joinRetryMaxTimeDivisor((short) 0);
        ((LoraJoinData) body).set_joinRetryMinTimeMultiply((byte) 0);
        ((LoraJoinData) body).set_joinRetryMultiplierWhenFail((byte) 1);
        ((LoraJoinData) body).set_maxNumLinkChecksSendBeforeReconnect((short) 24);

        ((LoraJoinData) body).set_appEUI(appEui);
        ((LoraJoinData) body).set_devEUI(devEui);

        if (radioCfg.isCloud()) {
            setActivationOTAA();
            setFramCntMode32();
        } else {
            setActivationABP();
            setFramCntMode16();
        }
    }

    public final String getAppEUI() {
        return UnitFormatter.toHex(((LoraJoinData) body).getString_appEUI().getBytes());
    }

    public final String getDevEUI() {
        return UnitFormatter.toHex(((LoraJoinData) body).getString_devEUI().getBytes());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final byte [] getPayload() {
        return body.payload;
    }

    /**
     * Shows the contents of the message.
     *
     * @return contents of the message
     */
    @Override
    public final String toString() {
        return body.toString();
    }
}
