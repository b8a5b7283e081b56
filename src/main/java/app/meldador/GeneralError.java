/*
 * Maps numeric general error codes to two display texts, a general heading and a specific detail.
 * Callers resolve a code through getGeneralErrorTypeWithCode, which returns UNKNOWN_ERROR for any
 * code without its own constant.
 */
package app.meldador;

import java.util.stream.Stream;

public enum GeneralError {


    GENERAL_ERROR_LOW_POWER(
            "Low chain power supply voltage",
            "Low voltage detected", 0
    ),


    GENERAL_ERROR_INSTRUCTION_FAILED(
            "Internal error",
            "Code: 1", 1
    ),


    GENERAL_ERROR_NO_PUSH_OUT(
            "Internal Error",
            "Code: 2", 2
    ),


    GENERAL_ERROR_DATA_SIZE_LIMIT(
            "Internal Error",
            "Code: 3", 3
    ),


    GENERAL_ERROR_NUMBER_SENSORS_LIMIT(
            "Internal Error",
            "Code: 4", 4
    ),


    GENERAL_ERROR_CHAIN_NO_RESPONSE(
            "Chain readings error",
            "Couldn't read any sensor", 5
    ),


    /**
     * Code 6 matches this constant directly, so it reads the same as any code that has no
     * constant.
     */
    UNKNOWN_ERROR(
            "Unrecognized error",
            "Unknown", 6
    );

    public final String generalError;
    public final String specificError;
    public final int code;

    GeneralError(
            String generalError,
            String specificError,
            int code
    ) {
        this.generalError = generalError;
        this.specificError = specificError;
        this.code = code;
    }


    /**
     * Scans the constants in declaration order and returns the first whose code matches; codes 0
     * to 6 are each used once, so at most one constant can match. Example: 5 gives
     * GENERAL_ERROR_CHAIN_NO_RESPONSE, while 9 or -1 gives UNKNOWN_ERROR.
     */
    public static GeneralError getGeneralErrorTypeWithCode(final int code) {
        return Stream.of(GeneralError.values())
                .filter(error -> error.code == code)
                .findFirst()
                .orElse(UNKNOWN_ERROR);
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
