package api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The app update backend's endpoints, created by Retrofit on the base URL of
 * AppModule.provideRetrofitInstance(). The welcome screen asks it for the latest app version.
 */
public interface WsApiService {

    /**
     * The name of the latest app version as plain text (e.g. "2.12.0"); the APK of that version is
     * downloaded from the updates server under the same name. (Guess: the path and the plain-text
     * body are not in the source.)
     */
    @GET("latest_version")
    Call<ResponseBody> getLatestVersion();
}
