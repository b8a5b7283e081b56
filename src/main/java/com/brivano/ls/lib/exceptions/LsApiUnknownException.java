package com.brivano.ls.lib.exceptions;

/**
 * An api answer with an unexpected status; the one-argument form carries the HTTP status as code.
 */
public class LsApiUnknownException extends LsApiException {

    public LsApiUnknownException(int code) {
        super("Unknown api error, code " + code, code);
    }

    public LsApiUnknownException(String message, int code) {
        super(message, code);
    }
}
