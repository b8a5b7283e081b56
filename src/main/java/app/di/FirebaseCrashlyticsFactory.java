package app.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  public final AppModule module;

  public FirebaseCrashlyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseCrashlytics get() {
    return provideFirebaseCrashlytics(module);
  }

  public static FirebaseCrashlyticsFactory create(AppModule module) {
    return new FirebaseCrashlyticsFactory(module);
  }

  /**
   * Returns whatever FirebaseCrashlytics.getInstance() yields on each call. The factory keeps no
   * copy, so any reuse of one instance comes from getInstance.
   */
  public static FirebaseCrashlytics provideFirebaseCrashlytics(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseCrashlytics());
  }
}
