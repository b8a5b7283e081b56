package app.util;

import timber.log.Timber;

/**
 * The app's log: static calls handed to Timber.
 */
public final class Logger {

    private Logger() {
    }

    public static void e(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void e(String message, Object... args) {
        Timber.e(message, args);
    }
}
