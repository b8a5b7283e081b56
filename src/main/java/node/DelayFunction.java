/*
 * An Rx function that expects an Observable and returns it delayed by delayMillis, in the unit
 * held by ReplyTimeout.timeUnit. Any other input type throws ClassCastException.
 */
package node;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

public final class DelayFunction implements Function {
    public final long delayMillis;

    public DelayFunction(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object apply(Object t) {
        Observable observable = (Observable) t;
        TimeUnit unit = ReplyTimeout.timeUnit;
        return observable.delay(delayMillis, unit);
    }
}
