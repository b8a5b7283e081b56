/*
 * Immutable username and password pair for a cloud login; both are fixed in the constructor and
 * only read back through final getters.
 */
package com.brivano.ls.lib.api.cloud;

/**
 * A cloud user: username and password.
 */
public class CmtUser {

    private final String username;
    private final String password;

    public CmtUser(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public final String getUsername() {
        return username;
    }

    public final String getPassword() {
        return password;
    }
}
