/*
 * Unchecked exception that BaseNode raises, with code 0, for firmware flash, reboot and factory
 * reset.
 */
package com.brivano.ls.lib.exceptions;

public class LsNotImplemented extends LsRuntimeException {

    public LsNotImplemented(String message, int code) {
        super(message, code);
    }
}
