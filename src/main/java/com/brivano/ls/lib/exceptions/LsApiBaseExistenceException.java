package com.brivano.ls.lib.exceptions;

public class LsApiBaseExistenceException extends LsException {

    public LsApiBaseExistenceException(String message, int code) {
        super(message, code);
    }
}
