/*
 * Holds one shared JalnoTiaViewModelFactory, built once when this class is first loaded.
 */
package app.jalnotia;

public final class JalnoTiaFactoryHolder {

    public static final JalnoTiaViewModelFactory factory;

    static {
        factory = new JalnoTiaViewModelFactory();
    }

    private JalnoTiaFactoryHolder() {
    }
}
