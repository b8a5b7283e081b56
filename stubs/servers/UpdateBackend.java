package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the app's update backend (api.WsApiService, base mobile-backend.example/industrial/
 * mobile_app/) and the updates server the new-version dialog downloads from (updates.example/
 * industrial/mobile_app/{version}). It holds a folder: GET latest_version answers the version
 * written in its file "latest_version" (404 while there is none), and GET updates/{version} serves
 * the file "{version}.apk" of the folder (404 when it is not there).
 */
public final class UpdateBackend extends Http {

    final Path folder;

    UpdateBackend(Path folder) {
        this.folder = folder;
    }

    /** Makes this the version that latest_version answers. */
    public void setLatestVersion(String version) throws IOException {
        Files.writeString(folder.resolve("latest_version"), version);
    }

    @Override
    void handle(HttpExchange exchange, String[] path) throws IOException {
        Path file = is(exchange, "GET", path, "latest_version") ? folder.resolve("latest_version")
                : is(exchange, "GET", path, "updates/*") ? folder.resolve(path[1] + ".apk") : null;
        if (file == null || !Files.isRegularFile(file)) {
            reply(exchange, 404, error("Not found"));
        } else if (path.length == 1) {
            reply(exchange, 200, "text/plain", Files.readString(file).trim().getBytes(StandardCharsets.UTF_8));
        } else {
            reply(exchange, 200, "application/vnd.android.package-archive", Files.readAllBytes(file));
        }
    }
}
