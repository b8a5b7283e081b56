package app.meldador;

import java.util.stream.Stream;

/**
 * Outcome of a GeoFlex custom command (auto setup), looked up by the result code of the reply.
 * Guess: only code 0 (success) is known from DigCustomCmdMessage; every other code is reported
 * as an unknown error, as MeasurandResult does for its unlisted codes.
 */
public enum GeoflexResult {

    GEOFLEX_SUCCESS_CODE("Custom Command Geoflex well performed", 0),
    GEOFLEX_UNKNOWN_ERROR("There's some error with the chain executing the custom command", -1);

    public final String description;
    public final int resultCode;

    GeoflexResult(String description, int code) {
        this.description = description;
        this.resultCode = code;
    }

    public final String getDescription() {
        return description;
    }

    public static GeoflexResult getGeoflexResultWithCode(int code) {
        return Stream.of(values())
                .filter(result -> result.resultCode == code)
                .findFirst()
                .orElse(GEOFLEX_UNKNOWN_ERROR);
    }
}
