package com.brivano.ls.lib.exceptions;

import app.meldador.ResultCode;

/**
 * The node answered a command with a failing result code.
 */
public class LsCmdFailed extends LsException {

    private final ResultCode resultCode;

    public LsCmdFailed(ResultCode resultCode) {
        super("Command failed with result " + resultCode, resultCode.ordinal());
        this.resultCode = resultCode;
    }

    public final ResultCode getResultCode() {
        return resultCode;
    }
}
