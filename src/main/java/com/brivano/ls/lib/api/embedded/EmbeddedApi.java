/*
 * Talks to one data server over HTTP through Retrofit, addressing it by server id and
 * authenticating with basic auth as user "admin". The constructor stores the credentials before
 * calling setupRetrofit, and the client hook adds them as an interceptor with a 60-second read
 * timeout. Coverage-test results are cut down to the first entry and combined with caller-side
 * values. A node's GNSS configuration is flattened into a NodeConfigSync request, and its reply
 * becomes true or an error. checkErrorCode turns any HTTP status other than 200 into a typed
 * exception.
 */
package com.brivano.ls.lib.api.embedded;

import android.content.Context;

import com.brivano.loadsensing.wsapp.App;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.brivano.ls.lib.api.BaseApi;
import com.brivano.ls.lib.api.common.CoverageTest;
import com.brivano.ls.lib.api.common.DataServerApiInterface;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;
import com.brivano.ls.lib.exceptions.LsApiBaseExistenceException;
import com.brivano.ls.lib.exceptions.LsApiInvalidCredentialsException;
import com.brivano.ls.lib.exceptions.LsApiNotFoundException;
import com.brivano.ls.lib.exceptions.LsApiUnknownException;
import com.brivano.ls.lib.exceptions.LsApiValidationException;
import com.brivano.ls.lib.nodes.gnss.GnssBasePositionConfig;
import com.brivano.ls.lib.nodes.gnss.WelriRa;
import com.brivano.ls.lib.nodes.gnss.GnssNode;

import coverage.CoverageTestResult;

import okhttp3.OkHttpClient;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;

import java.util.List;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;

import retrofit2.Response;

public class EmbeddedApi extends BaseApi<EmbeddedApiInterface> implements DataServerApiInterface
{
    public EmbeddedApi(int serverId, String password)
    {
        super(serverId);
        // Assigned before setupRetrofit because modifyHttpClientBuilder reads this field to add
        // the interceptor.
        this.basicAuth = new BasicAuth("admin", password);
        setupRetrofit(EmbeddedApiInterface.class);
    }

    //region Constants
    private final Logger log = LoggerFactory.getLogger(EmbeddedApi.class);

    /** The setting in the app's preference file that holds the data servers' base URL (before the server id). */
    public static final String PREF_DATA_SERVER_URL = "PREF_DATA_SERVER_URL";
    /**
     * Mode strings for the sync request: nodeSyncWithEdge sends ROVER when the node mode is 1 and
     * BASE for any other value.
     */
    public static final String ROVER = "ROVER";
    public static final String BASE = "BASE";
    /**
     * Start-behavior strings: WARM when the config's start flag is true, COLD when it is false.
     */
    public static final String WARM = "WARM";
    public static final String COLD = "COLD";
    public static final String APPLIED = "applied";
    public static final String GNSS_TYPE = "gnss";
    //endregion


    //region Vars
    private final BasicAuth basicAuth;
    //endregion


    //region Implemented Methods
    @SneakyThrows
    @Override
    public okhttp3.Response checkErrorCode(okhttp3.Response response)
    {
        // Only an exact 200 passes through; every other status throws, so a 201 or 204 ends in
        // LsApiUnknownException carrying that code. @SneakyThrows lets these exceptions leave
        // without a throws clause.
        switch (response.code())
        {

            case 200:
                return response;

            case 404:
                throw new LsApiNotFoundException("Requested URL not found", 0);

            case 401:
                throw new LsApiInvalidCredentialsException("Authorization error, check credentials", 0);

            case 409:
                throw new LsApiBaseExistenceException("Base existence or does not match", 0);

            case 400:
                throw new LsApiValidationException("Invalid input data", 0);

            default:
                throw new LsApiUnknownException(response.code());
        }
    }

    @Override
    public Maybe<CoverageTestResult> getCoverageTestResults(RadioRegionsConfigs.RadioRegion radioRegion,
                                                            long nodeId,
                                                            int coverageToken,
                                                            double latitude,
                                                            double longitude,
                                                            long timestamp,
                                                            int spreadFactor,
                                                            boolean forced)
    {
        // Only position, timestamp and spreading factor go in the body. Node id and token go in
        // the URL, while radioRegion and forced stay local and are attached to the result.
        var request = new CoverageTest.Request(latitude, longitude,
                timestamp, spreadFactor);

        // An empty list makes firstCoverageTestResult throw inside map, which RxJava delivers as
        // an error on the returned Maybe. An empty Maybe stays empty and skips both maps.
        return retrofitApi.getCoverageTestResults(nodeId, coverageToken, request)
                .map(EmbeddedApi::firstCoverageTestResult)
                .map(response -> toCoverageTestResult(radioRegion, forced, response));
    }

    @Override
    public String getUrl()
    {
        var builder = new StringBuilder();
        builder.append(App.context.getSharedPreferences(App.PREFERENCE_FILE, Context.MODE_PRIVATE)
                .getString(PREF_DATA_SERVER_URL, "https://dataserver.example/"));
        builder.append(serverId).append("/");

        return builder.toString();
    }

    @Override
    public OkHttpClient.Builder modifyHttpClientBuilder(OkHttpClient.Builder builder)
    {
        // Every request through this client carries the basic-auth interceptor, and reads may wait
        // up to 60 seconds.
        return builder.addInterceptor(basicAuth).readTimeout(60, TimeUnit.SECONDS);
    }

