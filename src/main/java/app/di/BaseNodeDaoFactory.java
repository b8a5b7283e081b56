/*
 * Supplies BaseNodeDao by asking the database provider for a BaseNodeDatabase on every get call
 * and reading the DAO from it, so a database must be obtainable before any DAO can be.
 */
package app.di;

import app.basenode.BaseNodeDao;
import com.brivano.loadsensing.wsapp.data.local.BaseNodeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseNodeDaoFactory implements Factory<BaseNodeDao> {
  public final AppModule module;

  public final Provider<BaseNodeDatabase> provider;

  public BaseNodeDaoFactory(AppModule module, Provider<BaseNodeDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final BaseNodeDao get() {
    return provideBaseNodeDao(module, provider.get());
  }

  public static BaseNodeDaoFactory create(AppModule module, Provider<BaseNodeDatabase> provider) {
    return new BaseNodeDaoFactory(module, provider);
  }

  /**
   * A null baseNodeDao() result becomes a NullPointerException here rather than a null injection.
   */
  public static BaseNodeDao provideBaseNodeDao(AppModule instance, BaseNodeDatabase database) {
    return Preconditions.checkNotNullFromProvides(database.baseNodeDao());
  }
}
