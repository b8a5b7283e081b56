package com.brivano.ls.lib.exceptions;

/**
 * No node type owns this product code.
 */
public class LsUnknownNode extends LsRuntimeException {

    private final int prCode;

    public LsUnknownNode(int prCode) {
        super("Unknown node with product code " + prCode, 0);
        this.prCode = prCode;
    }

    public final int getPrCode() {
        return prCode;
    }
}
