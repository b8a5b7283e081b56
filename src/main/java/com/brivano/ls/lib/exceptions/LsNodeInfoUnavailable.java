/*
 * Checked exception that BaseNode.getLastReading throws before any reading is stored; the
 * one-argument form uses code 0.
 */
package com.brivano.ls.lib.exceptions;

public class LsNodeInfoUnavailable extends LsException {

    public LsNodeInfoUnavailable(String message) {
        this(message, 0);
    }

    public LsNodeInfoUnavailable(String message, int code) {
        super(message, code);
    }
}
