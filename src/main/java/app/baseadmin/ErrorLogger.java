/*
 * RxJava error consumer that sends each received throwable to Timber's error log; INSTANCE is a
 * shared ready-made copy.
 */
package app.baseadmin;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogger
        implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
    }

    @Override
    public final void accept(Throwable th) {
        timber.log.Timber.e(th);
    }
}
