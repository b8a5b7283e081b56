/*
 * Maps numeric general error codes from a Geoflex node to localized general and specific error
 * texts. Every constant's texts are fetched from the application resource bundle when the enum
 * class is initialized, so that bundle must be available the first time any constant is used.
 */
package app.meldador;

import app.util.AppContext;

import java.util.stream.Stream;

public enum GeoflexGeneralError {

    GEOFLEX_ERROR_CODE_LOW_POWER_SUPPLY(0x00,
            AppContext.getResourceBundle().getString("dig_geoflex_low_power_supply_general_error"),
            AppContext.getResourceBundle().getString("dig_geoflex_low_power_supply_specific_error")),

    // Unknown error
    GEOFLEX_UNKNOWN_ERROR(
            0x01,
            AppContext.getResourceBundle().getString("dig_geoflex_unknown_general_error"),
            AppContext.getResourceBundle().getString("dig_geoflex_unknown_specific_error"));


    /**
     * Lookup key for getGeoflexGeneralErrorWithCode; the two constants use distinct codes, so a
     * code matches at most one constant.
     */
    public final int code;
    public final String generalError;
    public final String specificError;


    GeoflexGeneralError(final int code, final String generalError, final String specificError) {
        this.code = code;
        this.generalError = generalError;
        this.specificError = specificError;
    }

    private static boolean hasCode(final int code, final GeoflexGeneralError geoflexTriggerResult) {
        return geoflexTriggerResult.code == code;
    }

    /**
     * Scans every constant for an equal code and falls back to GEOFLEX_UNKNOWN_ERROR when none
     * matches. For example, 0x00 returns the low power supply constant, while 0x01 and an unlisted
     * code such as 0x07 both return the unknown constant.
     */
    public static GeoflexGeneralError getGeoflexGeneralErrorWithCode(final int testedCode) {
        return Stream.of(GeoflexGeneralError.values())
                .filter(type -> GeoflexGeneralError.hasCode(testedCode, type))
                .findAny()
                .orElse(GEOFLEX_UNKNOWN_ERROR);
    }

    public int getCode() {
        return code;
    }

    public String getGeneralError() { return generalError; }

    public String getSpecificError() { return specificError; }

}
