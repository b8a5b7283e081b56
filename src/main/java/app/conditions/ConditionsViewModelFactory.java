package app.conditions;

import android.content.SharedPreferences;

public final class ConditionsViewModelFactory
        implements wd.c_2 {
    public final yd.a_2 preferencesProvider;

    public ConditionsViewModelFactory(yd.a_2 contextProvider) {
        this.preferencesProvider = contextProvider;
    }

    /**
     * Returns a fresh instance without preferences; get() is the path that fills them in.
     */
    public static ConditionsViewModel newInstance() {
        return new ConditionsViewModel();
    }

    public static ConditionsViewModelFactory create(yd.a_2 contextProvider) {
        return new ConditionsViewModelFactory(contextProvider);
    }

    @Override
    public final ConditionsViewModel get() {
        ConditionsViewModel instance = newInstance();
        // The provider's value is cast to SharedPreferences; any other type throws
        // ClassCastException here.
        instance.preferences = (SharedPreferences) preferencesProvider.get();
        return instance;
    }
}
