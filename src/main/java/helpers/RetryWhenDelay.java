/*
 * Turns each upstream error into either a delayed signal that makes retryWhen resubscribe the
 * source, or, once the retries are used up, that same error as the final failure.
 */
package helpers;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

/**
 * For retryWhen: resubscribes after delayMs, up to maxRetries times, then lets the last error
 * through.
 */
public final class RetryWhenDelay implements Function<Flowable<Throwable>, Publisher<?>> {

    public final long maxRetries;
    public final long delayMs;
    /**
     * Counts errors across every stream this instance is applied to, and nothing here resets it.
     */
    public int retryCount;

    public RetryWhenDelay(long maxRetries, long delayMs) {
        this.maxRetries = maxRetries;
        this.delayMs = delayMs;
    }

    @Override
    public final Publisher<?> apply(Flowable<Throwable> errors) {
        // With maxRetries 2, the first and second errors start a timer and the third error passes
        // through. With maxRetries 0, the first error passes straight through.
        return errors.flatMap(throwable -> ++retryCount <= maxRetries
                ? Flowable.timer(delayMs, TimeUnit.MILLISECONDS)
                : Flowable.error(throwable));
    }
}
