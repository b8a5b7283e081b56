package app.util;

import timber.log.Timber;

/**
 * The app's log: static calls handed to Timber.
 */
public final class Logger {

    private Logger() {
    }

    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void e(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void e(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void i(String message, Object... args) {
        Timber.i(message, args);
    }
}
