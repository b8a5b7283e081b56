/*
 * Maps numeric sensor chain error codes 0 to 6 to pairs of localized texts, a general category and
 * a specific message. Both texts are read from the resource bundle when the enum is initialised.
 * The four configuration codes, 0 to 3, share the same general text. Lookup by number goes through
 * getGeneralErrorTypeWithCode, which compares each constant's code in declaration order.
 */
package app.meldador;

import app.util.AppContext;

import java.util.stream.Stream;

public enum SisgeoV3ErrorCode {
    SISGEOV3_ERROR_CODE_MODELS(0,
            AppContext.getResourceBundle().getString("dig_sisgeo_v3_chain_configuration_error"),
            AppContext.getResourceBundle().getString("dig_sisgeo_v3_error_validation_models")),
    SISGEOV3_ERROR_CODE_UNITS(1,
            AppContext.getResourceBundle().getString("dig_sisgeo_v3_chain_configuration_error"),
            AppContext.getResourceBundle().getString("dig_sisgeo_v3_error_validation_physical_units")),
    SISGEOV3_ERROR_CODE_AUX(2,
            AppContext.getResourceBundle().getString("dig_sisgeo_v3_chain_configuration_error"),
            AppContext.getResourceBundle().getString("dig_sisgeo_v3_error_validation_auxiliary_physical_units")),
    SISGEOV3_ERROR_CODE_CHANNELS(3,
            AppContext.getResourceBundle().getString("dig_sisgeo_v3_chain_configuration_error"),
            AppContext.getResourceBundle().getString("dig_sisgeo_v3_error_maximum_allowed_channels_exceeded")),
    SISGEOV3_ERROR_CODE_READINGS(4,
            AppContext.getResourceBundle().getString("dig_sisgeo_v3_chain_readings_error"),
            AppContext.getResourceBundle().getString("dig_sisgeo_v3_error_could_not_read_any_sensor")),
    SISGEOV3_ERROR_CODE_SUPPLY(5,
            AppContext.getResourceBundle().getString("dig_sisgeo_v3_error_low_chain_power_supply_voltage"),
            AppContext.getResourceBundle().getString("dig_sisgeo_v3_error_low_voltage_detected")),
    UNKNOWN_ERROR(6,
            AppContext.getResourceBundle().getString("dig_sisgeo_v3_error_unrecognized"),
            AppContext.getResourceBundle().getString("dig_sisgeo_v3_unknown"));

    public final int code;
    public final String generalError;
    public final String specificError;

    SisgeoV3ErrorCode(int code, String generalError, String specificError) {
        this.code = code;
        this.generalError = generalError;
        this.specificError = specificError;
    }

    public static boolean matchesCode(int code, SisgeoV3ErrorCode type) {
        return isMatchingCode(code, type);
    }

    /**
     * Returns the first constant with this code. An unmatched code such as 9 falls back to
     * UNKNOWN_ERROR, and code 6 matches UNKNOWN_ERROR directly. Codes are distinct, so at most one
     * constant can match.
     */
    public static SisgeoV3ErrorCode getGeneralErrorTypeWithCode(int code) {
        SisgeoV3ErrorCode errorType = Stream.of(SisgeoV3ErrorCode.values())
                .filter(value -> matchesCode(code, value))
                .findFirst().orElse(UNKNOWN_ERROR);
        return errorType;
    }

    private static boolean isMatchingCode(int code, SisgeoV3ErrorCode type) {
        return type.getCode() == code;
    }

    public final int getCode() {
        return code;
    }

    public final String getGeneralError() {
        return generalError;
    }

    public final String getSpecificError() {
        return specificError;
    }

}
