package util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number and byte formatting shared by the messages, the readings and the CSV export.
 */
public final class UnitFormatter {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private UnitFormatter() {
    }

    private static DecimalFormat decimalFormat(String integerPattern, int decimals) {
        StringBuilder pattern = new StringBuilder(integerPattern);
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) {
                pattern.append('0');
            }
        }
        return new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US));
    }

    /**
     * The value with the given number of decimals and a comma between thousands, e.g. 1,234.50.
     */
    public static String formatDecimalsValue(double value, int decimals) {
        return decimalFormat("#,##0", decimals).format(value);
    }

    /**
     * Whether the firmware version (major.minor, as BaseNodeCallback prints it) is at least the
     * given one. A version that is not made of numbers, such as the CSV default "Undefined", is not.
     */
    public static boolean isSupportedByFirmware(String minVersion, String fwVersion) {
        try {
            String[] min = minVersion.split("\\.");
            String[] fw = fwVersion.split("\\.");
            for (int i = 0; i < Math.max(min.length, fw.length); i++) {
                int m = i < min.length ? Integer.parseInt(min[i]) : 0;
                int f = i < fw.length ? Integer.parseInt(fw[i]) : 0;
                if (f != m) {
                    return f > m;
                }
            }
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The value with the given number of decimals and no thousands separator, e.g. 1234.50.
     */
    public static String formatDecimalsValueWithoutCommaSeparation(double value, int decimals) {
        return decimalFormat("0", decimals).format(value);
    }

    /**
     * The formatted value directly followed by the unit; the unit carries its own spacing.
     */
    public static String printValueWithUnit(Double value, int decimals, String unit) {
        return formatDecimalsValue(value, decimals) + unit;
    }

    /**
     * The formatted value, a space, then the unit.
     */
    public static String printValueWithSpacedUnit(Double value, int decimals, String unit) {
        return formatDecimalsValue(value, decimals) + " " + unit;
    }

    /**
     * The value rounded half up to the given number of decimals.
     */
    public static double withBigDecimal(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    public static double rounToDecimals(double value, int decimals) {
        return withBigDecimal(value, decimals);
    }

    /**
     * Upper-case hex of the bytes, two digits each, no separator.
     */
    public static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(chars);
    }

    /**
     * Upper-case hex of byte values held in shorts, two digits each.
     */
    public static String shortArrayToHexString(short[] values) {
        StringBuilder builder = new StringBuilder();
        for (short value : values) {
            builder.append(HEX[(value >> 4) & 0x0F]).append(HEX[value & 0x0F]);
        }
        return builder.toString();
    }

    /**
     * SHA-1 of the UTF-8 bytes of the text.
     */
    public static byte[] sha1(String text) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The first 16 bytes of a digest as unsigned values, the 128-bit key layout of the keys body.
     */
    public static short[] adaptKey(byte[] digest) {
        short[] key = new short[16];
        for (int i = 0; i < key.length; i++) {
            key[i] = (short) (digest[i] & 0xFF);
        }
        return key;
    }

    /**
     * CRC-16/CCITT (polynomial 0x1021, start 0xFFFF) over length bytes from offset.
     */
    public static int createCrc(byte[] data, int offset, int length) {
        int crc = 0xFFFF;
        for (int i = offset; i < offset + length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
                crc &= 0xFFFF;
            }
        }
        return crc;
    }

    /**
     * The network (sign) key of an edge network, derived from the net id and the gateway's id.
     */
    public static byte[] createSignKey(String netId, String embeddedId) {
        throw new UnsupportedOperationException("the embedded key derivation is not part of this source");
    }

    /**
     * The application (crypt) key of an edge network, derived from the net id and the gateway's id.
     */
    public static byte[] createCryptKey(String netId, String embeddedId) {
        throw new UnsupportedOperationException("the embedded key derivation is not part of this source");
    }
}
