package api;

import fc.b_2;
import fc.c_2;

public final class ApiSingleton extends b_2 {

    public static ApiSingleton instance;

    private synchronized static void createInstance() {
        // Re-checked under the class lock so concurrent first calls build only one instance.
        if (instance == null) instance = new ApiSingleton();
    }

    public static c_2 getInstance() {
        if (instance == null) createInstance();
        return instance;
    }

    private ApiSingleton() {
    }
}
