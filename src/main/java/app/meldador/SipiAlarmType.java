package app.meldador;

import app.util.AppContext;

/**
 * Error code a laser reports with its reading; the description is shown to the user.
 */
public enum SipiAlarmType {
    OK(0, AppContext.getResourceBundle().getString("laser_error_code_ok")),
    UNKNOWN(-1, AppContext.getResourceBundle().getString("laser_error_code_unknown"));

    public final int code;
    public final String description;

    SipiAlarmType(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * @return the type with this code, UNKNOWN for any other
     */
    public static SipiAlarmType getByCode(int code) {
        for (SipiAlarmType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
