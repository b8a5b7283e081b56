/*
 * Named reply timeouts, each stored in milliseconds, the unit that getTimeoutUnit supplies to
 * RxJava timeout and delay calls.
 */
package node;

import java.util.concurrent.TimeUnit;

public enum ReplyTimeout {
    SHORT(1000),
    MEDIUM(5000),
    LONG(10000),
    REBOOT(10000),
    DEFAULT_READING(10000),
    COVERAGE_TEST(60000),
    LINK_CHECK_TEST(10000),
    COVERAGE_FETCH_RESULTS(10000),
    RECOVER_DATA(40000);

    public static final TimeUnit timeUnit = TimeUnit.MILLISECONDS;
    public final int timeoutMillis;

    ReplyTimeout(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public final int getValue() {
        return timeoutMillis;
    }

    public static TimeUnit getTimeoutUnit() {
        return timeUnit;
    }

    @Override
    public final String toString() {
        // SHORT, for example, prints as "1000 MILLISECONDS".
        return timeoutMillis + " " + timeUnit.toString();
    }
}
