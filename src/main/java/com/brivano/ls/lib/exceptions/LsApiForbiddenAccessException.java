/*
 * Api exception that hands its message and code to LsApiException unchanged.
 */
package com.brivano.ls.lib.exceptions;

public class LsApiForbiddenAccessException extends LsApiException {

    public LsApiForbiddenAccessException(String message, int code) {
        super(message, code);
    }
}
