package com.brivano.ls.lib.api.cloud.v1.models;

import java.util.List;

/**
 * Node registration in cloud v1.
 */
public final class NodeRegister {

    private NodeRegister() {
    }

    public static class NodeRegisterRequest {
        public final long nodeId;
        public final String name;

        public NodeRegisterRequest(long nodeId, String name) {
            this.nodeId = nodeId;
            this.name = name;
        }
    }

    /**
     * The device names registered and those that failed.
     */
    public static class NodeRegisterResponse {
        public List<String> registeredNodes;
        public List<String> failedNodes;
    }
}
