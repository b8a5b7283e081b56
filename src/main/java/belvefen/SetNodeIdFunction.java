/*
 * Maps each emitted node to the completable returned by its sendSetNodeId call, using the id
 * captured at construction. BelveFenViewModel passes it to flatMapCompletable.
 */
package belvefen;

import com.brivano.ls.lib.nodes.NodeGenerics;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

public final class SetNodeIdFunction implements Function<NodeGenerics, CompletableSource> {

    public final int nodeId;

    public SetNodeIdFunction(int nodeId) {
        this.nodeId = nodeId;
    }

    @Override
    public final CompletableSource apply(NodeGenerics node) {
        return node.sendSetNodeId(nodeId);
    }
}
