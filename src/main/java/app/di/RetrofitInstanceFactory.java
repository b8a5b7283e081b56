package app.di;

import retrofit2.Retrofit;
import provision.ProviderFactory;
import provision.ProvidesChecks;

public final class RetrofitInstanceFactory implements ProviderFactory<Retrofit> {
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

  /**
   * Each call builds a new Retrofit through AppModule, so callers that want one shared client must
   * keep the result.
   */
  public static Retrofit provideRetrofitInstance(AppModule instance) {
    return ProvidesChecks.checkNotNullFromProvides(instance.provideRetrofitInstance());
  }
}
