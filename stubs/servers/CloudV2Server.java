/*
 * Keeps accounts by e-mail, a token-to-account map filled by login, and one node map shared by all
 * accounts. Login is the only route without a bearer token. A network page is the slice from
 * page*pageSize, clamped to the list, so page 1 of size 2 over three networks gives the third.
 * Node registration checks that the network belongs to the account before it checks for a
 * duplicate.
 */
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for cloud v2 (com.brivano.ls.lib.api.cloud.v2.CloudApiV2, base cloud.example from
 * api.ApiFactory). It holds accounts (e-mail, password, networks), the tokens it gave out and the
 * nodes registered:
 * POST api/auth/login {username,password} -> {token,refreshToken}, 401 on a wrong password;
 * GET api/networks?page&pageSize (Bearer) -> {data:[{id,name,networkToken}]}, that page of the
 * account's networks;
 * POST api/nodes {nodeName,nodeId,networkName,networkId,loraConfig} (Bearer) -> {nodeName,nodeId,
 * networkId}; 409 when the node is already registered, 404 when the network is not the account's.
 */
public final class CloudV2Server extends Http {

    static final class Account {
        final String password;
        final List<JsonObject> networks = new ArrayList<>();

        Account(String password) {
            this.password = password;
        }
    }

    final Map<String, Account> accounts = new HashMap<>();
    final Map<String, Account> tokens = new HashMap<>();
    public final Map<Long, JsonObject> nodes = new HashMap<>();

    public synchronized void addAccount(String email, String password) {
        accounts.put(email, new Account(password));
    }

    public synchronized void addNetwork(String email, int id, String name, String networkToken) {
        JsonObject network = new JsonObject();
        network.addProperty("id", id);
        network.addProperty("name", name);
        network.addProperty("networkToken", networkToken);
        accounts.get(email).networks.add(network);
    }

    @Override
    synchronized void handle(HttpExchange exchange, String[] path) throws IOException {
        if (is(exchange, "POST", path, "api/auth/login")) {
            JsonObject login = body(exchange);
            Account account = accounts.get(login.get("username").getAsString());
            if (account == null || !account.password.equals(login.get("password").getAsString())) {
                reply(exchange, 401, error("Invalid username or password"));
                return;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("token", UUID.randomUUID().toString());
            reply.addProperty("refreshToken", UUID.randomUUID().toString());
            tokens.put(reply.get("token").getAsString(), account);
            reply(exchange, 200, reply);
            return;
        }
        Account account = tokens.get(bearer(exchange));
        if (account == null) {
            reply(exchange, 401, error("Authentication failed"));
        } else if (is(exchange, "GET", path, "api/networks")) {
            Map<String, String> query = query(exchange);
            int size = Integer.parseInt(query.get("pageSize"));
            int from = Math.min(account.networks.size(), Integer.parseInt(query.get("page")) * size);
            JsonArray data = new JsonArray();
            account.networks.subList(from, Math.min(account.networks.size(), from + size)).forEach(data::add);
            JsonObject page = new JsonObject();
            page.add("data", data);
            reply(exchange, 200, page);
        } else if (is(exchange, "POST", path, "api/nodes")) {
            JsonObject node = body(exchange);
            long nodeId = node.get("nodeId").getAsLong();
            if (account.networks.stream().noneMatch(n -> n.get("id").equals(node.get("networkId")))) {
                reply(exchange, 404, error("No network " + node.get("networkId")));
            } else if (nodes.containsKey(nodeId)) {
                reply(exchange, 409, error("Node " + nodeId + " is already registered"));
            } else {
                nodes.put(nodeId, node);
                JsonObject reply = new JsonObject();
                reply.add("nodeName", node.get("nodeName"));
                reply.add("nodeId", node.get("nodeId"));
                reply.add("networkId", node.get("networkId"));
                reply(exchange, 200, reply);
            }
        } else {
            reply(exchange, 404, error("Not found"));
        }
    }
}
