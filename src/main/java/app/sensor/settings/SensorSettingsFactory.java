package app.sensor.settings;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.SettingsRepository;

/**
 * Dagger factory that builds a SensorSettingsController and sets its context, preferences and
 * repository fields.
 */
public final class SensorSettingsFactory implements Factory<SensorSettingsController> {

    public final Provider contextProvider;
    public final Provider preferencesProvider;
    public final Provider repositoryProvider;

    @Override
    public final SensorSettingsController get() {
        // Fields are assigned after construction, so the constructor must not read them.
        SensorSettingsController instance = SensorSettingsFactory.newInstance();
        // Every get() queries each provider again and returns a new controller; nothing is cached
        // here.
        instance.context = (Context) this.contextProvider.get();
        instance.preferences = (SharedPreferences) this.preferencesProvider.get();
        instance.settingsRepository = (SettingsRepository) this.repositoryProvider.get();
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
     * The controller comes back without injected fields; callers must set them, as get() does.
     */
    public static SensorSettingsController newInstance() {
        return new SensorSettingsController();
    }
}
