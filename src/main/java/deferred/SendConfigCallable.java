package deferred;

import com.brivano.ls.lib.nodes.dig.DigNode;
import com.brivano.ls.lib.nodes.dig.DigSensorConfig;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Supplier;

import node.ReplyValidator;

/**
 * Builds, when a deferred Completable is subscribed, the last step of sending a DIG config. Kind
 * 1, the one DigNode uses, sends the generic Modbus power supply threshold.
 */
public final class SendConfigCallable implements Supplier<CompletableSource> {

    public final DigNode node;
    public final DigSensorConfig sensorConfig;
    public final int kind;
    public final ReplyValidator replyValidator;

    public SendConfigCallable(DigNode node, DigSensorConfig sensorConfig, int kind, ReplyValidator replyValidator) {
        this.node = node;
        this.sensorConfig = sensorConfig;
        this.kind = kind;
        this.replyValidator = replyValidator;
    }

    @Override
    public final CompletableSource get() {
        return DigNode.sendGmmPowerSupplyThreshold(node, sensorConfig, replyValidator);
    }
}
