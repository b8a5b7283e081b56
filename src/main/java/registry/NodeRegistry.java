package registry;

import com.brivano.ls.lib.nodes.NodeFactory;
import com.brivano.ls.lib.nodes.NodeGenerics;
import com.brivano.ls.lib.nodes.NodeType;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The nodes seen on the connection, by node id. A message from an unknown node id adds a node
 * built for its pr code; a detach or a factory reset removes it.
 */
public final class NodeRegistry {

    public static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(NodeRegistry.class);

    private static NodeRegistry instance;

    public final NodeFactory nodeFactory;
    private final ConcurrentHashMap<Long, NodeGenerics> nodes = new ConcurrentHashMap<>();

    private NodeRegistry(NodeFactory nodeFactory) {
        this.nodeFactory = nodeFactory;
    }

    /**
     * The factory counts only for the first call; null selects a default one.
     */
    public static synchronized NodeRegistry getInstance(NodeFactory nodeFactory) {
        if (instance == null) {
            instance = new NodeRegistry(nodeFactory != null ? nodeFactory : new NodeFactory());
        }
        return instance;
    }

    public final boolean hasNodeInstance(long nodeId) {
        return nodes.containsKey(nodeId);
    }

    public final NodeGenerics getNodeInstance(long nodeId) {
        return nodes.get(nodeId);
    }

    /**
     * Builds the node for the pr code's type; an unknown pr code throws LsUnknownNode.
     */
    public final NodeGenerics addNodeInstance(long nodeId, int prCode) {
        NodeGenerics node = NodeType.getNodeTypeByPrCode(prCode).getNodeBuilder().create(prCode, nodeId);
        nodes.put(nodeId, node);
        logger.info("Added node {} with pr code {}", nodeId, prCode);
        return node;
    }

    public final void addNodeInstance(NodeGenerics node) {
        nodes.put(node.getNodeId(), node);
    }

    public final void removeNodeInstance(long nodeId) {
        nodes.remove(nodeId);
        logger.info("Removed node {}", nodeId);
    }

    public final void removeNodeInstance(NodeGenerics node) {
        removeNodeInstance(node.getNodeId());
    }
}
