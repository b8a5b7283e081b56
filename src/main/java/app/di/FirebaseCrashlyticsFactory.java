package app.di;

import crashlytics.SettingsRepository;
import provision.ProviderFactory;
import provision.ProvidesChecks;

public final class FirebaseCrashlyticsFactory implements ProviderFactory<SettingsRepository> {
  public final AppModule module;

  public FirebaseCrashlyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SettingsRepository get() {
    return provideFirebaseCrashlytics(module);
  }

  public static FirebaseCrashlyticsFactory create(AppModule module) {
    return new FirebaseCrashlyticsFactory(module);
  }

  /**
   * Returns whatever SettingsRepository.getInstance() yields on each call. The factory keeps no
   * copy, so any reuse of one instance comes from getInstance.
   */
  public static SettingsRepository provideFirebaseCrashlytics(AppModule instance) {
    return ProvidesChecks.checkNotNullFromProvides(instance.provideFirebaseCrashlytics());
  }
}
