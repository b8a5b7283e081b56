/*
 * Request and reply bodies of the v2 node registration. The request gives the node's name and id,
 * the target network by name and id, and the LoRa config as a string. The reply returns the node's
 * name, id and network id.
 */
package com.brivano.ls.lib.api.cloud.v2.models;

/**
 * Node registration in cloud v2: the node joins a network with its LoRa config.
 */
public final class NodeRegisterV2 {

    private NodeRegisterV2() {
    }

    public static class NodeRegisterV2Request {
        public final String nodeName;
        /**
         * Boxed, so a request may carry no node id.
         */
        public final Long nodeId;
        public final String networkName;
        public final int networkId;
        public final String loraConfig;

        public NodeRegisterV2Request(String nodeName, Long nodeId, String networkName, int networkId, String loraConfig) {
            this.nodeName = nodeName;
            this.nodeId = nodeId;
            this.networkName = networkName;
            this.networkId = networkId;
            this.loraConfig = loraConfig;
        }
    }

    /**
     * Public non-final fields so that a JSON converter can fill them from the reply.
     */
    public static class NodeRegisterV2Response {
        public String nodeName;
        public Long nodeId;
        public int networkId;

        @Override
        public String toString() {
            return "NodeRegisterV2Response{nodeName=" + nodeName + ", nodeId=" + nodeId + ", networkId=" + networkId + '}';
        }
    }
}
