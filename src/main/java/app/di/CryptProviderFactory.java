/*
 * Supplies a CryptoHelper from AppModule.provideCrypt on each get(). That method constructs a new
 * one per call and this factory stores none, so no two calls share an instance.
 */
package app.di;

import app.input.CryptoHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptProviderFactory implements Factory<CryptoHelper> {
  public final AppModule module;

  public CryptProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CryptoHelper get() {
    return provideCrypt(module);
  }

  public static CryptProviderFactory create(AppModule module) {
    return new CryptProviderFactory(module);
  }

  public static CryptoHelper provideCrypt(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrypt());
  }
}
