package com.brivano.ls.lib.api.cloud.v2.models;

import java.util.List;

/**
 * A page of the user's cloud networks.
 */
public final class CmtNetworks {

    private CmtNetworks() {
    }

    public static class CmtNetworksResponse {
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }
    }

    /**
     * One network: its id, name and the token a node joins it with.
     */
    public static class Data {
        private int id;
        private String name;
        private String networkToken;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNetworkToken() {
            return networkToken;
        }

        @Override
        public String toString() {
            return "Data{id=" + id + ", name=" + name + '}';
        }
    }
}
