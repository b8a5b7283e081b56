/*
 * Api exception that passes its message and code to LsApiException unchanged.
 */
package com.brivano.ls.lib.exceptions;

public class LsApiNotFoundException extends LsApiException {

    public LsApiNotFoundException(String message, int code) {
        super(message, code);
    }
}
