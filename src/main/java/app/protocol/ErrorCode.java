/*
 * Maps the numeric error codes carried in node responses to named constants, each with a readable
 * message.
 */
package app.protocol;

public enum ErrorCode {
    NO_ERROR(0, "All OK"),
    NO_GNSS_DATA(1, "No responses"),
    BUSY(2, "System Busy"),
    NO_FIX(3, "No Fix: Could not get GPS fix to synchronize the time"),
    COMMAND_NOT_AVAILABLE(4, "Command only available in Rovers"),
    INTERNAL_ERROR(5, "Internal Error"),
    UNKNOWN_ERROR(6, "Unknown Error");

    public final int code;
    public final String message;

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Linear search over all constants. Any code without a match, such as 7 or -1, falls back to
     * UNKNOWN_ERROR instead of throwing, so code 6 and unmatched codes look the same.
     */
    public static ErrorCode fromCode(int code) {
        for (ErrorCode errorCode : ErrorCode.values())
            if (errorCode.getCode() == code)
                return errorCode;
        return UNKNOWN_ERROR;
    }

    @Override
    public String toString() {
        // Produces, for example, ErrorCode{code=2, message='System Busy'}.
        return "ErrorCode{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
