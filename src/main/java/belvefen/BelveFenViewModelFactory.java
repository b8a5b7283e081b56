/*
 * Dagger factory for BelveFenViewModel. create returns the one instance kept by
 * BelveFenViewModelFactoryHolder, and each get call builds a fresh view model.
 */
package belvefen;

import dagger.internal.Factory;

public final class BelveFenViewModelFactory implements Factory<BelveFenViewModel> {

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
