/*
 * Supplies RalriNexViewModel instances for dependency injection: get and newInstance each build a
 * new ViewModel, while create returns the one shared factory held by FactoryHolder.
 */
package app.ralrinex;

import dagger.internal.Factory;

/**
 * Create RalriNexViewModel
 */
public final class RalriNexViewModelFactory implements Factory<RalriNexViewModel> {

    @Override
    public RalriNexViewModel get() {
        return new RalriNexViewModel();
    }

    public RalriNexViewModelFactory(){

    }

    public static RalriNexViewModelFactory create() {
        return FactoryHolder.INSTANCE;
    }

    public static RalriNexViewModel newInstance() {
        return new RalriNexViewModel();
    }
}
