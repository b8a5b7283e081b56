package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextFactory implements Factory<Context> {
  public final AppModule module;

  public AppContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final Context get() {
    return provideAppContext(module);
  }

  public static AppContextFactory create(AppModule module) {
    return new AppContextFactory(module);
  }

  /**
   * Returns the module's application as the Context. If it is null, every injection of Context
   * throws NullPointerException.
   */
  public static Context provideAppContext(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext());
  }
}
