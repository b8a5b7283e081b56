/*
 * Declares the cloud v1 calls as Retrofit endpoints: the token request, node registration, a
 * device lookup by name, pushing a device's location as server-scope attributes, and fetching
 * coverage test results. Each method only describes a request. Retrofit builds the implementation
 * and the RxJava type carries the reply, so nothing is sent until the returned stream is
 * subscribed. The coverage path starts with dataserver/api/v1/, unlike the other paths, and takes
 * nodeId and netId as path segments.
 */
package com.brivano.ls.lib.api.cloud.v1;

import com.brivano.ls.lib.api.cloud.OAuthLogin;
import com.brivano.ls.lib.api.cloud.v1.models.NodeRegister;
import com.brivano.ls.lib.api.cloud.v1.models.ThingsBoardDeviceID;
import com.brivano.ls.lib.api.cloud.v1.models.ThingsBoardDeviceLocation;
import com.brivano.ls.lib.api.common.CoverageTest;
import com.brivano.ls.lib.api.common.DataServerApiInterface;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of cloud v1. Paths resolve under the base URL from getUrl, which already
 * contains the server id.
 */
public interface CloudApiV1Interface extends DataServerApiInterface {

    /**
     * The token request is the only endpoint here that carries the No-Authentication header; the
     * other calls go out without it.
     */
    @Headers({"Content-Type: application/json", "No-Authentication: true"})
    @POST("api/auth/login")
    Observable<OAuthLogin.AuthorizationResponse> getToken(@Body OAuthLogin.AuthorizationRequest request);

    @Headers("Content-Type: application/json")
    @POST("api/nodes/register")
    Observable<NodeRegister.NodeRegisterResponse> registerNode(@Body NodeRegister.NodeRegisterRequest request);

    /**
     * deviceName travels as a query parameter, which Retrofit URL-encodes.
     */
    @GET("api/tenant/devices")
    Observable<ThingsBoardDeviceID.Response> getThingsBoardDeviceID(@Query("deviceName") String deviceName);

    /**
     * The given string replaces {deviceId}. The reply body is not read, so the Completable only
     * reports success or error.
     */
    @Headers("Content-Type: application/json")
    @POST("api/plugins/telemetry/DEVICE/{deviceId}/attributes/SERVER_SCOPE")
    Completable pushThingsBoardDeviceLocation(@Path("deviceId") String deviceId,
                                              @Body ThingsBoardDeviceLocation.Request request);

    /**
     * The reply is a list; CloudApiV1 uses its first element.
     */
    @Headers("Content-Type: application/json")
    @POST("dataserver/api/v1/signaltest/nodes/{nodeId}/network/{netId}")
    Maybe<List<CoverageTest.Response>> getCoverageTestResults(@Path("nodeId") long nodeId,
                                                              @Path("netId") int netId,
                                                              @Body CoverageTest.Request request);
}
