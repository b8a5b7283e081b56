/*
 * Answers requests for a set of server ids, each holding one account, the tokens it issued and its
 * registered node ids; the first path segment picks the server. Every route but login needs a
 * bearer token that login handed out, and registering a node id a second time lists it under
 * failedNodes.
 */
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for cloud v1 (com.brivano.ls.lib.api.cloud.v1.CloudApiV1, base
 * connect.example/connectivity/{server id}/). Each server id it holds has one account (username,
 * password), the tokens it gave out and the nodes registered on it:
 * POST {id}/api/auth/login {username,password} -> {token,refreshToken}, 401 on a wrong password;
 * POST {id}/api/nodes/register {nodeId,name} with "X-Authorization: Bearer token" ->
 * {registeredNodes:["ls-id"],failedNodes:[]}, or the node under failedNodes when it is already
 * registered there.
 */
public final class CloudV1Server extends Http {

    public static final class Server {
        final String username;
        final String password;
        final Set<String> tokens = new HashSet<>();
        public final Set<Long> nodes = new HashSet<>();

        Server(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    public final Map<String, Server> servers = new HashMap<>();

    public synchronized void addServer(int id, String username, String password) {
        servers.put(String.valueOf(id), new Server(username, password));
    }

    @Override
    synchronized void handle(HttpExchange exchange, String[] path) throws IOException {
        Server server = servers.get(path[0]);
        if (server == null) {
            reply(exchange, 404, error("No server " + path[0]));
        } else if (is(exchange, "POST", path, "*/api/auth/login")) {
            JsonObject login = body(exchange);
            if (!server.username.equals(login.get("username").getAsString())
                    || !server.password.equals(login.get("password").getAsString())) {
                reply(exchange, 401, error("Invalid username or password"));
                return;
            }
            JsonObject tokens = new JsonObject();
            tokens.addProperty("token", UUID.randomUUID().toString());
            tokens.addProperty("refreshToken", UUID.randomUUID().toString());
            server.tokens.add(tokens.get("token").getAsString());
            reply(exchange, 200, tokens);
        } else if (!server.tokens.contains(bearer(exchange))) {
            reply(exchange, 401, error("Authentication failed"));
        } else if (is(exchange, "POST", path, "*/api/nodes/register")) {
            long nodeId = body(exchange).get("nodeId").getAsLong();
            JsonObject result = new JsonObject();
            JsonArray registered = new JsonArray();
            JsonArray failed = new JsonArray();
            (server.nodes.add(nodeId) ? registered : failed).add("ls-" + nodeId);
            result.add("registeredNodes", registered);
            result.add("failedNodes", failed);
            reply(exchange, 200, result);
        } else {
            reply(exchange, 404, error("Not found"));
        }
    }
}
