package com.brivano.ls.lib.exceptions;

import java.util.Arrays;

/**
 * The bytes received so far hold no complete frame.
 */
public class LsIncompleteMessage extends LsException {

    public LsIncompleteMessage(byte[] data) {
        super("Incomplete message " + Arrays.toString(data), 0);
    }
}
