/*
 * Runs the start-up screen that brings a USB-attached node into the app. onCreate registers the
 * USB attach and permission receivers. When the device is online it asks the view model for an app
 * update check and connects to the node only after that check settles; when offline it connects
 * straight away. Results come back through LiveData observers: update events open a download
 * dialog, node errors open the shared confirmation dialog, firmware progress drives a progress
 * bar, and finished app info moves to the main screen. Restarting finishes this instance and
 * launches a new one flagged to show the loading overlay.
 */
package com.brivano.loadsensing.wsapp.ui.screens.welcomescreen;

import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.AppUpdateEvent;
import com.brivano.loadsensing.wsapp.ui.screens.googleplayscreen.GooglePlayUpdateFragment;
import com.brivano.ls.lib.exceptions.LsUnknownNode;
import com.brivano.ls.lib.exceptions.LsUnsupportedFirmwareVersion;

import databinding.ActivityWelcomeScreenBinding;
import app.databinding.DialogGooglePlayBinding;
import app.databinding.DialogNewVersionAvailableBinding;
import app.databinding.UpdateInProgressDialogBinding;

import app.di.AppComponent2;

import dialogs.ConfirmationDialog;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.UiUtils;
import app.ui.helpers.ViewModelFactory;

import java.io.File;

import javax.inject.Inject;

import timber.log.Timber;

import usb.HistoricData;
import com.brivano.loadsensing.wsapp.usb.UsbInstance;

import welcome.BackPressCallback;
import welcome.DownloadCompleteReceiver;
import welcome.NodeErrorType;
import welcome.UsbAttachReceiver;
import welcome.UsbPermissionReceiver;
import com.brivano.loadsensing.wsapp.app.welcome.WelcomeScreenViewModel;

/**
 * onStatusChanged is the HistoricData callback; it is the only member marked as overriding outside
 * the activity lifecycle.
 */
public class WelcomeScreenActivity extends AppCompatActivity implements HistoricData {

    /** The setting in the app's preference file that holds the base URL the new version is downloaded from. */
    public static final String PREF_UPDATES_URL = "PREF_UPDATES_URL";
    /**
     * Set by restart() so the replacement instance opens with the loading overlay visible instead
     * of hidden.
     */
    private static final String EXTRA_RESTARTING = "EXTRA_RESTARTING";

