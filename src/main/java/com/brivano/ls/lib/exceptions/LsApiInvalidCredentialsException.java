/*
 * Api exception that passes its message and code straight to LsApiException.
 */
package com.brivano.ls.lib.exceptions;

public class LsApiInvalidCredentialsException extends LsApiException {

    public LsApiInvalidCredentialsException(String message, int code) {
        super(message, code);
    }
}
