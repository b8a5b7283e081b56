/*
 * A FlowableTransformer that, when composed onto a Flowable, passes that Flowable to
 * NodeConnection.waitReplyFlow along with the stored connection, validator and timeout. It returns
 * that publisher, so the reply handling itself is defined in NodeConnection.
 */
package node;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;

public final class FlowableStreamTransformer implements FlowableTransformer {
    public final NodeConnection connection;
    public final ReplyValidator validator;
    public final long timeout;

    public FlowableStreamTransformer(NodeConnection connection, ReplyValidator validator, long timeout) {
        this.connection = connection;
        this.validator = validator;
        this.timeout = timeout;
    }

    @Override
    public final org.reactivestreams.Publisher apply(Flowable flowable) {
        ReplyValidator replyValidator = validator;
        return NodeConnection.waitReplyFlow(timeout, connection, replyValidator, flowable);
    }
}
