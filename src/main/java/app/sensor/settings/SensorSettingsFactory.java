package app.sensor.settings;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Dagger factory that builds a SensorSettingsViewModel and sets its context, preferences and
 * crash-report fields.
 */
public final class SensorSettingsFactory implements Factory<SensorSettingsViewModel> {

    public final Provider contextProvider;
    public final Provider preferencesProvider;
    public final Provider repositoryProvider;

    @Override
    public final SensorSettingsViewModel get() {
        // Fields are assigned after construction, so the constructor must not read them.
        SensorSettingsViewModel instance = SensorSettingsFactory.newInstance();
        // Every get() queries each provider again and returns a new view model; nothing is cached
        // here.
        instance.context = (Context) this.contextProvider.get();
        instance.preferences = (SharedPreferences) this.preferencesProvider.get();
        instance.crashlytics = (FirebaseCrashlytics) this.repositoryProvider.get();
        return instance;
    }

    public SensorSettingsFactory(Provider contextProvider, Provider preferencesProvider, Provider repositoryProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static SensorSettingsFactory create(Provider contextProvider, Provider preferencesProvider, Provider repositoryProvider) {
        return new SensorSettingsFactory(contextProvider, preferencesProvider, repositoryProvider);
    }

    /**
     * The view model comes back without injected fields; callers must set them, as get() does.
     */
    public static SensorSettingsViewModel newInstance() {
        return new SensorSettingsViewModel();
    }
}
