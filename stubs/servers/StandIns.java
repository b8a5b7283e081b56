package servers;

import android.content.SharedPreferences;

import com.brivano.loadsensing.wsapp.ui.screens.welcomescreen.WelcomeScreenActivity;
import com.brivano.ls.lib.api.BaseApi;
import com.brivano.ls.lib.api.cloud.v1.CloudApiV1;
import com.brivano.ls.lib.api.embedded.EmbeddedApi;

import java.io.IOException;
import java.nio.file.Files;

import app.di.AppModule;

/**
 * Starts the stand-ins of every server the app calls (the update backend and updates server,
 * cloud v1, cloud v2, the gateways' data servers), each on a free loopback port, and points the
 * app's base-URL settings at them. What they hold at the start:
 * - update backend: an empty folder; the latest version is the system property
 *   servers.latestVersion when given (setLatestVersion sets it later);
 * - cloud v1: server id 1, account nodemanager@mail.example / cloud-v1-password;
 * - cloud v2: account user@mail.example / cloud-v2-password with the networks 1 "Network 1"
 *   (token network-token-1) and 2 "Network 2" (token network-token-2);
 * - data server: the gateway of network 1 (gateway id 1001), password gateway-password.
 * close() stops them all.
 */
public final class StandIns implements AutoCloseable {

    public final UpdateBackend updates;
    public final CloudV1Server cloudV1 = new CloudV1Server();
    public final CloudV2Server cloudV2 = new CloudV2Server();
    public final DataServer dataServer = new DataServer();

    private StandIns() throws IOException {
        updates = new UpdateBackend(Files.createTempDirectory("updates"));
        String latest = System.getProperty("servers.latestVersion");
        if (latest != null) {
            updates.setLatestVersion(latest);
        }
        cloudV1.addServer(1, "nodemanager@mail.example", "cloud-v1-password");
        cloudV2.addAccount("user@mail.example", "cloud-v2-password");
        cloudV2.addNetwork("user@mail.example", 1, "Network 1", "network-token-1");
        cloudV2.addNetwork("user@mail.example", 2, "Network 2", "network-token-2");
        dataServer.addGateway(1, 1001, "gateway-password");
    }

    /** Starts every stand-in and writes their base URLs into the app's preferences. */
    public static StandIns startAll(SharedPreferences appPreferences) {
        try {
            StandIns standIns = new StandIns();
            appPreferences.edit()
                    .putString(AppModule.PREF_UPDATE_BACKEND_URL, standIns.updates.url())
                    .putString(WelcomeScreenActivity.PREF_UPDATES_URL, standIns.updates.url() + "updates/")
                    .putString(CloudApiV1.PREF_CLOUD_V1_URL, standIns.cloudV1.url())
                    .putString(BaseApi.PREF_CLOUD_V2_URL, standIns.cloudV2.url())
                    .putString(EmbeddedApi.PREF_DATA_SERVER_URL, standIns.dataServer.url())
                    .commit();
            return standIns;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        updates.close();
        cloudV1.close();
        cloudV2.close();
        dataServer.close();
    }
}
