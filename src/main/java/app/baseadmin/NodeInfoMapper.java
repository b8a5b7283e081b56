/*
 * RxJava mapping function that wraps a node's generic data in a new NodeInfo.
 */
package app.baseadmin;

import com.brivano.loadsensing.wsapp.models.NodeInfo;
import com.brivano.ls.lib.nodes.NodeGenerics;

import io.reactivex.rxjava3.functions.Function;

public final class NodeInfoMapper
        implements Function<NodeGenerics<?>, NodeInfo> {
    public static final NodeInfoMapper INSTANCE = new NodeInfoMapper();

    @Override
    public final NodeInfo apply(final NodeGenerics<?> nodeGeneric) {
        // A null input gives null instead of a NodeInfo.
        return nodeGeneric != null ? new NodeInfo(nodeGeneric) : null;
    }

    public NodeInfoMapper() {
    }
}
