package coverage;

import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;

import java.util.EnumMap;

import app.csv.coverage.SpreadFactor;

/**
 * The result of a radio coverage test as the data server or the cloud gives it: the node and
 * network, the gateway, the test token and, per spreading factor, how many messages arrived.
 */
public class CoverageTestResult {

    public final RadioRegionsConfigs.RadioRegion region;
    public final String nodeId;
    public final int networkId;
    public final long gatewayId;
    public final int token;
    public final EnumMap<SpreadFactor, Integer> spreadFactors;
    public final boolean uplink;

    public CoverageTestResult(RadioRegionsConfigs.RadioRegion region, int nodeId, int networkId, long gatewayId,
                              int token, EnumMap<SpreadFactor, Integer> spreadFactors, boolean uplink) {
        this(region, String.valueOf(nodeId), networkId, gatewayId, token, spreadFactors, uplink);
    }

    /**
     * Without a gateway.
     */
    public CoverageTestResult(RadioRegionsConfigs.RadioRegion region, String nodeId, int networkId, int token,
                              EnumMap<SpreadFactor, Integer> spreadFactors, boolean uplink) {
        this(region, nodeId, networkId, 0L, token, spreadFactors, uplink);
    }

    private CoverageTestResult(RadioRegionsConfigs.RadioRegion region, String nodeId, int networkId, long gatewayId,
                               int token, EnumMap<SpreadFactor, Integer> spreadFactors, boolean uplink) {
        this.region = region;
        this.nodeId = nodeId;
        this.networkId = networkId;
        this.gatewayId = gatewayId;
        this.token = token;
        this.spreadFactors = spreadFactors;
        this.uplink = uplink;
    }
}
