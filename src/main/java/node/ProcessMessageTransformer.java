/*
 * Lets RxJava's compose run MessageProcessorRegistry's processing, so each upstream message is
 * replaced by its registered processor's output or passed on unchanged.
 */
package node;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;

import app.meldador.NodeMessage;
import org.reactivestreams.Publisher;

public final class ProcessMessageTransformer implements FlowableTransformer<NodeMessage, NodeMessage> {

    @Override
    public final Publisher<NodeMessage> apply(Flowable<NodeMessage> upstream) {
        return MessageProcessorRegistry.processFlowable(upstream);
    }
}
