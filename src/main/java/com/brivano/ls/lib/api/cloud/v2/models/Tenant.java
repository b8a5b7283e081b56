package com.brivano.ls.lib.api.cloud.v2.models;

/**
 * The tenant of a cloud user.
 */
public final class Tenant {

    private Tenant() {
    }

    public static class TenantResponse {
        private String cmtId;

        public String getCmtId() {
            return cmtId;
        }
    }
}
