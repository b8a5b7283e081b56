/*
 * Produces the WsApiService for AppModule.provideRetrofitClient. Each get() draws a Retrofit from
 * the raw retrofitProvider, casts it and lets Retrofit.create build the service.
 */
package app.di;

import api.WsApiService;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RetrofitClientFactory implements Factory<WsApiService> {
  public final AppModule module;

  public final Provider retrofitProvider;

  public RetrofitClientFactory(AppModule module, Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WsApiService get() {
    // When retrofitProvider is a RetrofitInstanceFactory, each call builds a new Retrofit and so
    // picks up the base URL stored at that moment.
    return provideRetrofitClient(module, (Retrofit) retrofitProvider.get());
  }

  public static RetrofitClientFactory create(AppModule module, Provider retrofitProvider) {
    return new RetrofitClientFactory(module, retrofitProvider);
  }

  public static WsApiService provideRetrofitClient(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitClient(retrofit));
  }
}
