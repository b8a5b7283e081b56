/*
 * Dagger factory that builds a ConditionsViewModel and fills its preferences field from the
 * provider.
 */
package app.conditions;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConditionsViewModelFactory
        implements Factory<ConditionsViewModel> {
    public final Provider preferencesProvider;

    /**
     * The provider must yield SharedPreferences, or the cast in get fails.
     */
    public ConditionsViewModelFactory(Provider contextProvider) {
        this.preferencesProvider = contextProvider;
    }

    public static ConditionsViewModel newInstance() {
        return new ConditionsViewModel();
    }

    public static ConditionsViewModelFactory create(Provider contextProvider) {
        return new ConditionsViewModelFactory(contextProvider);
    }

    @Override
    public final ConditionsViewModel get() {
        // Each call creates a fresh view model and asks the provider again, so instances never
        // share state through this factory.
        ConditionsViewModel instance = newInstance();
        instance.preferences = (SharedPreferences) preferencesProvider.get();
        return instance;
    }
}
