/*
 * Checked timeout that BaseNode.requestDataRecovery takes as the normal end of a recovery.
 */
package com.brivano.ls.lib.exceptions;

public class LsReplyTimeout extends LsException {

    public LsReplyTimeout(String message, int code) {
        super(message, code);
    }
}
