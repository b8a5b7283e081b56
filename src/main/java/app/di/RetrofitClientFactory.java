package app.di;

import api.WsApiService;
import retrofit2.Retrofit;
import provision.ProviderFactory;
import provision.ProvidesChecks;
import inject.ContextProvider;

public final class RetrofitClientFactory implements ProviderFactory<WsApiService> {
  public final AppModule module;

  public final ContextProvider retrofitProvider;

  public RetrofitClientFactory(AppModule module, ContextProvider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WsApiService get() {
    // retrofitProvider is untyped, so a provider yielding anything but a Retrofit throws
    // ClassCastException here at get() time.
    return provideRetrofitClient(module, (Retrofit) retrofitProvider.get());
  }

  public static RetrofitClientFactory create(AppModule module, ContextProvider retrofitProvider) {
    return new RetrofitClientFactory(module, retrofitProvider);
  }

  /**
   * Every call creates a new WsApiService proxy from the given Retrofit.
   */
  public static WsApiService provideRetrofitClient(AppModule instance, Retrofit retrofit) {
    return ProvidesChecks.checkNotNullFromProvides(instance.provideRetrofitClient(retrofit));
  }
}
