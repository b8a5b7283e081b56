/*
 * Maps the numeric result of a Measurand custom command to a descriptive outcome. Each constant is
 * fixed to one code from 0 to 5.
 */
package app.meldador;

import java.util.stream.Stream;

public enum MeasurandResult {

    MEASURAND_SUCCESS_CODE("Custom Command Measurand well performed", 0),
    MEASURAND_CHANGE_PROTOCOL_FAIL("The chain doesn't change the protocol completely", 1),
    MEASURAND_INCOMPATIBLE_CHAIN("Chain incompatible with Low Power protocol", 2),
    MEASURAND_NO_RESPONSE("The chain doesn't reply to any commands", 3),
    MEASURAND_EXCEED_MAX_SEGMENTS_CODE("The number of segments exceeds the maximum allowed", 4),
    MEASURAND_UNKNOWN_ERROR("There's some error with the chain executing the custom command", 5)
    ;

    public final String resultMessage;
    public final int resultCode;

    MeasurandResult(String message, int code){
        this.resultMessage = message;
        this.resultCode = code;
    }

    public final String getResultMessage() {
        return resultMessage;
    }

    /**
     * Searches the constants in declaration order for a matching code. Any code with no match,
     * such as 9 or -1, falls back to MEASURAND_UNKNOWN_ERROR. That is also the constant for code
     * 5, so both cases give the same result.
     */
    public static MeasurandResult getMeasurandResultWithCode(int code) {
        return Stream.of(values())
                .filter(result -> isMatchingResultCode(code, result))
                .findFirst()
                .orElse(MEASURAND_UNKNOWN_ERROR);
    }

    private static boolean isMatchingResultCode(int code, MeasurandResult result) {
        return result.resultCode == code;
    }
}
