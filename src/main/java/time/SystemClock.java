/*
 * A Clock that returns System.currentTimeMillis. It is reached through getInstance, which creates
 * the shared instance on its first call.
 */
package time;

public final class SystemClock implements Clock {
    public static SystemClock instance;

    private SystemClock() {
    }

    public static SystemClock getInstance() {
        if (instance == null) {
            instance = new SystemClock();
        }
        return instance;
    }

    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
