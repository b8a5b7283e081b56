package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the edge gateways' data servers (com.brivano.ls.lib.api.embedded.EmbeddedApi /
 * DataServerApiInterface, base dataserver.example/{gateway's network id}/), Basic auth as "admin"
 * with the gateway's password (401 otherwise). Each gateway it holds keeps the node configs sent
 * to it and the signal-test messages it heard:
 * GET {gw} -> 200 (the login);
 * POST {gw}/dataserver/api/v1/nodes/{nodeId}/config {type,status,version,cfg} -> stores cfg for the
 * node: {status:"applied",error_code:0,message}, or error_code 1 for a config of another type or
 * without cfg;
 * POST {gw}/dataserver/api/v1/signaltest/nodes/{nodeId}/token/{token} {latitude,longitude,...} ->
 * [{token,nodeId,networkId,gatewayId,latitude,longitude,sf7..sf12}]: the messages of that test
 * heard on each spreading factor (the gateway's one row, with zeros when it heard none).
 */
public final class DataServer extends Http {

    public static final class Gateway {
        final String password;
        final long gatewayId;
        public final Map<Long, JsonObject> configs = new HashMap<>();
        /** node id + "/" + token -> messages heard on SF7..SF12 */
        final Map<String, int[]> heard = new HashMap<>();

        Gateway(String password, long gatewayId) {
            this.password = password;
            this.gatewayId = gatewayId;
        }
    }

    public final Map<String, Gateway> gateways = new HashMap<>();

    public synchronized void addGateway(int networkId, long gatewayId, String password) {
        gateways.put(String.valueOf(networkId), new Gateway(password, gatewayId));
    }

    /** The gateway of this network heard a test message of the node's test, sent on this spreading factor. */
    public synchronized void heard(int networkId, long nodeId, long token, int spreadFactor) {
        gateways.get(String.valueOf(networkId)).heard.computeIfAbsent(nodeId + "/" + token, k -> new int[6])[spreadFactor - 7]++;
    }

    @Override
    synchronized void handle(HttpExchange exchange, String[] path) throws IOException {
        Gateway gateway = gateways.get(path[0]);
        if (gateway == null) {
            reply(exchange, 404, error("No gateway " + path[0]));
        } else if (!("admin:" + gateway.password).equals(basic(exchange))) {
            reply(exchange, 401, error("Authorization error"));
        } else if (is(exchange, "GET", path, "*")) {
            reply(exchange, 200, "text/plain", new byte[0]);
        } else if (is(exchange, "POST", path, "*/dataserver/api/v1/nodes/*/config")) {
            JsonObject sync = body(exchange);
            JsonObject reply = new JsonObject();
            if (!"gnss".equals(sync.has("type") ? sync.get("type").getAsString() : null) || !sync.has("cfg")) {
                reply.addProperty("status", "rejected");
                reply.addProperty("error_code", 1);
                reply.addProperty("message", "Not a GNSS node config");
            } else {
                gateway.configs.put(Long.parseLong(path[5]), sync.getAsJsonObject("cfg"));
                reply.addProperty("status", "applied");
                reply.addProperty("error_code", 0);
                reply.addProperty("message", "Config of node " + path[5] + " applied");
                reply.add("cfg", sync.get("cfg"));
            }
            reply(exchange, 200, reply);
        } else if (is(exchange, "POST", path, "*/dataserver/api/v1/signaltest/nodes/*/token/*")) {
            JsonObject request = body(exchange);
            JsonArray results = new JsonArray();
            int[] counts = gateway.heard.getOrDefault(Long.parseLong(path[6]) + "/" + Long.parseLong(path[8]), new int[6]);
            JsonObject result = new JsonObject();
            result.addProperty("token", Long.parseLong(path[8]));
            result.addProperty("nodeId", Long.parseLong(path[6]));
            result.addProperty("networkId", Integer.parseInt(path[0]));
            result.addProperty("gatewayId", gateway.gatewayId);
            result.add("latitude", request.get("latitude"));
            result.add("longitude", request.get("longitude"));
            for (int sf = 7; sf <= 12; sf++) {
                result.addProperty("sf" + sf, counts[sf - 7]);
            }
            results.add(result);
            reply(exchange, 200, results);
        } else {
            reply(exchange, 404, error("Not found"));
        }
    }
}
