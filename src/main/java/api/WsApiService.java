package api;

/**
 * The app update backend's endpoints, created by Retrofit on the base URL of
 * AppModule.provideRetrofitInstance(). The calls join with the welcome screen that checks for an
 * update.
 */
public interface WsApiService {
}
