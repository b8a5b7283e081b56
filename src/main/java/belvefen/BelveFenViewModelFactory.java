package belvefen;

public final class BelveFenViewModelFactory implements wd.c_2 {

    /**
     * The factory is shared, but every get call builds a fresh view model.
     */
    @Override
    public final BelveFenViewModel get() {
        return newInstance();
    }

    public static BelveFenViewModelFactory create() {
        return BelveFenViewModelFactoryHolder.factory;
    }

    public static BelveFenViewModel newInstance() {
        return new BelveFenViewModel();
    }
}
