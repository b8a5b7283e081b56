/*
 * Declares the Retrofit endpoints used by EmbeddedApi: a GET login keyed by gateway id and two
 * JSON POSTs. One POST sends a node's config and the other fetches coverage-test results, with
 * path values filling the braces in each URL.
 */
package com.brivano.ls.lib.api.embedded;

import com.brivano.ls.lib.api.common.CoverageTest;
import com.brivano.ls.lib.api.common.DataServerApiInterface;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface EmbeddedApiInterface extends DataServerApiInterface
{
    @GET("/{gwId}")
    Observable<Response<Void>> login(@Path("gwId") String gwId);

    @Headers("Content-Type: application/json")
    @POST("dataserver/api/v1/nodes/{nodeId}/config")
    Maybe<NodeConfigSync.Response> nodeSyncConfigWithEdge(@Path("nodeId") long nodeId,
                                                          @Body NodeConfigSync nodeConfigSync);


    /**
     * The token is declared long, and EmbeddedApi passes an int, which widens. The server answers
     * with a list, of which EmbeddedApi keeps only the first entry.
     */
    @Headers("Content-Type: application/json")
    @POST("dataserver/api/v1/signaltest/nodes/{nodeId}/token/{coverageToken}")
    Maybe<List<CoverageTest.Response>> getCoverageTestResults(@Path("nodeId") long nodeId,
                                                              @Path("coverageToken") long coverageToken,
                                                              @Body CoverageTest.Request request);

}
