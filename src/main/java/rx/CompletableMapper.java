package rx;

import com.brivano.ls.lib.nodes.gnss.GnssNode;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

import node.ReplyValidator;

import readings.SensorReadingEvent;

/**
 * Maps the seconds a GNSS reading may take to the request that waits that long. Kind 10, the one
 * GnssNode uses, runs the corrections coverage test.
 */
public final class CompletableMapper implements Function<Integer, MaybeSource<SensorReadingEvent>> {

    public final GnssNode node;
    public final ReplyValidator replyValidator;
    public final int kind;

    public CompletableMapper(GnssNode node, ReplyValidator replyValidator, int kind) {
        this.node = node;
        this.replyValidator = replyValidator;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final MaybeSource<SensorReadingEvent> apply(Integer maxTimeSeconds) {
        return (MaybeSource<SensorReadingEvent>) GnssNode.coverageTestWithTimeout(node, replyValidator, maxTimeSeconds);
    }
}
