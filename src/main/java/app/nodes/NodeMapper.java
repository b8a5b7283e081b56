/*
 * One RxJava Function that covers seven mapping steps of a fake node. The kind fixed at
 * construction picks the step and how the input is cast, and each step hands the node and the
 * input to an AbstractFakeNode method. Kinds 0 and 5 take LoRa join and session messages, 1 takes
 * a Long, 2 takes a health message, 3 takes a sensor config, and 4 and the default take a firmware
 * callback.
 */
package app.nodes;

import com.brivano.ls.lib.config.SensorConfig;

import io.reactivex.rxjava3.functions.Function;

import app.meldador.LoraJoinMessage;
import app.meldador.OutHealthMessage;
import app.meldador.OutLoraSessionMessage;

import firmware.BaseNodeCallback;

public final class NodeMapper implements Function {
    public final int kind;
    public final AbstractFakeNode node;

    public NodeMapper(AbstractFakeNode abstractFakeNode, int i) {
        this.kind = i;
        this.node = abstractFakeNode;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return AbstractFakeNode.waitLoraJoinCompletable(this.node, (LoraJoinMessage) obj);
            case 1:
                Long value = (Long) obj;
                return AbstractFakeNode.healthMessageNow(this.node, value);
            case 2:
                // This is the only step that calls an instance method on the node rather than a
                // static helper.
                return this.node.getUsbPoweredInfo((OutHealthMessage) obj);
            case 3:
                return AbstractFakeNode.nodeConfigForFirmware(this.node, (SensorConfig) obj);
            case 4:
                BaseNodeCallback callback = (BaseNodeCallback) obj;
                return AbstractFakeNode.checkFirmwareVersionSupported(this.node, callback);
            case 5:
                OutLoraSessionMessage message = (OutLoraSessionMessage) obj;
                return AbstractFakeNode.waitLoraStateActivated(this.node, message);
            default:
                BaseNodeCallback call = (BaseNodeCallback) obj;
                // Any kind outside 0 to 5 ends up here, so an unexpected kind casts its input to
                // BaseNodeCallback.
                return AbstractFakeNode.checkFirmwareUpdate(this.node, call);
        }
    }
}
