/*
 * Supplies SharedPreferences from the module. get takes a Context from its provider and calls
 * provideSharedPreference, so the module's own method decides which preferences are returned.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  public final AppModule module;

  public final Provider<Context> provider;

  public SharedPreferencesFactory(AppModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final SharedPreferences get() {
    return provideSharedPreference(module, provider.get());
  }

  public static SharedPreferencesFactory create(AppModule module, Provider<Context> provider) {
    return new SharedPreferencesFactory(module, provider);
  }

  /**
   * Delegates to AppModule.provideSharedPreference with the given Context; a null return throws
   * NullPointerException instead of being injected.
   */
  public static SharedPreferences provideSharedPreference(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreference(context));
  }
}
