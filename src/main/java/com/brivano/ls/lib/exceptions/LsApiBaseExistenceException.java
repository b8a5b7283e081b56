/*
 * Api exception that passes its message and code unchanged to LsApiException.
 */
package com.brivano.ls.lib.exceptions;

public class LsApiBaseExistenceException extends LsApiException {

    public LsApiBaseExistenceException(String message, int code) {
        super(message, code);
    }
}
