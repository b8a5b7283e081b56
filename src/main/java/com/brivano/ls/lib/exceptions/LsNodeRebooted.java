package com.brivano.ls.lib.exceptions;

/**
 * The node reported a reboot while a reply was awaited.
 */
public class LsNodeRebooted extends LsException {

    public LsNodeRebooted() {
        super("Node rebooted", 0);
    }
}
