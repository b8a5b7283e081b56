/*
 * Supplies ConfigState objects for dependency injection through Dagger's Factory interface: get()
 * resolves both providers and passes their values to newInstance, which calls the ConfigState
 * constructor.
 */
package com.brivano.loadsensing.wsapp.app.setupwizard;

import android.content.SharedPreferences;

import app.input.CryptoHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the setup wizard's view model from the app's preferences and its cipher for saved
 * credentials; a new one on each get().
 */
public final class ConfigStateFactory implements Factory<ConfigState> {
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<CryptoHelper> cryptoHelperProvider;

    public ConfigStateFactory(Provider<SharedPreferences> preferencesProvider,
            Provider<CryptoHelper> cryptoHelperProvider) {
        this.preferencesProvider = preferencesProvider;
        this.cryptoHelperProvider = cryptoHelperProvider;
    }

    @Override
    public ConfigState get() {
        // Both providers are resolved on each get(), not in the constructor, so each ConfigState
        // is built from whatever the providers return at that moment.
        return newInstance(preferencesProvider.get(), cryptoHelperProvider.get());
    }

    public static ConfigStateFactory create(Provider<SharedPreferences> preferencesProvider,
            Provider<CryptoHelper> cryptoHelperProvider) {
        return new ConfigStateFactory(preferencesProvider, cryptoHelperProvider);
    }

    /**
     * Builds a ConfigState directly, for callers that already hold both dependencies and need no
     * providers.
     */
    public static ConfigState newInstance(SharedPreferences preferences, CryptoHelper cryptoHelper) {
        return new ConfigState(preferences, cryptoHelper);
    }
}
