package com.brivano.loadsensing.wsapp.app.welcome;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.models.AppUpdateEvent;
import com.brivano.loadsensing.wsapp.usb.UsbInstance;
import com.brivano.ls.lib.exceptions.LsReplyTimeout;
import com.brivano.ls.lib.exceptions.LsUnknownNode;
import com.brivano.ls.lib.exceptions.LsUnsupportedFirmwareVersion;
import com.brivano.ls.lib.nodes.NodeGenerics;

import api.WsApiService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import node.MessageQueueHandler;

import okhttp3.ResponseBody;

import registry.NodeRegistry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import welcome.NodeErrorType;

/**
 * View model of the welcome screen: checks for an app update (Google Play's in-app update when
 * the app came from Google Play, else the app's update backend), opens the node on USB (or the
 * simulated node the settings name) and reads it, and flashes its firmware when it is broken or too
 * old. The screen goes on to the main screen once nodeAppInfoLiveData is true.
 */
public class WelcomeScreenViewModel extends ViewModel {

    private static final String PREF_IS_CONDITIONS_ACCEPTED = "PREF_IS_CONDITIONS_ACCEPTED";
    private static final String PREF_GOOGLE_PLAY_DIALOG = "PREF_GOOGLE_PLAY_DIALOG";

    /**
     * How long the node on a freshly opened USB connection has to announce itself. (Guess: the
     * source gives no value.)
     */
    private static final long NODE_ANNOUNCE_TIMEOUT_SECONDS = 30;

    public final Context context;
    public final SharedPreferences preferences;
    public final UsbInstance usbInstance;
    public final WsApiService apiService;

    /**
     * True once the update check is over and the screen may go on to the node.
     */
    public final MutableLiveData<Boolean> nodeInstanceLiveData = new MutableLiveData<>();

    public final MutableLiveData<NodeErrorType> nodeStatusLiveData = new MutableLiveData<>();

    /**
     * True when Google Play has an update for the app: the screen shows the in-app update.
     */
    public final MutableLiveData<Boolean> googlePlayLiveData = new MutableLiveData<>();

    public final MutableLiveData<Integer> fwUpdatePercentageLiveData = new MutableLiveData<>();

    /**
     * True when Google Play could not check for updates (the app was not installed from it) and
     * the "we are on Google Play" dialog was never confirmed.
     */
    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();

    /**
     * True once the node was read and its firmware is supported.
     */
    public final MutableLiveData<Boolean> nodeAppInfoLiveData = new MutableLiveData<>();

    public final MutableLiveData<AppUpdateInfo> appUpdateInfoLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> navigateBackFromGooglePlayUpdateLiveData = new MutableLiveData<>();

    private final MutableLiveData<AppUpdateEvent> updateAvailableLiveData = new MutableLiveData<>();

    /**
     * The error behind the last nodeStatusLiveData value.
     */
    public Throwable error;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public WelcomeScreenViewModel(Context context, SharedPreferences preferences, UsbInstance usbInstance,
                                  WsApiService apiService) {
        this.context = context;
        this.preferences = preferences;
        this.usbInstance = usbInstance;
        this.apiService = apiService;
    }

    public final LiveData<AppUpdateEvent> getUpdateAvailableLiveData() {
        return updateAvailableLiveData;
    }

    public final boolean isConditionsAccepted() {
        return preferences.getBoolean(PREF_IS_CONDITIONS_ACCEPTED, false);
    }

    /**
     * The user left the Google Play update: the screen goes on to the node.
     */
    public final void setNavigateBackFromGooglePlayUpdateLiveData(boolean navigateBack) {
        navigateBackFromGooglePlayUpdateLiveData.setValue(navigateBack);
        if (navigateBack) {
            nodeInstanceLiveData.setValue(true);
        }
    }

    /*****************************
     * App update
     *****************************/

