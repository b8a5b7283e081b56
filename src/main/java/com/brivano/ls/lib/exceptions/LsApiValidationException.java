package com.brivano.ls.lib.exceptions;

public class LsApiValidationException extends LsException {

    public LsApiValidationException(String message, int code) {
        super(message, code);
    }
}
