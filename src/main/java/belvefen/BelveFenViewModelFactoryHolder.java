package belvefen;

/**
 * Holds the single shared factory instance returned by BelveFenViewModelFactory.create.
 */
public final class BelveFenViewModelFactoryHolder {
    public static final BelveFenViewModelFactory factory = new BelveFenViewModelFactory();

    private BelveFenViewModelFactoryHolder() {
    }
}
