package com.brivano.ls.lib.exceptions;

public class LsApiInvalidCredentialsException extends LsException {

    public LsApiInvalidCredentialsException(String message, int code) {
        super(message, code);
    }
}
