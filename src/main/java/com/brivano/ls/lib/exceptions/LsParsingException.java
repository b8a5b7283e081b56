/*
 * Unchecked parsing failure; the message-only form and the cause form both leave the code at 0,
 * through LsRuntimeException.
 */
package com.brivano.ls.lib.exceptions;

public class LsParsingException extends LsRuntimeException {

    public LsParsingException(String message) {
        super(message);
    }

    public LsParsingException(String message, int code) {
        super(message, code);
    }

    public LsParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
