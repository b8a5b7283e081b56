package com.brivano.ls.lib.nodes;

import com.brivano.ls.lib.exceptions.LsUnknownNode;

import io.reactivex.rxjava3.core.Maybe;

import app.meldador.NodeInfoMessage;
import registry.NodeRegistry;

/**
 * Builds the node object for the node that answered on the connection, from its pr code.
 */
public class NodeFactory {

    public NodeFactory() {
    }

    /**
     * The node of the type the info message's pr code names, registered under its node id. An
     * unknown pr code throws LsUnknownNode.
     */
    public static NodeGenerics createFromMessage(NodeFactory factory, NodeInfoMessage nodeInfoMessage) {
        NodeGenerics node = NodeType.getNodeTypeByPrCode(nodeInfoMessage.getPrCode()).getNodeBuilder()
                .create(nodeInfoMessage.getPrCode(), nodeInfoMessage.getNodeId());
        return mapNode(node);
    }

    /**
     * Registers the node, replacing any earlier one with the same id.
     */
    public static NodeGenerics mapNode(NodeGenerics node) {
        NodeRegistry.getInstance(null).addNodeInstance(node);
        return node;
    }

    /**
     * A node whose pr code no node type holds.
     */
    public static final class UnknownNode {

        private UnknownNode() {
        }

        public static Maybe<NodeGenerics> fromError(Throwable throwable) {
            return Maybe.error(throwable);
        }

        public static Maybe<NodeGenerics> fromPrCode(Integer prCode) {
            return Maybe.error(new LsUnknownNode(prCode));
        }

        /**
         * True when a node type holds the pr code.
         */
        public static boolean acceptsValue(Integer prCode) {
            for (NodeType nodeType : NodeType.values()) {
                if (nodeType.getPrCodes().contains(prCode)) {
                    return true;
                }
            }
            return false;
        }
    }
}
