/*
 * Api exception that hands its message and code to LsApiException as given.
 */
package com.brivano.ls.lib.exceptions;

public class LsApiValidationException extends LsApiException {

    public LsApiValidationException(String message, int code) {
        super(message, code);
    }
}