    /**
     * Asks Google Play for an update first. An app not installed from Google Play gets the "we
     * are on Google Play" dialog once, and later the app's own update backend.
     */
    public final void checkUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(this::onGooglePlayUpdateInfo)
                .addOnFailureListener(this::onGooglePlayUpdateError);
    }

    private void onGooglePlayUpdateInfo(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            googlePlayLiveData.setValue(true);
            appUpdateInfoLiveData.setValue(appUpdateInfo);
        } else {
            nodeInstanceLiveData.setValue(true);
        }
    }

    private void onGooglePlayUpdateError(Exception exception) {
        Timber.i("Google Play update check failed: %s", exception.getMessage());
        if (!preferences.getBoolean(PREF_GOOGLE_PLAY_DIALOG, false)) {
            errorLiveData.setValue(true);
        } else {
            checkBackendUpdate();
        }
    }

    /**
     * Asks the update backend for the latest version; a newer one than the installed version is
     * an update.
     */
    private void checkBackendUpdate() {
        apiService.getLatestVersion().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String latest = null;
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        latest = response.body().string().trim();
                    } catch (IOException e) {
                        Timber.e(e);
                    }
                }
                if (latest == null || latest.isEmpty()) {
                    updateAvailableLiveData.setValue(new AppUpdateEvent(true, false, null));
                } else {
                    updateAvailableLiveData.setValue(new AppUpdateEvent(false,
                            isNewerVersion(latest, getInstalledVersionName()), latest));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Timber.e(t);
                updateAvailableLiveData.setValue(new AppUpdateEvent(true, false, null));
            }
        });
    }

    private String getInstalledVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Compares dotted version names number by number ("2.12.0" is newer than "2.11.0").
     */
    private static boolean isNewerVersion(String latest, String installed) {
        if (installed == null) {
            return false;
        }
        String[] a = latest.split("\\.");
        String[] b = installed.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseVersionPart(a[i]) : 0;
            int y = i < b.length ? parseVersionPart(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int parseVersionPart(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /*****************************
     * Node
     *****************************/

    /**
     * Opens the USB device that is plugged in when the app may use it, else asks for the
     * permission (the answer comes to the screen's permission receiver). With no USB device and
     * a simulated node type in the settings, the simulated node is read instead.
     */
    public final void checkForNodeAlreadyConnected(UsbManager usbManager, PendingIntent usbPermissionIntent) {
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (usbManager.hasPermission(device)) {
                connectDevice(usbManager, device);
            } else {
                usbManager.requestPermission(device, usbPermissionIntent);
            }
            return;
        }
        if (preferences.getString(App.PREF_SIMULATED_NODE_TYPE, null) != null) {
            getNodeInstance();
        }
    }

    /**
     * Hands the USB channel to the message queue before opening it, so the queue listens from the
     * first byte, then reads the node.
     */
    public final void connectDevice(UsbManager usbManager, UsbDevice device) {
        MessageQueueHandler.setNodeConnection(usbInstance);
        if (usbInstance.connectDevice(usbManager, device)) {
            getNodeInstance();
        } else {
            Timber.e("Could not open USB device %s", device.getDeviceName());
        }
    }

    /**
     * Reads the node and checks that its firmware is supported. A node on a new USB connection (or
     * after the last one was unplugged) is known once it has announced itself: its first message
     * gives its id.
     */
    public final void getNodeInstance() {
        disposables.add(findNode()
                .flatMapCompletable(NodeGenerics::isFirmwareVersionSupported)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> nodeAppInfoLiveData.setValue(true), this::onNodeError));
    }

    private Single<NodeGenerics> findNode() {
        if (usbInstance.isUsbConnected()
                && (App.nodeId == null || !NodeRegistry.getInstance(null).hasNodeInstance(App.nodeId))) {
            return MessageQueueHandler.getInstance().receivedMessages
                    .firstOrError()
                    .timeout(NODE_ANNOUNCE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .flatMap(message -> {
                        App.nodeId = message.getNodeId();
                        return App.getAppNodeInstance();
                    });
        }
        return App.getAppNodeInstance();
    }

    private void onNodeError(Throwable throwable) {
        Timber.e(throwable);
        error = throwable;
        if (throwable instanceof LsUnknownNode) {
            nodeStatusLiveData.setValue(NodeErrorType.UNKNOWN_NODE);
        } else if (throwable instanceof LsUnsupportedFirmwareVersion) {
            nodeStatusLiveData.setValue(NodeErrorType.UNSUPPORTED_FW_VERSION);
        } else if (throwable instanceof LsReplyTimeout || throwable instanceof java.util.concurrent.TimeoutException) {
            nodeStatusLiveData.setValue(NodeErrorType.TIMEOUT);
        } else {
            nodeStatusLiveData.setValue(NodeErrorType.FIX_FW);
        }
    }

    /*****************************
     * Firmware
     *****************************/

    /**
     * Recovery flash of the latest firmware on a node that could not be read.
     */
    public final void fixNodeFirmware() {
        flashFirmware();
    }

    /**
     * Flashes the latest firmware on a node whose firmware is too old.
     */
    public final void flashLatestFirmware(LsUnsupportedFirmwareVersion version) {
        Timber.i("Flashing firmware %s over %s", version.getLatestFirmwareVersion(), version.getCurrentFirmwareVersion());
        flashFirmware();
    }

    /**
     * Reports the flash progress in percent; when it is done the node is read again.
     * (Guess: the int argument of updateToLatestFirmware is not named in the source; 0 is passed.)
     */
    private void flashFirmware() {
        disposables.add(App.getAppNodeInstance()
                .map(node -> (NodeGenerics<?>) node)
                .flatMapPublisher(node -> node.updateToLatestFirmware(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fwUpdatePercentageLiveData::setValue,
                        this::onFlashError,
                        this::getNodeInstance));
    }

    private void onFlashError(Throwable throwable) {
        Timber.e(throwable);
        error = throwable;
        nodeStatusLiveData.setValue(NodeErrorType.FLASH_FW);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
