/*
 * Binds a node with sensor, radio and callback objects into an RxJava Function whose apply()
 * receives an Integer and builds a node configuration through a static builder chosen by kind.
 */
package com.brivano.ls.lib.nodes;

import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.config.radios.RadioConfig;

import io.reactivex.rxjava3.functions.Function;

import app.nodes.AbstractFakeNode;

import firmware.BaseNodeCallback;

public final class NodeConfigMapper implements Function{
    // Selects which node implementation apply() delegates to.
    public final int kind;
    public final NodeGenerics node;
    public final SensorConfig sensorConfig;
    public final RadioConfig radioConfig;
    public final BaseNodeCallback dataSource;

    public NodeConfigMapper(NodeGenerics node, SensorConfig sensorConfig, RadioConfig radioConfig, BaseNodeCallback dataSource, int kind) {
        this.kind = kind;
        this.node = node;
        this.sensorConfig = sensorConfig;
        this.radioConfig = radioConfig;
        this.dataSource = dataSource;
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        RadioConfig radioConfig = this.radioConfig;
        SensorConfig sensorConfig = this.sensorConfig;
        BaseNodeCallback baseNodeCallback = this.dataSource;
        NodeGenerics nodeGenerics = this.node;
        // Kind 0 casts the node to BaseNode; every other value casts it to AbstractFakeNode, so
        // the node's class must match the kind or apply() throws ClassCastException. The captured
        // configs and callback are passed through unchanged.
        switch (kind) {
            case 0:
                return BaseNode.buildNodeConfig((BaseNode) nodeGenerics, sensorConfig, radioConfig, baseNodeCallback, (Integer) input);
            default:
                return AbstractFakeNode.buildNodeConfig((AbstractFakeNode) nodeGenerics, sensorConfig, radioConfig, baseNodeCallback, (Integer) input);
        }
    }
}
