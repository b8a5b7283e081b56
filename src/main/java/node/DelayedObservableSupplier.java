/*
 * An Rx supplier whose get hands the stored Observable and timeout to
 * NodeConnection.repeatPeriodically and returns the result. A new stream is built on every call.
 */
package node;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Supplier;

public final class DelayedObservableSupplier implements Supplier {
    public final Observable observable;
    public final long timeout;

    public DelayedObservableSupplier(Observable observable, long timeout) {
        this.observable = observable;
        this.timeout = timeout;
    }

    @Override
    public final Object get() {
        Observable source = observable;
        return NodeConnection.repeatPeriodically(timeout, source);
    }
}
