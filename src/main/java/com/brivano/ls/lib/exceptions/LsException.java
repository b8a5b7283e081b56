package com.brivano.ls.lib.exceptions;

/**
 * Base of the checked library exceptions: a message and a numeric code.
 */
public class LsException extends Exception {

    private final int code;

    public LsException(String message, int code) {
        super(message);
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
