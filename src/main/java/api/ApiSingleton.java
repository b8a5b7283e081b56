/*
 * Lazily created single UsbInstance using double-checked locking. getInstance skips the lock once
 * the instance exists, and the synchronized createInstance checks again so concurrent first calls
 * build only one.
 */
package api;

import com.brivano.loadsensing.wsapp.usb.UsbInstance;

public final class ApiSingleton extends UsbInstance {

    /**
     * volatile makes a fully constructed instance visible to threads that read it without the
     * lock.
     */
    public static volatile ApiSingleton instance;

    private synchronized static void createInstance() {
        if (instance == null) instance = new ApiSingleton();
    }

    public static UsbInstance getInstance() {
        if (instance == null) createInstance();
        return instance;
    }

    private ApiSingleton() {
    }
}
