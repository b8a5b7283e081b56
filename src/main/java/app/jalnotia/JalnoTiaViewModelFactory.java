package app.jalnotia;

import inject.ProviderFactory;

public final class JalnoTiaViewModelFactory implements ProviderFactory {

    /**
     * Each call builds a new view model; only the factory itself is shared through create().
     */
    public final JalnoTiaViewModel get() {
        return JalnoTiaViewModelFactory.newInstance();
    }

    public static JalnoTiaViewModelFactory create() {
        return JalnoTiaFactoryHolder.factory;
    }

    public static JalnoTiaViewModel newInstance() {
        return new JalnoTiaViewModel();
    }
}
