package com.brivano.ls.lib.exceptions;

/**
 * Base of the unchecked library exceptions: a message and a numeric code.
 */
public class LsRuntimeException extends RuntimeException {

    private final int code;

    public LsRuntimeException(String message) {
        this(message, 0);
    }

    public LsRuntimeException(String message, int code) {
        super(message);
        this.code = code;
    }

    public LsRuntimeException(String message, Throwable cause) {
        super(message, cause);
        this.code = 0;
    }

    public final int getCode() {
        return code;
    }
}
