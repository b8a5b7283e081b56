/*
 * Adds an X-Authorization bearer header to each outgoing request that has not opted out, taking
 * the token from the OAuthLogin singleton that a successful login fills. It fails the call when no
 * token is stored.
 */
package com.brivano.ls.lib.api.cloud;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.brivano.ls.lib.exceptions.LsApiLoginRequiredException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;


/**
 * Interceptor that adds the token to the calls, unless they opt out with the
 * No-Authentication header.
 * Needs to be injected in the okHttpClient to take effect
 *
 */
public class OAuthTokenInterceptor implements Interceptor {

    private final Logger log = LoggerFactory.getLogger(OAuthTokenInterceptor.class);


    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            Request originalRequest = chain.request();
            Request newRequest = originalRequest;

            // Only a missing No-Authentication header, or one whose whole value is exactly
            // "false", gets the token. Any other value, such as "true" or "False", skips it.
            if ((originalRequest.header("No-Authentication") == null)
                    || (originalRequest.header("No-Authentication").matches("false"))) {
                String token = OAuthLogin.getInstance().getToken();
                if (token != null) {
                    newRequest = originalRequest.newBuilder()
                            .addHeader("X-Authorization", "Bearer " + token)
                            .build();
                } else {
                    log.error("Api call requires login token but token is not set. Ensure you have logged in");
                    throw new LsApiLoginRequiredException("Ensure you are logged in", 0);
                }
            }

            return chain.proceed(newRequest);
        } catch (Throwable throwable) {
            // Catches everything, including the IOException that chain.proceed can throw, and
            // rethrows it unchanged through sneakyThrow, because this override declares no checked
            // exceptions.
            throw sneakyThrow(throwable);
        }
    }


    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
