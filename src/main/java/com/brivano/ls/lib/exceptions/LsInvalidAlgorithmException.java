/*
 * Checked library exception that passes its message and code to LsException unchanged.
 */
package com.brivano.ls.lib.exceptions;

public class LsInvalidAlgorithmException extends LsException {

    public LsInvalidAlgorithmException(String message, int code) {
        super(message, code);
    }
}
