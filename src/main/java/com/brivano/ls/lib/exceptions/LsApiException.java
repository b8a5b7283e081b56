package com.brivano.ls.lib.exceptions;

import java.io.IOException;

/**
 * Base of the api exceptions, which the clients' OkHttp interceptors throw for a refused answer:
 * OkHttp hands an interceptor's IOException to the call's failure callback (and so to the
 * subscriber); any other exception ends its dispatcher thread and the call never answers.
 */
public class LsApiException extends IOException {

    private final int code;

    public LsApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
