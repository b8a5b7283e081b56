/*
 * Two node roles with int codes 0 and 1. fromValue scans values() for a matching code and throws
 * IllegalArgumentException for any other code, such as fromValue(2).
 */
package welrira;

public enum GnssType {

    BASE(0),
    ROVER(1);

    public final int value;

    GnssType(int value) {
        this.value = value;
    }

    public static GnssType fromValue(int value) {
        for (GnssType type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("Invalid value: " + value);
    }

    public final int getValue() {
        return value;
    }
}
