/*
 * Lists the named result codes that ResultCodeMap assigns to numeric codes.
 */
package app.meldador;

public enum ResultCode {
    OK,
    INVALID_SIZE,
    INVALID_INPUT_PARAM,
    RESET_UNSUCCESSFUL,
    CONFIG_NOT_PRESENT,
    UNKNOWN_CMD,
    UNSUPPORTED_CMD,
    FAILED_CMD,
    END_OF_RECOVER_DATA,
    END_OF_LORA_COV_TEST
}
