/*
 * Wraps a Retrofit client for version 2 of a cloud API that logs in over OAuth, registers nodes,
 * and fetches coverage test results, networks and tenants. The constructor builds the client from
 * a base URL through the base class, and modifyHttpClientBuilder adds a token interceptor to that
 * client. login stores the access token and refresh token on the process-wide OAuthLogin singleton
 * rather than in this object. Each call returns an RxJava type whose response is mapped, logged or
 * checked before it reaches the caller, and checkErrorCode turns HTTP status codes into library
 * exceptions.
 */
package com.brivano.ls.lib.api.cloud.v2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.brivano.ls.lib.api.BaseApi;
import com.brivano.ls.lib.api.cloud.CloudApi;
import com.brivano.ls.lib.api.cloud.CmtUser;
import com.brivano.ls.lib.api.cloud.OAuthLogin;
import com.brivano.ls.lib.api.cloud.OAuthTokenInterceptor;
import com.brivano.ls.lib.api.cloud.v2.models.CmtNetworks;
import com.brivano.ls.lib.api.cloud.v2.models.CoverageTestV2;
import com.brivano.ls.lib.api.cloud.v2.models.NodeRegisterV2;
import com.brivano.ls.lib.api.cloud.v2.models.Tenant;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;
import com.brivano.ls.lib.exceptions.LsApiForbiddenAccessException;
import com.brivano.ls.lib.exceptions.LsApiInvalidCredentialsException;
import com.brivano.ls.lib.exceptions.LsApiNotFoundException;
import com.brivano.ls.lib.exceptions.LsApiRegisterNodeException;
import com.brivano.ls.lib.exceptions.LsApiUnknownException;

import coverage.CoverageTestResult;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;

import lombok.SneakyThrows;

public class CloudApiV2 extends BaseApi<CloudApiInterfaceV2> implements CloudApi<CmtUser> {
    public static final int DEFAULT_SAMPLING_RATE = 86400;
    public static final int MAX_LORA_SESSION_RETRIES = 6;
    private final Logger log = LoggerFactory.getLogger(CloudApiV2.class);

    public CloudApiV2(String baseUrl) {
        setupRetrofit(CloudApiInterfaceV2.class, baseUrl);
    }

    /**
     * Copies the node id, the coverage token id and the spread-factor map from the response. The
     * third and last constructor arguments are always 0 and true, whatever the response holds.
     */
    private static CoverageTestResult toCoverageTestResult(RadioRegionsConfigs.RadioRegion region, CoverageTestV2.Response response) {
        return new CoverageTestResult(region, response.getNodeId(), 0,
                response.getCoverageTokenId(), response.getSpreadFactors(), true);
    }

    /**
     * Public entry to the same mapping, so callers outside this class convert responses exactly as
     * getCoverageTestResults does.
     */
    public static CoverageTestResult mapCoverageTestResponse(RadioRegionsConfigs.RadioRegion region, CoverageTestV2.Response response) {
        return toCoverageTestResult(region, response);
    }

    @Override
    public String getUrl() {
        // Returns a fixed address that does not depend on the baseUrl passed to the constructor.
        return "https://cloud-api.example/";
    }

    @Override
    public Completable login(CmtUser cloudUser) {
        OAuthLogin authService = OAuthLogin.getInstance();
        OAuthLogin.AuthorizationRequest request = new OAuthLogin.AuthorizationRequest(cloudUser.getUsername(),
                cloudUser.getPassword());

        // The tokens are stored only after the token call emits a response. If that call fails,
        // the Completable ends with the error and the stored tokens are left untouched.
        return retrofitApi.getToken(request)
                .flatMapCompletable(authorizationResponse -> saveTokens(authService, authorizationResponse));
    }

    /**
     * Sets the access token before the refresh token, then completes at once. The caller gets only
     * completion, not the tokens.
     */
    private CompletableSource saveTokens(OAuthLogin authService, OAuthLogin.AuthorizationResponse response) {
        log.info("Token received");
        authService.setToken(response.token);
        log.info("RefreshToken received");
        authService.setRefreshToken(response.refreshToken);
        return Completable.complete();
    }

