/*
 * Static helpers that build API clients. They make a CloudApiV1 with the given connection timeout,
 * a CloudApiV2 bound to a fixed client name string, and an EmbeddedApi for the given timeout and
 * IP address.
 */
package api;

import com.brivano.ls.lib.api.cloud.v1.CloudApiV1;
import com.brivano.ls.lib.api.cloud.v2.CloudApiV2;
import com.brivano.ls.lib.api.embedded.EmbeddedApi;

public final class ApiFactory {

    public static CloudApiV1 newCloudApiV1(int connectionTimeout) {
        return new CloudApiV1(connectionTimeout);
    }

    public static CloudApiV2 newCloudApiV2() {
        return new CloudApiV2("dataharvest");
    }

    public static EmbeddedApi newEmbeddedApi(int connectionTimeout, String ipAddress) {
        return new EmbeddedApi(connectionTimeout, ipAddress);
    }
}
