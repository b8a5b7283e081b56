/*
 * Process-wide holder of the current access token and refresh token, together with the body types
 * of the login call. getInstance creates the one instance on first use. Every caller then reads
 * and replaces the same two fields, so a token stored after a login is the one that later requests
 * read.
 */
package com.brivano.ls.lib.api.cloud;

/**
 * The OAuth tokens of the cloud login, shared by every cloud request.
 */
public final class OAuthLogin {

    private static OAuthLogin instance;

    /**
     * Null until setToken is called, and likewise for refreshToken.
     */
    private String token;
    private String refreshToken;

    private OAuthLogin() {
    }

    /**
     * Synchronized so that two first calls on different threads cannot each create an instance.
     */
    public static synchronized OAuthLogin getInstance() {
        if (instance == null) {
            instance = new OAuthLogin();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * Login body.
     */
    public static class AuthorizationRequest {
        public final String username;
        public final String password;

        public AuthorizationRequest(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    /**
     * Login reply.
     */
    public static class AuthorizationResponse {
        /**
         * Public and non-final so that a JSON converter can fill them from the reply.
         */
        public String token;
        public String refreshToken;
    }
}
