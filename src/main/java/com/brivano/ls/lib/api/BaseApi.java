package com.brivano.ls.lib.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.brivano.loadsensing.wsapp.App;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.brivano.ls.lib.api.common.CommonApiInterface;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;


import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;


/**
 * Abstract class that handles the creation of the retrofit object.
 * Each subclass needs to explicitly extend the implementation and handle any specific needs.
 *
 * @param <T> Api implementation to be created with this class.
 */
public abstract class BaseApi<T extends CommonApiInterface> {

    /**
     * Logger
     */
    private final Logger log = LoggerFactory.getLogger(BaseApi.class);
    /**
     * Debug flavors, to use a debug URL
     */
    public static final String DEVELOPMENT = "brivanoAppDevelopment";
    /**
     * The flavor strings passed to setupRetrofit are compared against these exact values. Any
     * other string, including one that differs only in case, selects the production URL.
     */
    public static final String STAGING = "brivanoAppStage";
    /**
     * The setting in the app's preference file that holds the production URL of the flavors.
     */
    public static final String PREF_CLOUD_V2_URL = "PREF_CLOUD_V2_URL";
    /**
     * Retrofit object, loaded with the URL and other common aspects
     */
    protected Retrofit retrofit;
    /**
     * Api implementation
     */
    protected T retrofitApi;
    /**
     * Server ID, used to append this to the URL. Needed by the cloud api
     */
    protected int serverId;


    /**
     * Default constructor, leaves the server id unset.
     */
    public BaseApi() {
    }


    /**
     * Constructor storing the server id.
     *
     * @param serverId the server id
     */
    public BaseApi(int serverId) {
        // Store the required parameters to ensure they are set before setupRetrofit is called
        this.serverId = serverId;
    }


    /**
     * Construct the retrofit object
     *
     * @param implementation API implementation class
     */
    public void setupRetrofit(Class<T> implementation) {
        // Build the retrofit object, so parameters customisation is applied upon creation
        retrofit = new Retrofit.Builder()
                .baseUrl(getUrl())
                .client(getHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();

        // Create retrofit, defining the API implementation
        retrofitApi = retrofit.create(implementation);
    }


    /**
     * Construct the retrofit object
     *
     * @param implementation API implementation class
     * @param flavor         Flavor to target the environment, used to get a different URL for debug purposes
     */
    public void setupRetrofit(Class<T> implementation, String flavor) {
        // This overload never calls getUrl(), so a subclass URL, including any server id segment,
        // is not used here.
        final String baseUrl = getBaseURLDependingOnFlavor(flavor);


        // Build the retrofit object, so parameters customisation is applied upon creation
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();

        // Create retrofit, defining the API implementation
        retrofitApi = retrofit.create(implementation);
    }


    /**
     * Return the URL for the debug purposes
     *
     * @param flavor flavor name
     * @return the URL depending on the flavor, returns production if invalid argument was supplied.
     */
    private static String getBaseURLDependingOnFlavor(String flavor) {
        // A null flavor makes this switch throw NullPointerException rather than fall to the
        // default.
        switch (flavor) {
            case STAGING:
                return "https://cloud-stg.example";
            case DEVELOPMENT:
                return "https://cloud-dev.example";
            default:
                return App.context.getSharedPreferences(App.PREFERENCE_FILE, Context.MODE_PRIVATE)
                        .getString(PREF_CLOUD_V2_URL, "https://cloud.example");
        }
    }


    /**
     * Construct the settings for the httpClient
     *
     * @return the httpClient to be used
     */
    private OkHttpClient getHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        boolean debuggable = (App.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        interceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // modifyHttpClientBuilder runs first, so interceptors a subclass adds come ahead of the
        // error-code check and the logging interceptor (BODY in a debuggable build).
        OkHttpClient.Builder configuredBuilder = modifyHttpClientBuilder(builder)
                .addInterceptor(chain -> {
                    Request original = chain.request();
                    Response response = chain.proceed(original);
                    // checkErrorCode either returns the response or throws. A status it does not
                    // accept ends the call with that exception instead of a response.
                    try {
                        return checkErrorCode(response);
                    } catch (Exception e) {
                        response.close();
                        throw e;
                    }
                })
                .addInterceptor(interceptor);
        return configuredBuilder.build();
    }


    /**
     * Checks the response code, returning the response or throwing an error.
     *
     * @param response the received response
     * @return the response when its code is accepted
     */
    public abstract Response checkErrorCode(Response response);


    /**
     * Returns the url to be used in the retrofit builder. Called when
     * constructing the attributes of the retrofit class
     *
     * @return the base url
     */
    public abstract String getUrl();


    /**
     * Returns the builder, can be overriden to add interceptors, etc.
     *
     * @param builder the http client builder
     * @return the builder to use
     */
    public abstract OkHttpClient.Builder modifyHttpClientBuilder(OkHttpClient.Builder builder);
}
