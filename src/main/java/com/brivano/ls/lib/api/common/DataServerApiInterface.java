/*
 * Declares a data-server lookup of one coverage test result by node, token, position, time, spread
 * factor and a forced flag, yielding at most one result.
 */
package com.brivano.ls.lib.api.common;

import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;

import coverage.CoverageTestResult;

import io.reactivex.rxjava3.core.Maybe;

public interface DataServerApiInterface extends CommonApiInterface {
    String BASE_URL = "https://dataserver.example/";
    String DATASERVER_API_BASE = "dataserver/api/v1";

    Maybe<CoverageTestResult> getCoverageTestResults(RadioRegionsConfigs.RadioRegion region, long nodeId, int coverageToken, double latitude,
                                                     double longitude, long timestamp, int spreadFactor, boolean forced);

}
