/*
 * Client for the cloud v1 server that logs in, registers nodes, pushes device locations and
 * fetches coverage test results. The constructor builds Retrofit through BaseApi. During that
 * build, getUrl supplies the base URL and modifyHttpClientBuilder adds OAuthTokenInterceptor ahead
 * of BaseApi's status check. login stores the token and refresh token on the OAuthLogin singleton,
 * and the interceptor then attaches the token to later requests. checkErrorCode turns every status
 * except 200 and 201 into an exception. The other calls then read the response body and either
 * complete or fail their Rx stream.
 */
package com.brivano.ls.lib.api.cloud.v1;

import android.content.Context;

import com.brivano.loadsensing.wsapp.App;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.brivano.ls.lib.api.BaseApi;
import com.brivano.ls.lib.api.cloud.CloudApi;
import com.brivano.ls.lib.api.cloud.CmtUser;
import com.brivano.ls.lib.api.cloud.OAuthLogin;
import com.brivano.ls.lib.api.cloud.OAuthTokenInterceptor;
import com.brivano.ls.lib.api.cloud.v1.models.NodeRegister;
import com.brivano.ls.lib.api.cloud.v1.models.ThingsBoardDeviceID;
import com.brivano.ls.lib.api.cloud.v1.models.ThingsBoardDeviceLocation;
import com.brivano.ls.lib.api.common.CoverageTest;
import com.brivano.ls.lib.api.common.DataServerApiInterface;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;
import com.brivano.ls.lib.exceptions.LsApiForbiddenAccessException;
import com.brivano.ls.lib.exceptions.LsApiInvalidCredentialsException;
import com.brivano.ls.lib.exceptions.LsApiNotFoundException;
import com.brivano.ls.lib.exceptions.LsApiRegisterNodeException;
import com.brivano.ls.lib.exceptions.LsApiUnknownException;

import util.DataUtils;

import coverage.CoverageTestResult;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Class implementing the methods of the Cloud API interface
 *
 * Login methods are based on OAuth login.
 */
public class CloudApiV1 extends BaseApi<CloudApiV1Interface> implements CloudApi<CmtUser>, DataServerApiInterface {

    /** The setting in the app's preference file that holds cloud v1's base URL (before the server id). */
    public static final String PREF_CLOUD_V1_URL = "PREF_CLOUD_V1_URL";
    /**
     * Sent as the username in every login request; only the password comes from the CmtUser.
     */
    private static final String THINGSBOARD_USERNAME = "nodemanager@mail.example";
    private final Logger log = LoggerFactory.getLogger(CloudApiV1.class);


    /**
     * Construct the api setting the server id.
     * Further customisation can be done by later calls
     *
     * @param serverId the server ID to be used in the endpoints calls
     */
    public CloudApiV1(int serverId) {
        // serverId has to be stored before setupRetrofit runs, because getUrl reads it while the
        // Retrofit object is built.
        super(serverId);
        setupRetrofit(CloudApiV1Interface.class);
    }


    /**
     * Reset the retrofit API, so new endpoints can be used
     */
    public void resetApi() {
        // Rebuilds Retrofit and the HTTP client, which re-reads the URL preference. A URL stored
        // since construction is therefore used by calls created afterwards.
        setupRetrofit(CloudApiV1Interface.class);
    }


    @Override
    public Response checkErrorCode(Response response) {
        try {
            // Runs inside BaseApi's interceptor on every response. For example, 204 or 500 becomes
            // LsApiUnknownException carrying that code, and the interceptor closes the response
            // before rethrowing.
            switch (response.code()) {
                case 200:
                case 201:
                    return response;
                case 401:
                    throw new LsApiInvalidCredentialsException(
                            "Authorization error, ensure you are logged in the cloud.", 0
                    );
                case 403:
                    throw new LsApiForbiddenAccessException("Token is invalid or has no access to required endpoint", 0);
                case 404:
                    throw new LsApiNotFoundException("Requested URL not found", 0);
                default:
                    throw new LsApiUnknownException(response.code());
            }
        } catch (Throwable throwable) {
            // The exceptions thrown above leave unchanged; sneakyThrow lets them escape a method
            // that declares none.
            throw sneakyThrow(throwable);
        }
    }


    @Override
    public Completable login(CmtUser user) {
        // Authorize using the OAuth login singleton
        OAuthLogin oAuthLogin = OAuthLogin.getInstance();
        // The status is checked before the body is read. A 401, for example, fails the Completable
        // with LsApiInvalidCredentialsException and nothing is stored.
        return retrofitApi.getToken(
                new OAuthLogin.AuthorizationRequest(
                        THINGSBOARD_USERNAME,
                        user.getPassword()
                )
        ).flatMapCompletable(token -> loginWithAuthorization(oAuthLogin, token));
    }


    private CompletableSource loginWithAuthorization(OAuthLogin oAuthLogin,
                                                     OAuthLogin.AuthorizationResponse response) {
        log.info("Token received");
        // Both values go to the shared singleton, where OAuthTokenInterceptor reads the token for
        // the later requests of this client.
        oAuthLogin.setToken(response.token);
        log.info("RefreshToken received");
        oAuthLogin.setRefreshToken(response.refreshToken);
        return Completable.complete();
    }


