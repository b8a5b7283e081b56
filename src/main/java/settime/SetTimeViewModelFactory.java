/*
 * Dagger factory for SetTimeViewModel. create returns the shared instance held in
 * SetTimeViewModelHolder, while get and newInstance each build a fresh view model with no
 * dependencies.
 */
package settime;

import dagger.internal.Factory;

public final class SetTimeViewModelFactory implements Factory<SetTimeViewModel> {

    @Override
    public final SetTimeViewModel get() {
        return new SetTimeViewModel();
    }

    public static SetTimeViewModelFactory create() {
        return SetTimeViewModelHolder.factory;
    }

    public static SetTimeViewModel newInstance() {
        return new SetTimeViewModel();
    }
}
