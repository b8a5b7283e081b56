/*
 * Checked exception that BaseNode.handleLoraSession raises, with code 0, for a session not
 * activated.
 */
package com.brivano.ls.lib.exceptions;

public class LsLoraSessionException extends LsException {

    public LsLoraSessionException(String message, int code) {
        super(message, code);
    }
}