    public Completable registerNode(long nodeId, String name) {
        NodeRegister.NodeRegisterRequest request = new NodeRegister.NodeRegisterRequest(nodeId, name);

        // A successful status alone is not enough: registerNodeResponse inspects the returned
        // lists to decide whether the Completable completes or fails.
        return retrofitApi.registerNode(request).flatMapCompletable(
                registerNode -> registerNodeResponse(nodeId, registerNode)
        );
    }


    public Completable pushThingsBoardDeviceLocation(long nodeId, Double latitude, Double longitude) {
        ThingsBoardDeviceLocation.Request request = new ThingsBoardDeviceLocation.Request(
                latitude, longitude);

        // The location request is built at once, but it is only sent after the device id lookup
        // emits. A failed lookup means no push, and each emitted id gets its own push.
        return getThingsBoardDeviceID(nodeId).flatMapCompletable(
                deviceId -> pushDeviceLocation(request, deviceId)
        );
    }


    private CompletableSource pushDeviceLocation(ThingsBoardDeviceLocation.Request request, String deviceId) {

        return retrofitApi.pushThingsBoardDeviceLocation(deviceId, request);
    }


    private CompletableSource registerNodeResponse(long nodeId, NodeRegister.NodeRegisterResponse response) {
        log.info("Registered nodes: {}", response.registeredNodes);
        log.info("Failed nodes {}", response.failedNodes);
        // For node 42, the call succeeds only when registeredNodes is exactly ["ls-42"] and
        // failedNodes is empty. failedNodes ["ls-42"] with no registered nodes gives
        // LsApiRegisterNodeException. Anything else, such as ["ls-7"] or both lists empty, gives
        // LsApiUnknownException.
        if (response.registeredNodes.size() == 1 && response.failedNodes.isEmpty() &&
                response.registeredNodes.get(0).equals("ls-" + nodeId)) {
            return Completable.complete();
        } else if (response.registeredNodes.isEmpty() && response.failedNodes.size() == 1 &&
                response.failedNodes.get(0).equals("ls-" + nodeId)) {
            log.error("Node registration failed {}", response.failedNodes);
            return Completable.error(new LsApiRegisterNodeException(response.failedNodes));
        } else {
            return Completable.error(
                    new LsApiUnknownException("Registering node " + nodeId + " received unexpected values:" +
                            " nodes successfully registered " + response.registeredNodes +
                            " failed nodes: " + response.failedNodes, 0));
        }
    }


    @Override
    public String getUrl() {
        // Read on every setupRetrofit call; the stored or default base URL and serverId are joined
        // by DataUtils.appendPathSegment.
        final String url = App.context.getSharedPreferences(App.PREFERENCE_FILE, Context.MODE_PRIVATE)
                .getString(PREF_CLOUD_V1_URL, "https://connect.example/connectivity/");
        return DataUtils.appendPathSegment(new StringBuilder(url), serverId, "/");
    }


    @Override
    public OkHttpClient.Builder modifyHttpClientBuilder(OkHttpClient.Builder builder) {
        // Placed before BaseApi's status check, so the token header is on the request before it is
        // sent.
        return builder.addInterceptor(new OAuthTokenInterceptor());
    }


    public Observable<String> getThingsBoardDeviceID(long nodeId) {
        // Devices are looked up by name, e.g. node 42 becomes "ls-42", the same form that
        // registerNodeResponse compares against.
        final String deviceName = "ls-" + nodeId;

        return retrofitApi.getThingsBoardDeviceID(deviceName).map(
                response -> {
                    log.info("Node ID {} has ThingsBoard deviceID {}", nodeId, response.getId());
                    return response.getId();
                }
        );
    }


    /**
     * Requests the coverage test results of a node and maps the first one into a result.
     *
     * @param region       radio region of the result
     * @param nodeId       node id
     * @param netId        network id
     * @param latitude     latitude of the test
     * @param longitude    longitude of the test
     * @param gatewayId    gateway id
     * @param spreadFactor spread factor
     * @param isUplink     whether the test is uplink
     * @return the coverage test result
     */
    @Override
    public Maybe<CoverageTestResult> getCoverageTestResults(RadioRegionsConfigs.RadioRegion region,
                                                            long nodeId, int netId, double latitude,
                                                            double longitude, long gatewayId, int spreadFactor, boolean isUplink) {

        CoverageTest.Request coverageTestRequest = new CoverageTest.Request(latitude, longitude, gatewayId, spreadFactor);

        // Only the first response is used, and an empty list fails the Maybe with
        // IndexOutOfBoundsException from extractCoverageTestResponse. region and isUplink come
        // from the caller, not from the server.
        return retrofitApi.getCoverageTestResults(nodeId, netId, coverageTestRequest)
                .map(CloudApiV1::extractCoverageTestResponse)
                .map(response ->
                        buildCoverageTestResult(region, isUplink, response));
    }


    public static CoverageTest.Response extractCoverageTestResponse(List<CoverageTest.Response> responses) {
        return responses.get(0);
    }


    private static CoverageTestResult buildCoverageTestResult(RadioRegionsConfigs.RadioRegion region, boolean isUplink,
                                                              CoverageTest.Response response) {
        // latitude and longitude only go into the request; the result holds the ids, token and
        // spread factors that the server returned.
        return new CoverageTestResult(
                region,
                response.getNodeId(),
                response.getNetworkId(),
                response.getGatewayId(),
                response.getCoverageTestToken(),
                response.getSpreadFactors(),
                isUplink);
    }


    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is and no value is
        // ever returned; callers write "throw sneakyThrow(...)" only to satisfy the compiler.
        throw (T) throwable;
    }
}
