/*
 * Supplies BaseNodeDatabase from a Context. get pulls the Context from its provider and passes it
 * to the Kotlin companion's getDatabase, and the result is checked for null before it is returned.
 */
package app.di;

import android.content.Context;

import com.brivano.loadsensing.wsapp.data.local.BaseNodeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseNodeDatabaseFactory implements Factory<BaseNodeDatabase> {
  public final AppModule module;

  public final Provider<Context> provider;

  public BaseNodeDatabaseFactory(AppModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final BaseNodeDatabase get() {
    return provideBaseNodeDatabase(module, provider.get());
  }

  public static BaseNodeDatabaseFactory create(AppModule module, Provider<Context> provider) {
    return new BaseNodeDatabaseFactory(module, provider);
  }

  /**
   * The database comes entirely from BaseNodeDatabase.Companion.getDatabase with the given
   * Context; a null result throws NullPointerException.
   */
  public static BaseNodeDatabase provideBaseNodeDatabase(AppModule instance, Context startingApp) {
    return Preconditions.checkNotNullFromProvides(
        BaseNodeDatabase.Companion.getDatabase(startingApp));
  }
}
