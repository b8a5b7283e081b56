/*
 * Serves as one strategy object for three roles: a NodeType.NodeBuilder that constructs a node
 * class from a code and id, an RxJava Predicate that checks stream items, and a BiFunction that
 * combines an error with an Integer. create() branches on kinds 0 to 10 and test() on 12, 13, 15
 * and 16, each falling back to a default branch for any other value.
 */
package com.brivano.ls.lib.nodes;

import com.brivano.ls.lib.nodes.analog.AnalogNode;
import com.brivano.ls.lib.nodes.dig.DigNode;
import com.brivano.ls.lib.nodes.dynamic.DynamicNode;
import com.brivano.ls.lib.nodes.gnss.GnssNode;
import com.brivano.ls.lib.nodes.inc15.Inc15Node;
import com.brivano.ls.lib.nodes.inc360.Inc360Node;
import com.brivano.ls.lib.nodes.inc360alarm.Inc360AlarmNode;
import com.brivano.ls.lib.nodes.laser.LaserNode;
import com.brivano.ls.lib.nodes.lasertil90.LaserTil90Node;
import com.brivano.ls.lib.nodes.pnode.PicoNode;
import com.brivano.ls.lib.nodes.til90.Til90Node;
import com.brivano.ls.lib.nodes.vw.VWNode;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Predicate;

import app.meldador.RecoverAllDataWrapper;
import app.meldador.ResponseMessage;
import app.meldador.NodeReadingMessage;

public final class NodeTypeDispatcher implements
        NodeType.NodeBuilder,
        Predicate,
        BiFunction {
    // Selects the node type built by create() and the check made by test().
    public final int kind;

    public NodeTypeDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object error, Object value) throws Throwable {
        return BaseNode.combineErrorAndAttempt((Throwable) error, (Integer) value);
    }

    @Override
    public final NodeGenerics create(int code, long id) {
        // Kinds 0 to 10 map to the listed node classes; 11 and any other value, such as 12, build
        // a PicoNode.
        switch (this.kind) {
            case 0:
                return new GnssNode(code, id);
            case 1:
                return new DynamicNode(code, id);
            case 2:
                return new Til90Node(code, id);
            case 3:
                return new VWNode(code, id);
            case 4:
                return new DigNode(code, id);
            case 5:
                return new Inc15Node(code, id);
            case 6:
                return new LaserNode(code, id);
            case 7:
                return new Inc360Node(code, id);
            case 8:
                return new LaserTil90Node(code, id);
            case 9:
                return new Inc360AlarmNode(code, id);
            case 10:
                return new AnalogNode(code, id);
            default:
                return new PicoNode(code, id);
        }
    }

    @Override
    public final boolean test(Object item) {
        // For example, kind 13 returns the wrapper's finished field directly; kind 14 and kinds 0
        // to 11 fall to the default and treat the item as an Integer.
        switch (this.kind) {
            case 12:
                return BaseNode.isAcceptedResponse((ResponseMessage) item);
            case 13:
                return ((RecoverAllDataWrapper) item).finished;
            case 15:
                return BaseNode.isAcceptedFollowUpResponse((ResponseMessage) item);
            case 16:
                return ((NodeReadingMessage) item).isFinished();
            default:
                return NodeFactory.UnknownNode.acceptsValue((Integer) item);
        }
    }
}
