/*
 * Unchecked exception that passes its message and code to LsRuntimeException unchanged.
 */
package com.brivano.ls.lib.exceptions;

public class LsNodeConnectionUnavailable extends LsRuntimeException {

    public LsNodeConnectionUnavailable(String message, int code) {
        super(message, code);
    }
}
