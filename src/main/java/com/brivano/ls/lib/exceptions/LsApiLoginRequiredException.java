/*
 * Api exception that hands its message and code straight to LsApiException.
 */
package com.brivano.ls.lib.exceptions;

public class LsApiLoginRequiredException extends LsApiException {

    public LsApiLoginRequiredException(String message, int code) {
        super(message, code);
    }
}