    /**
     * Must be injected before onCreate reads it for the service lookups and the internet check.
     */
    @Inject
    public Context context;
    /**
     * Both this field and selfActivity hold this instance once onCreate runs; the dialog builders
     * and downloadFile use it, so they need onCreate to have finished.
     */
    public WelcomeScreenActivity activity;
    public WelcomeScreenActivity selfActivity;
    /**
     * One dialog serves every node error, so each show method sets its title, description and
     * buttons again before showing it.
     */
    public ConfirmationDialog alertDialog;
    /**
     * Null until showDialogUpdateInProgress first runs, which is why onDestroy checks it before
     * dismissing.
     */
    public AlertDialog updateProgressDialog;
    /**
     * Absolute target path of the latest download, built in downloadFile from the URL's last
     * segment.
     */
    public String downloadPath;
    public boolean restarting = false;
    @Inject
    public ViewModelFactory viewModelFactory;
    @Inject
    public SharedPreferences preferences;
    @Inject()
    public UsbInstance usbStatus;
    public ActivityWelcomeScreenBinding binding;
    /**
     * Set true by checkUpdate when the download receiver is registered. onDestroy unregisters that
     * receiver only while this is true, because unregistering a receiver that was never registered
     * throws IllegalArgumentException.
     */
    public boolean downloadReceiverRegistered = false;
    public UsbManager usbManager;
    public FragmentNavigator navigator;
    public ClipboardManager clipboardManager;
    public final DownloadCompleteReceiver downloadCompleteReceiver = new DownloadCompleteReceiver(this);
    public final UsbPermissionReceiver usbPermissionReceiver = new UsbPermissionReceiver(this);
    public final UsbAttachReceiver usbAttachReceiver = new UsbAttachReceiver(this);
    /**
     * Built in usbConnection and handed to the view model when a node that is already attached is
     * checked. usbConnection therefore has to run before handleNodeConnection.
     */
    public PendingIntent usbPermissionIntent;
    public WelcomeScreenViewModel viewModel;
    public DownloadManager downloadManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before anything else because setupToolBar and the overlay
        // toggles below use it.
        this.binding = ActivityWelcomeScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolBar();
        ((AppComponent2) ((App) getApplication()).getAppComponent()).inject(this);
        this.viewModel = new ViewModelProvider(this, viewModelFactory).get(WelcomeScreenViewModel.class);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true));
        this.activity = this;
        this.selfActivity = this;
        this.alertDialog = new ConfirmationDialog(this);
        usbManager = (UsbManager) getSystemService(this.context.USB_SERVICE);
        downloadManager = (DownloadManager) getSystemService(this.context.DOWNLOAD_SERVICE);
        this.navigator = new FragmentNavigator(this, this.getSupportFragmentManager());
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The extra is present only when restart() launched this instance; a plain start() leaves
        // it false.
        restarting = getIntent().getBooleanExtra(EXTRA_RESTARTING, false);

        if (restarting) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            // The flag is cleared once the overlay is shown, so it describes only how this
            // instance was opened.
            restarting = false;
        } else {
            binding.loadingLayout.setVisibility(View.GONE);
        }
        // The firmware layout stays hidden until fixNodeFirmware or flashFirmware swaps it in.
        binding.firmwareUpdateLayout.setVisibility(View.GONE);

        usbConnection();

        // Online, the node connection is deferred: checkUpdate runs it when no update exists, and
        // dismissUpdateLater runs it when the user declines. Offline, the connection starts at
        // once.
        boolean isNetWorkConnected = UiUtils.isInternetOn(this.context);
        if (isNetWorkConnected) {
            handleUpdates();
        } else {
            handleNodeConnection();
        }

        // These observers are added after the calls above. LiveData still hands each observer the
        // latest value once the activity becomes active.
        this.viewModel.nodeInstanceLiveData.observe(this, this::checkNodeConnection);
        this.viewModel.nodeStatusLiveData.observe(this, this::observeErrors);
        this.viewModel.googlePlayLiveData.observe(this, this::observeGooglePlayAppUpdate);
        this.viewModel.getUpdateAvailableLiveData().observe(this, this::observeAppUpdate);
        this.viewModel.fwUpdatePercentageLiveData.observe(this, this::observeFwUpdatePercentage);
        this.viewModel.errorLiveData.observe(this, this::showGooglePlayDialogObservable);
    }

    @Override
    public final void onDestroy() {
        // Open dialogs are dismissed before the activity goes away so their windows are not
        // leaked.
        if (updateProgressDialog != null) {
            if (updateProgressDialog.isShowing()) {
                updateProgressDialog.dismiss();
            }
        }
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }

        // Both USB receivers are registered unconditionally in onCreate, so they are unregistered
        // without a check.
        this.unregisterReceiver(this.usbPermissionReceiver);
        this.unregisterReceiver(this.usbAttachReceiver);

        if (this.downloadReceiverRegistered) {
            this.downloadReceiverRegistered = false;
            this.unregisterReceiver(this.downloadCompleteReceiver);
        }
        super.onDestroy();
    }

    private void setupToolBar() {
        // Locking the drawer closed keeps it from being swiped open on this screen.
        binding.drawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        binding.toolbar.versionText.setText(getString(R.string.version, "2.11.0"));
    }

    private void usbConnection() {
        IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        registerReceiver(usbAttachReceiver, filter);

        // setPackage limits this broadcast to this app, to match the not-exported receiver
        // registered below.
        Intent intentUsbPermission = new Intent("com.brivano.loadsensing.app.USB_PERMISSION");
        intentUsbPermission.setPackage(getPackageName());

        Intent i = new Intent("com.brivano.loadsensing.app.USB_PERMISSION");
        i.setComponent(new ComponentName(activity.getPackageName(), activity.getClass().getName()));

        // FLAG_MUTABLE lets whoever fires the PendingIntent add extras to it before it is
        // delivered.
        usbPermissionIntent = PendingIntent.getBroadcast(this, 0, intentUsbPermission, PendingIntent.FLAG_MUTABLE);


        IntentFilter permissionFilter = new IntentFilter("com.brivano.loadsensing.app.USB_PERMISSION");
        // RECEIVER_NOT_EXPORTED means only broadcasts from within this app reach the permission
        // receiver.
        registerReceiver(usbPermissionReceiver, permissionFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void onStatusChanged(int status) {
        // Only status 0 triggers an action, which is a new request for the node instance; every
        // status, including 0, is then logged.
        switch (status) {
            case 0: {
                viewModel.getNodeInstance();
            }
        }
        Timber.i("Status changed to %s", status);
    }

    private void checkNodeConnection(boolean isConnected) {
        // A false value is ignored; only a connected node continues the flow.
        if (isConnected) {
            handleNodeConnection();
        }
    }

    private void handleNodeConnection() {
        // Without accepted conditions, the splash screen replaces everything on the stack and no
        // node work starts.
        if (this.viewModel.isConditionsAccepted()) {
            // Each this::method reference creates a new observer object, and this method runs from
            // several paths. Without the guard, every call would add another observer.
            if (!this.viewModel.nodeAppInfoLiveData.hasObservers()) {
                this.viewModel.nodeAppInfoLiveData.observe(this, this::observeNodeAppInfoLiveData);
            }
            UsbInstance byteChannel = usbStatus;
            // If USB is already connected, the node instance is fetched directly; otherwise the
            // view model looks for an attached device, using the manager and the permission
            // intent.
            if (byteChannel.isUsbConnected()) {
                this.viewModel.getNodeInstance();
            } else {
                this.viewModel.checkForNodeAlreadyConnected(usbManager, usbPermissionIntent);
            }
        } else {
            this.navigator.starSplashScreenWithEmptyStack();
        }
    }

    private void handleUpdates() {
        Timber.tag("Inside handle update").i("Check update");
        viewModel.checkUpdate();
    }

    private void checkUpdate(AppUpdateEvent event) {
        // The flag is set before registering so onDestroy knows to unregister.
        this.downloadReceiverRegistered = true;
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The download-complete broadcast is sent by the system's download service, not by this
        // app, so the receiver is registered as exported.
        registerReceiver(downloadCompleteReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        // An error only shows a toast and does not stop the flow; the event still continues to the
        // update or connection branch below.
        if (event.isError()) {
            Toast.makeText(getApplicationContext(), R.string.unable_to_check_update, Toast.LENGTH_SHORT).show();
        }
        if (event.isUpdate()) {
            // The URL is the stored base, or the default, with the version name appended. For
            // example, base "B/" and version "3.0" give "B/3.0".
            createDialogUpdateApp(preferences.getString(PREF_UPDATES_URL, "https://updates.example/industrial/mobile_app/")
                    + event.getAppVersionName());
        } else {
            handleNodeConnection();
        }
    }

    private void createDialogUpdateApp(String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        DialogNewVersionAvailableBinding binding = DialogNewVersionAvailableBinding.inflate(
                this.getLayoutInflater(),
                null,
                false);
        builder.setView(binding.getRoot());
        AlertDialog dialogUpdateApp = builder.create();
        // The dialog cannot be cancelled by back or an outside touch, so only its three buttons
        // close it or act on it.
        dialogUpdateApp.setCancelable(false);
        dialogUpdateApp.setCanceledOnTouchOutside(false);
        binding.tvResourceUrl.setText(url);
        binding.btnCopy.setOnClickListener(v -> copyUrlToClipboard(binding, v));
        binding.btnCancel.setOnClickListener(v -> dismissUpdateLater(dialogUpdateApp, v));
        binding.btnUpdateApp.setOnClickListener(v -> downloadUpdate(url, dialogUpdateApp, v));
        dialogUpdateApp.show();
    }

    private void copyUrlToClipboard(DialogNewVersionAvailableBinding binding, View v) {
        // This copies the shown text, which createDialogUpdateApp set to the same URL the update
        // button downloads.
        ClipData clip = ClipData.newPlainText("URL", binding.tvResourceUrl.getText());
        clipboardManager.setPrimaryClip(clip);
        Toast.makeText(getApplicationContext(), R.string.url_copied, Toast.LENGTH_SHORT).show();
    }

    private void dismissUpdateLater(AlertDialog dialogUpdateApp, View v) {
        dialogUpdateApp.dismiss();
        // Declining the update resumes the normal node connection.
        handleNodeConnection();
    }

    private void downloadFile(Uri uri) {
        // The target is the app's external downloads directory plus the URL's last segment. For
        // example, a URL ending "/3.0" saves to "<downloads dir>/3.0".
        downloadPath = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + uri.getLastPathSegment();
        Uri destinationUri = Uri.parse("file://" + downloadPath);
        File file = new File(downloadPath);
        // A file left at the same path from an earlier download is deleted before the new request
        // is queued.
        if (file.exists()) {
            file.delete();
        }

        // Wi-Fi or mobile data may be used, but not while roaming, and the notification stays
        // visible after completion.
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setDestinationUri(destinationUri);

        // The returned download id is not kept; completion is handled by downloadCompleteReceiver,
        // which checkUpdate registered.
        downloadManager.enqueue(request);
    }

    private void downloadUpdate(String url, AlertDialog dialogUpdateApp, View v) {
        // The non-cancellable progress dialog opens before the download is queued, and the choice
        // dialog closes last.
        showDialogUpdateInProgress();
        Uri uri = Uri.parse(url);
        downloadFile(uri);
        dialogUpdateApp.dismiss();
    }

    private void showDialogUpdateInProgress() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        UpdateInProgressDialogBinding binding = UpdateInProgressDialogBinding.inflate(
                this.getLayoutInflater(),
                null,
                false);
        builder.setView(binding.getRoot());
        this.updateProgressDialog = builder.create();
        this.updateProgressDialog.setCancelable(false);
        this.updateProgressDialog.setCanceledOnTouchOutside(false);
        this.updateProgressDialog.show();
    }

    private void restart() {
        this.alertDialog.dismiss();
        restarting = true;
        // This instance finishes, and a fresh one starts with EXTRA_RESTARTING set so its onCreate
        // shows the loading overlay.
        this.finish();
        Intent intent = new Intent(this, WelcomeScreenActivity.class);
        intent.putExtra(EXTRA_RESTARTING, true);
        startActivity(intent);
    }

    private void observeAppUpdate(AppUpdateEvent event) {
        // Every update event goes through checkUpdate, so each one also registers the download
        // receiver.
        checkUpdate(event);
    }

    private void observeErrors(NodeErrorType nodeErrorType) {
        // UNKNOWN_NODE and UNSUPPORTED_FW_VERSION cast this error, so the view model must have
        // stored the matching exception type, or a ClassCastException follows. Values not listed
        // here do nothing.
        Throwable exception = this.viewModel.error;
        switch (nodeErrorType) {
            case FLASH_FW: {
                showFlashingFirmwareError();
                break;
            }
            case FIX_FW: {
                // The loading overlay is hidden so the recovery dialog is not shown on top of it.
                binding.loadingLayout.setVisibility(View.GONE);
                this.showNodeInstanceErrorDialog();
                break;
            }
            case UNKNOWN_NODE: {
                showNodeNotSupportedErrorDialog(((LsUnknownNode) exception).getPrCode());
                break;
            }
            case UNSUPPORTED_FW_VERSION: {
                showFirmwareVersionNotSupportedErrorDialog((LsUnsupportedFirmwareVersion) exception);
                break;
            }
            case TIMEOUT: {
                showTimeoutError();
                break;
            }
        }
    }

    private void showFlashingFirmwareError() {
        this.alertDialog.setTitleText(R.string.error_flashing_title);
        this.alertDialog.setDescription(getString(R.string.error_flashing_description));
        this.alertDialog.setCanceledOnTouchOutside(false);
        // Only the accept button is offered, and it restarts the screen.
        this.alertDialog.showNegativeButton(false);
        this.alertDialog.setPositiveButton(R.string.accept, v -> restartFromFlashingError());
        this.alertDialog.show();
    }

    private void showNodeInstanceErrorDialog() {
        this.alertDialog.setTitleText(R.string.title_error_getting_node_instance);
        this.alertDialog.setDescription(getString(R.string.explanation_error_getting_node_instance));
        this.alertDialog.setCanceledOnTouchOutside(false);
        // The firmware layout title is set now, so it reads correctly if the user picks recovery.
        binding.firmwareUpdateTitle.setText(R.string.firmware_recovery);
        // Recovery starts the firmware work in place; retry restarts the whole screen.
        this.alertDialog.setPositiveButton(R.string.firmware_recovery, v -> fixNodeFirmware());
        this.alertDialog.setNegativeButton(R.string.retry, v -> restartAfterNodeError());
        this.alertDialog.show();
    }

    private void fixNodeFirmware() {
        // The view model starts the work, the loading overlay gives way to the firmware layout,
        // and Glide loads the update drawable. Progress arrives through observeFwUpdatePercentage.
        this.viewModel.fixNodeFirmware();
        this.binding.loadingLayout.setVisibility(View.GONE);
        this.binding.firmwareUpdateLayout.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(R.drawable.fw_update)
                .into(this.binding.firmwareUpdateImage);
        this.alertDialog.dismiss();
    }

    /**
     * Offers to flash the latest firmware when the node's firmware version is not supported
     */
    private void showFirmwareVersionNotSupportedErrorDialog(LsUnsupportedFirmwareVersion version) {
        this.alertDialog.setTitleText(R.string.fw_version_not_supported_error);
        // The format string receives the current firmware version first and the latest second.
        this.alertDialog.setDescription(String.format(getString(R.string.fw_version_not_supported_error_explanation),
                version.getCurrentFirmwareVersion(),
                version.getLatestFirmwareVersion()));
        this.alertDialog.setCanceledOnTouchOutside(false);
        this.alertDialog.showNegativeButton(false);
        binding.firmwareUpdateTitle.setText(R.string.firmware_update);
        this.alertDialog.setPositiveButton(R.string.unsupported_fw_version_flash_accept_button, v -> flashFirmware(version));
        this.alertDialog.show();
    }

    private void showTimeoutError() {
        // Accepting the timeout dialog restarts the screen.
        this.alertDialog.setTitleText(R.string.timeout_error_title);
        this.alertDialog.setDescription(getString(R.string.error_timeout));
        this.alertDialog.setCanceledOnTouchOutside(false);
        this.alertDialog.showNegativeButton(false);
        this.alertDialog.setPositiveButton(R.string.accept, v -> onTimeoutAccept(v));
        this.alertDialog.setPositiveButton(R.string.accept, v -> onTimeoutRestart(v));
        this.alertDialog.show();
    }

    private void observeFwUpdatePercentage(Integer percentage) {
        // The Integer is unboxed here, so the view model must not post null.
        this.binding.firmwareUpdateProgress.setProgress(percentage);
    }

    private void restartFromFlashingError() {
        restart();
    }

    private void flashFirmware(LsUnsupportedFirmwareVersion version) {
        // Same layout swap as fixNodeFirmware, but the view model receives the unsupported-version
        // exception so it can flash the latest firmware.
        this.viewModel.flashLatestFirmware(version);
        this.binding.loadingLayout.setVisibility(View.GONE);
        this.binding.firmwareUpdateLayout.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(R.drawable.fw_update)
                .into(this.binding.firmwareUpdateImage);
        this.alertDialog.dismiss();
    }

    private void showGooglePlayDialogObservable(boolean isVisible) {
        // A false value leaves the screen unchanged.
        if (isVisible) {
            showGooglePlayDialog();
        }
    }

    public final void showGooglePlayDialog() {
        // The local binding shadows the activity's binding field; only the dialog's views are
        // touched here.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        DialogGooglePlayBinding binding = DialogGooglePlayBinding.inflate(
                this.getLayoutInflater(),
                null,
                false);
        builder.setView(binding.getRoot());
        AlertDialog googlePlayDialog = builder.create();
        googlePlayDialog.setCancelable(false);
        googlePlayDialog.setCanceledOnTouchOutside(false);
        binding.tvTitle.setText(R.string.we_are_on_google_play);
        binding.tvDescription.setText(R.string.download_google_play);
        binding.btnNegative.setOnClickListener(v -> confirmGooglePlay(googlePlayDialog, v));
        // Opening the store leaves this dialog showing; only the negative button closes it.
        binding.btnGooglePlay.setOnClickListener(view -> openStore());
        googlePlayDialog.show();
    }

    private void confirmGooglePlay(AlertDialog googlePlayDialog, View v) {
        // The flag is stored with apply(), which writes asynchronously, before the node flow
        // resumes.
        this.preferences.edit().putBoolean("PREF_GOOGLE_PLAY_DIALOG", true).apply();
        googlePlayDialog.dismiss();
        handleNodeConnection();
    }

    private void onTimeoutAccept(View v) {
        restart();
    }

    private void onTimeoutRestart(View v) {
        restart();
    }

    private void openStore() {
        final String APP_PACKAGE_NAME = getPackageName();
        try {
            // The market scheme targets an installed store app. If nothing handles it,
            // ActivityNotFoundException falls back to the store's web page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PACKAGE_NAME)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + APP_PACKAGE_NAME)));
        }
    }

    private void restartAfterNodeError() {
        restart();
    }

    /**
     * Prompts when application is not supported to run on node
     *
     * @param prCode The code of the node
     */
    private void showNodeNotSupportedErrorDialog(int prCode) {
        this.alertDialog.setTitleText(R.string.node_type_not_supported_error);
        // The node's product code is formatted into the explanation text.
        this.alertDialog.setDescription(String.format(getString(R.string.node_type_not_supported_error_explanation), prCode));
        this.alertDialog.setCanceledOnTouchOutside(false);
        this.alertDialog.showNegativeButton(false);
        // Accepting dismisses the dialog and navigates to the welcome screen instead of
        // restarting.
        this.alertDialog.setPositiveButton(R.string.accept, v -> goToWelcome(v));
        this.alertDialog.show();
    }

    private void goToWelcome(View view) {
        this.alertDialog.dismiss();
        this.navigator.toWelcome();
    }

    private void observeNodeAppInfoLiveData(Boolean isFinishedAppInfo) {
        // Boolean.TRUE.equals treats null the same as false, so only true navigates to the main
        // screen.
        if (Boolean.TRUE.equals(isFinishedAppInfo)) {
            this.navigator.toMain();
        }
    }

    private void observeGooglePlayAppUpdate(boolean isGpsEnvironment) {
        if (isGpsEnvironment) {
            GooglePlayUpdateFragment fragment = new GooglePlayUpdateFragment();
            // The update fragment is placed in the drawer layout container without animation.
            this.navigator.replaceFragmentWithoutAnimationBackStack(fragment, R.id.drawer_layout);
        }
    }

    public static void start(Context context) {
        // No EXTRA_RESTARTING is added, so the new instance starts with the loading overlay
        // hidden.
        Intent intent = new Intent(context, WelcomeScreenActivity.class);
        context.startActivity(intent);
    }
}
