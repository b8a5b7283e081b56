package com.brivano.ls.lib.exceptions;

public class LsApiForbiddenAccessException extends LsException {

    public LsApiForbiddenAccessException(String message, int code) {
        super(message, code);
    }
}