    @NonNull
    public Maybe<Boolean> nodeSyncWithEdge(int nodeId,
                                           WelriRa config,
                                           GnssBasePositionConfig basePositionConfig)
    {

        // Copies the stored base position and the node's GNSS settings into the request config.
        // Each constellation lookup is unboxed into a boolean, so all five constellations must be
        // present in the map. A missing key yields null and a NullPointerException here, before
        // any request is sent.
        var syncConfig = new NodeConfigSync.Config.Builder()
                .setBaseNodeId(basePositionConfig.getBaseNodeId())
                .setLatitude(basePositionConfig.getDecimalLatitude())
                .setLongitude(basePositionConfig.getDecimalLongitude())
                .setAltitude(basePositionConfig.getDecimalAltitude())
                .setAccuracy(basePositionConfig.getAccuracy())
                .setInvalidationDate(basePositionConfig.getInvalidationDateStringPHPFormat())
                .setMode(config.getMode() == 1 ? EmbeddedApi.ROVER : BASE)
                .setStartBehavior(config.isStartBehavior() ? EmbeddedApi.WARM : EmbeddedApi.COLD)
                .setSamplingEnabled(config.isSamplingEnabled())
                .setGpsQzssEnabled(config.getConstellationsEnabled().get(GnssNode.Constellations.GPS_QZSS))
                .setGlonassEnabled(config.getConstellationsEnabled().get(GnssNode.Constellations.GLONASS))
                .setGalileoEnabled(config.getConstellationsEnabled().get(GnssNode.Constellations.GALILEO))
                .setBeidouEnabled(config.getConstellationsEnabled().get(GnssNode.Constellations.BEIDOU))
                .setNavicEnabled(config.getConstellationsEnabled().get(GnssNode.Constellations.NAVIC))
                .setSampleOffset(config.getSampleOffset())
                .setCorrectionsChScheduling(config.getCorrectionsChScheduling())
                .setWarmup(config.getWarmup())
                .setSampleDuration(config.getSampleDuration())
                .setSampleNowSamples(config.getSampleNowSamples())
                .setSampleNowFirstFixTimeout(config.getSampleNowFirstFixTimeout())
                .setSampleNowTimeout(config.getSampleNowTimeout())
                .setInstallationModeEnabled(config.isInstallationModeEnabled())
                .setInstallationModePeriod(config.getInstallationModePeriod())
                .setInstallationModeOffset(config.getInstallationModeOffset())
                .setInstallationModeLength(config.getInstallationModeLength())
                .build();

        // The envelope fields are fixed as type "gnss", status "applied" and version "1.0.0"; only
        // cfg varies.
        var request = new NodeConfigSync.Builder()
                .setType(EmbeddedApi.GNSS_TYPE)
                .setStatus(EmbeddedApi.APPLIED)
                .setVersion("1.0.0")
                .setCfg(syncConfig)
                .build();

        // The int nodeId widens to the long path parameter, and toNodeSyncResult turns the reply
        // into true or an error.
        return retrofitApi.nodeSyncConfigWithEdge(nodeId, request)
                .flatMap(EmbeddedApi::toNodeSyncResult);
    }
    //endregion


    //region Public Methods
    public Completable login()
    {
        // serverId is sent as the path segment. Each emitted response is only logged; the
        // Completable completes when the source Observable completes, or forwards its error.
        return retrofitApi.login(String.valueOf(serverId))
                .flatMapCompletable(this::onLoginResponse);
    }

    public void resetApi()
    {
        // Repeats the constructor's Retrofit setup with the same interface; basicAuth is kept, so
        // the password stays the same.
        setupRetrofit(EmbeddedApiInterface.class);
    }
    //endregion

    //region Private Methods
    public static CompletableSource onLoginResponse(EmbeddedApi embeddedApi, Response<Void> response)
    {
        // Static bridge to the private instance handler, usable where a two-argument (api,
        // response) function is expected.
        return embeddedApi.onLoginResponse(response);
    }

    private CompletableSource onLoginResponse(Response<Void> response)
    {
        log.info("Response is {}", response);
        // Completes for any response, and the log line is its only effect.
        return Completable.complete();
    }

    public static CoverageTest.Response firstCoverageTestResult(List<CoverageTest.Response> responses)
    {
        // Takes only index 0: later entries are dropped, and an empty list throws
        // IndexOutOfBoundsException.
        return responses.get(0);
    }

    private static CoverageTestResult toCoverageTestResult(RadioRegionsConfigs.RadioRegion radioRegion,
                                                           boolean forced, CoverageTest.Response response)
    {
        // Combines the server-supplied ids, token and spreading factors with the caller's
        // radioRegion and forced flag, which the server never sees.
        return new CoverageTestResult(radioRegion, response.getNodeId(),
                response.getNetworkId(), response.getGatewayId(), response.getCoverageTestToken(),
                response.getSpreadFactors(), forced);
    }

    // An error code of 0 means the node accepted the configuration
    public static MaybeSource<? extends Boolean> toNodeSyncResult(NodeConfigSync.Response response)
    {
        // A reply without "error_code" also arrives here as 0, since the int keeps its default,
        // and counts as success.
        if (response.getErrorCode() == 0)
        {
            return Maybe.just(true);
        }
        else
        {
            // Example: code 5 with no message gives "Error: Unknown error (Code: 5)".
            var errorMessage = response.getMessage() != null ? response.getMessage() : "Unknown error";
            var errorCode = response.getErrorCode();
            return Maybe.error(new Exception("Error: " + errorMessage + " (Code: " + errorCode + ")"));
        }
    }
    //endregion
}
