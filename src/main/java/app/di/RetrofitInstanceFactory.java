/*
 * Hands out AppModule.provideRetrofitInstance results as a Factory<Retrofit>, so each get() builds
 * a new Retrofit from the currently stored base URL.
 */
package app.di;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitInstanceFactory implements Factory<Retrofit> {
  public final AppModule module;

  public RetrofitInstanceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitInstance(module);
  }

  public static RetrofitInstanceFactory create(AppModule module) {
    return new RetrofitInstanceFactory(module);
  }

  public static Retrofit provideRetrofitInstance(AppModule instance) {
    // A stored base URL that Retrofit cannot accept makes this call throw
    // IllegalArgumentException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitInstance());
  }
}
