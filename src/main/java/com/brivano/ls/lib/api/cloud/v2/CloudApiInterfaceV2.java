/*
 * Declares the cloud v2 calls as Retrofit endpoints: the token request, registering a node into a
 * network, coverage test results, one page of the user's networks and a tenant lookup. Unlike v1,
 * a node's coverage is addressed by its serial number string, and the reply is a single object
 * rather than a list.
 */
package com.brivano.ls.lib.api.cloud.v2;

import com.brivano.ls.lib.api.cloud.OAuthLogin;
import com.brivano.ls.lib.api.cloud.v2.models.CmtNetworks;
import com.brivano.ls.lib.api.cloud.v2.models.CoverageTestV2;
import com.brivano.ls.lib.api.cloud.v2.models.NodeRegisterV2;
import com.brivano.ls.lib.api.cloud.v2.models.Tenant;
import com.brivano.ls.lib.api.common.CommonApiInterface;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of cloud v2.
 */
public interface CloudApiInterfaceV2 extends CommonApiInterface {

    /**
     * The token request is the one call here sent with the No-Authentication header.
     */
    @Headers({"Content-Type: application/json", "No-Authentication: true"})
    @POST("api/auth/login")
    Observable<OAuthLogin.AuthorizationResponse> getToken(@Body OAuthLogin.AuthorizationRequest request);

    @Headers("Content-Type: application/json")
    @POST("api/nodes")
    Observable<NodeRegisterV2.NodeRegisterV2Response> registerNode(@Body NodeRegisterV2.NodeRegisterV2Request request);

    /**
     * The serial number string fills {serialNumber}, and the Maybe reply carries at most one
     * result.
     */
    @Headers("Content-Type: application/json")
    @POST("api/nodes/{serialNumber}/coverage")
    Maybe<CoverageTestV2.Response> getCoverageTestResults(@Path("serialNumber") String nodeSerialNumber,
                                                          @Body CoverageTestV2.Request request);

    /**
     * Paging is done through query parameters: textSearch goes out as the text true or false, and
     * page and pageSize go out as decimal numbers.
     */
    @GET("api/networks")
    Observable<CmtNetworks.CmtNetworksResponse> getNetworks(@Query("textSearch") boolean textSearch,
                                                            @Query("page") int page,
                                                            @Query("pageSize") int size);

    /**
     * Whatever string is passed fills {userId} in the path, URL-encoded by Retrofit.
     */
    @GET("api/tenants/{userId}")
    Observable<Tenant.TenantResponse> getTenantById(@Path("userId") String userId);
}
