/*
 * Maps numeric channel data error codes from a Geoflex reading to localized error messages. Each
 * message is fetched from the application resource bundle when the enum class is initialized.
 * Several constants share the same generic message key, so different codes can produce identical
 * text and only the code tells them apart.
 */
package app.meldador;

import app.util.AppContext;

import java.util.stream.Stream;

public enum GeoflexReadingError {

    // No Response from device unit
    GEOFLEX_CH_DATA_ERROR_NO_RESPONSE(
            0x186A1,
            AppContext.getResourceBundle().getString("dig_geoflex_no_response")),

    // Out of range error
    GEOFLEX_CH_DATA_ERROR_OUT_OF_RANGE(
            0x186A2,
            AppContext.getResourceBundle().getString("dig_geoflex_out_of_range")),

    // No channel associated to sensor
    GEOFLEX_CH_DATA_ERROR_CH_NOT_PRESENT(
            0x186A3,
            AppContext.getResourceBundle().getString("dig_geoflex_error")),

    // Wrong data from node
    GEOFLEX_CH_DATA_ERROR_WRONG_DATA(
            0x186A4,
            AppContext.getResourceBundle().getString("dig_geoflex_error")),


    // Sensor reported error
    GEOFLEX_CH_DATA_ERROR_SENSOR_REPORTED_ERROR(
            0x186A5,
            AppContext.getResourceBundle().getString("dig_geoflex_error")),

    // Protocol error
    GEOFLEX_CH_DATA_ERROR_PROTOCOL(
            0x186A6,
            AppContext.getResourceBundle().getString("dig_geoflex_error")),

    // Unknown error
    GEOFLEX_CH_DATA_ERROR_UNKNOWN(
            0x18703,
            AppContext.getResourceBundle().getString("dig_geoflex_error"));


    /**
     * Lookup key for getGeoflexReadingErrorWithCode; all seven codes are distinct, so a match is
     * unique.
     */
    public final int code;
    public final String errorMessage;


    GeoflexReadingError(final int code, final String errorMessage) {
        this.code = code;
        this.errorMessage = errorMessage;
    }

    private static boolean hasCode(final int code, final GeoflexReadingError geoflexTriggerResult) {
        return geoflexTriggerResult.code == code;
    }

    /**
     * Scans every constant for an equal code and falls back to GEOFLEX_CH_DATA_ERROR_UNKNOWN when
     * none matches. For example, 0x186A2 returns the out-of-range constant, while 0x186A7, which
     * no constant uses, returns the same constant as 0x18703.
     */
    public static GeoflexReadingError getGeoflexReadingErrorWithCode(final int testedCode) {
        return Stream.of(GeoflexReadingError.values())
                .filter(type -> GeoflexReadingError.hasCode(testedCode, type))
                .findAny()
                .orElse(GEOFLEX_CH_DATA_ERROR_UNKNOWN);
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() { return errorMessage; }

}
