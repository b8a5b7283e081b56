/*
 * The constructor starts a JDK server on a free loopback port and sends each request to handle,
 * with its path trimmed of outer slashes and split. A runtime exception there becomes a 400
 * carrying its text, and the exchange is always closed. Here is matches the method and segment
 * count, with * standing for one segment. An empty reply body is sent with length -1, meaning no
 * body.
 */
package servers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared ground of the server stand-ins (package servers): a JDK HTTP server on a free loopback
 * port, and the reading and writing of requests and replies that every stand-in does.
 */
abstract class Http implements AutoCloseable {

    static final Gson GSON = new Gson();

    final HttpServer server;

    Http() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", exchange -> {
            try {
                handle(exchange, exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/"));
            } catch (RuntimeException e) {
                reply(exchange, 400, error(e.toString()));
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    /** Answers one request; the path is given split at its slashes. */
    abstract void handle(HttpExchange exchange, String[] path) throws IOException;

    /** http://127.0.0.1:port/ */
    String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    static boolean is(HttpExchange exchange, String method, String[] path, String pattern) {
        String[] parts = pattern.split("/");
        if (!exchange.getRequestMethod().equals(method) || parts.length != path.length) {
            return false;
        }
        for (int i = 0; i < parts.length; i++) {
            if (!parts[i].equals("*") && !parts[i].equals(path[i])) {
                return false;
            }
        }
        return true;
    }

    static JsonObject body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            JsonElement json = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        return query;
    }

    /** The token of an "X-Authorization: Bearer ..." header, or null. */
    static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("X-Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
    }

    /** The "user:password" of a Basic Authorization header, or null. */
    static String basic(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Basic ")
                ? new String(Base64.getDecoder().decode(header.substring(6)), StandardCharsets.UTF_8) : null;
    }

    static JsonObject error(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("message", message);
        return json;
    }

    static void reply(HttpExchange exchange, int status, Object json) throws IOException {
        reply(exchange, status, "application/json", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