    public Completable registerNode(String nodeName, Long nodeId, String networkName, int networkId, String loraConfig) {
        NodeRegisterV2.NodeRegisterV2Request nodeRegisterV2Request =
                new NodeRegisterV2.NodeRegisterV2Request(nodeName, nodeId, networkName, networkId, loraConfig);
        // The response is handed to checkRegistration, which decides between completion and error.
        return retrofitApi.registerNode(nodeRegisterV2Request)
                .flatMapCompletable(response -> checkRegistration(nodeId, response));
    }

    /**
     * A null body becomes LsApiUnknownException with the node id in its message and code 0. Any
     * non-null body counts as success, whatever it contains.
     */
    private CompletableSource checkRegistration(Long nodeId, NodeRegisterV2.NodeRegisterV2Response response) {
        if (response != null) {
            log.info("Registered node: {}", response);
            return Completable.complete();
        }
        return Completable.error(new LsApiUnknownException(
                "Registering node " + nodeId + " received unexpected response.", 0));
    }

    @Override
    @SneakyThrows
    public Response checkErrorCode(Response response) {
        switch (response.code()) {
            case 200:
            case 201:
                return response;
            case 401:
                throw new LsApiInvalidCredentialsException("Authorization error, ensure you are logged in the cloud.", 0);
            case 403:
                throw new LsApiForbiddenAccessException("Token is invalid or has no access to required endpoint", 0);
            case 404:
                throw new LsApiNotFoundException("Requested URL not found", 0);
            case 409:
                throw new LsApiRegisterNodeException("Node with such name or serial number doesn't exists.", 0);
            default:
                throw new LsApiUnknownException(response.code());
        }
    }

    public Maybe<CoverageTestResult> getCoverageTestResults(RadioRegionsConfigs.RadioRegion region, String nodeSerialNumber, String networkName, int coverageTokenId) {
        // networkName fills the request's location field, and the node serial number goes to the
        // interface call as a separate argument. An empty Maybe stays empty, because map runs only
        // on an emitted response.
        CoverageTestV2.Request request = new CoverageTestV2.Request(coverageTokenId, networkName);
        return retrofitApi.getCoverageTestResults(nodeSerialNumber, request).map(x-> toCoverageTestResult(region, x));
    }

    public void resetApi() {
        // Rebuilds the Retrofit client through the one-argument setupRetrofit, without the baseUrl
        // that was given to the constructor.
        setupRetrofit(CloudApiInterfaceV2.class);
    }

    // Every request carries the OAuth token.
    @Override
    public OkHttpClient.Builder modifyHttpClientBuilder(OkHttpClient.Builder okHttpBuilder) {
        return okHttpBuilder
                .addInterceptor(new OAuthTokenInterceptor());
    }

    public Observable<CmtNetworks.CmtNetworksResponse> getNetworks(int page, int size) {
        // The first argument is always false, and page and size pass through unchanged. Each page
        // is logged, then emitted as it is.
        return retrofitApi.getNetworks(false, page, size).map(this::logNetworks);
    }

    /**
     * Returns the same object, so the map acts only as a logging tap. The element list is turned
     * into an array so the log shows readable output.
     */
    private CmtNetworks.CmtNetworksResponse logNetworks(CmtNetworks.CmtNetworksResponse response) {
        log.info("List of networks: {}", Arrays.toString(response.getData().toArray()));
        return response;
    }

    public Observable<Tenant.TenantResponse> getTenantById(String currentUserId) {
        return retrofitApi.getTenantById(currentUserId).map(this::logTenant);
    }

    /**
     * Same pass-through pattern as logNetworks, logging only the tenant's CMT id.
     */
    private Tenant.TenantResponse logTenant(Tenant.TenantResponse tenantResponse) {
        log.info("Tenant code is {}", tenantResponse.getCmtId());
        return tenantResponse;
    }
}
