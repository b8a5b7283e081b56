package com.brivano.ls.lib.api.cloud;

import ah.b_2;
import ah.c_2;

import com.brivano.ls.lib.exceptions.LsApiLoginRequiredException;

import if_.e2_2;
import if_.f2_2;
import if_.j1_2;
import if_.m1_2;
import if_.m2_2;

import mf.h_2;

/**
 * Interceptor that adds the token to the calls, unless they opt out with the
 * No-Authentication header.
 * Needs to be injected in the okHttpClient to take effect
 *
 */
public class OAuthTokenInterceptor implements m1_2 {

    private final b_2 log = c_2.getLogger(OAuthTokenInterceptor.class);


    @Override
    public m2_2 intercept(j1_2 chain) {
        try {
            f2_2 originalRequest = ((h_2) chain).f;
            f2_2 newRequest = originalRequest;

            // The token is added unless the No-Authentication header is present with a value other
            // than exactly "false". matches() needs the whole value to match, so "False" or "true"
            // both opt out.
            if ((originalRequest.header("No-Authentication") == null)
                    || (originalRequest.header("No-Authentication").matches("false"))) {
                String token = OAuthLogin.getInstance().getToken();
                if (token != null) {
                    newRequest = new e2_2(originalRequest)
                            .addHeader("X-Authorization", "Bearer " + token)
                            .build();
                } else {
                    log.error("Api call requires login token but token is not set. Ensure you have logged in");
                    // This is thrown before proceed, so no request is sent without a token.
                    throw new LsApiLoginRequiredException("Ensure you are logged in", 0);
                }
            }

            return ((h_2) chain).proceed(newRequest);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call site. The erased cast never fails, so any
        // throwable leaves unchanged.
        throw (T) throwable;
    }
}
