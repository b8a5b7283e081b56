package com.brivano.loadsensing.wsapp.app.main;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.DetailedNodeInfo;
import com.brivano.loadsensing.wsapp.models.NodeInfo;
import com.brivano.loadsensing.wsapp.ui.screens.main.MainActivity;
import com.brivano.ls.lib.config.radios.RadioConfig;
import com.brivano.ls.lib.nodes.NodeGenerics;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.dig.DigNode;

import app.input.SingleEvent;
import app.meldador.OutHealthMessage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import mainmenu.MainError;

import timber.log.Timber;

/**
 * View model of the main screen: reads the node's id and model, its firmware update and fixes,
 * its power supply and clock (from its health), its network id and radio, the detailed node info
 * of the more node info screen (health every few seconds while it shows), and loads the generic
 * Modbus configs of DIG nodes.
 */
public class MainViewModel extends ViewModel {

    /**
     * A node clock further than this from the phone's asks the user to set the node's time.
     * (Guess: the source gives no limit.)
     */
    private static final long MAX_NODE_TIME_DIFFERENCE_SECONDS = 60;

    /**
     * How often the more node info screen asks the node for its health. (Guess: the source gives
     * no period.)
     */
    private static final long DETAILED_NODE_INFO_PERIOD_MILLIS = 5000;

    private static final DateTimeFormatter NODE_DATE_FORMAT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss z", Locale.US);

    public final Context context;

    public final MutableLiveData<NodeInfo> nodeLiveData = new MutableLiveData<>();

    public final MutableLiveData<SingleEvent<Boolean>> firmwareUpdateEvent = new MutableLiveData<>();

    public final MutableLiveData<MainError> errors = new MutableLiveData<>();

    public final MutableLiveData<RadioConfig> radioConfig = new MutableLiveData<>();

    public final MutableLiveData<Boolean> setTime = new MutableLiveData<>();

    public final MutableLiveData<Boolean> setupAutoStartWizard = new MutableLiveData<>();

    public final MutableLiveData<NodeType.UsbPoweredInfo> usbPoweredInfo = new MutableLiveData<>();

    public final MutableLiveData<SingleEvent<DetailedNodeInfo>> detailedNodeInfoEvent = new MutableLiveData<>();

    /**
     * The node's network id, which the radio coverage test started from the main menu tests.
     */
    public long radioTestTarget;

    public String serialNumber;

    /**
     * True while a screen is shown on top of the main menu (about, policy), false when none.
     */
    public boolean fragmentOpen;

    public boolean moreNodeInfoOpen;

    public boolean isAboutScreenShown;

    /**
     * While true, the next radio read asks to run the setup wizard when the node's radio is off.
     * True at the start; screens the user comes back from set it again. (Guess: the source names
     * the flag only.)
     */
    public boolean hasToCheckStatusWhenComeBack = true;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public Disposable detailedNodeInfoDisposable;

    public MainViewModel(Context context) {
        this.context = context;
    }

    public final void setHasToCheckStatusWhenComeBack(boolean hasToCheckStatusWhenComeBack) {
        this.hasToCheckStatusWhenComeBack = hasToCheckStatusWhenComeBack;
    }

    /**
     * The app's node. Its sensor config type does not matter here, so it is typed as
     * NodeGenerics<?>, which keeps the result types of its calls.
     */
    private static Single<NodeGenerics<?>> node() {
        return App.getAppNodeInstance().map(node -> (NodeGenerics<?>) node);
    }

    /*****************************
     * Lambdas of the node calls
     *****************************/

    /**
     * Asks the node for its info and hands the node on once it answered.
     */
    public static Maybe<NodeGenerics> requestNodeInfo(NodeGenerics node) {
        return node.requestNodeInfo().map(info -> node);
    }

    /**
     * The power supply that the node's health tells.
     */
    public static NodeType.UsbPoweredInfo handleHealthMessage(NodeGenerics<?> node, OutHealthMessage healthMessage) {
        return node.getUsbPoweredInfo(healthMessage);
    }

    public static void logError(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void onActionComplete() {
        Timber.d("Json configs Loaded");
    }

    /*****************************
     * Node calls
     *****************************/

    public final void getNodeInfo() {
        disposables.add(node()
                .flatMapMaybe(node -> requestNodeInfo(node))
                .map(NodeInfo::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nodeLiveData::setValue, MainViewModel::logError));
    }

    /**
     * Tells the screen once whether a newer firmware is available for the node.
     */
    public final void getFirmwareUpdateFromNode() {
        disposables.add(node()
                .flatMapMaybe(node -> node.hasFirmwareUpdate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hasUpdate -> firmwareUpdateEvent.setValue(new SingleEvent<>(hasUpdate)),
                        MainViewModel::logError));
    }

    /**
     * Applies the firmware fixes the node needs, once per main screen.
     */
    public final void hasFirmwareFixes() {
        disposables.add(node()
                .flatMapCompletable(node -> node.checkFirmwareFixes())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> MainActivity.firmwareFixesChecked = true, MainViewModel::logError));
    }

    /**
     * Reads the node's health: its power supply, and its clock against the phone's.
     */
    public final void uptimeRequest() {
        disposables.add(node()
                .flatMapMaybe(node -> node.requestNodeHealth()
                        .doOnSuccess(this::checkNodeTime)
                        .map(health -> handleHealthMessage(node, health)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(usbPoweredInfo::setValue, MainViewModel::logError));
    }

    private void checkNodeTime(OutHealthMessage health) {
        long difference = Math.abs(Instant.now().getEpochSecond() - health.getTimestamp());
        if (difference > MAX_NODE_TIME_DIFFERENCE_SECONDS) {
            setTime.postValue(true);
        }
    }

    public final void getNodeSerialNumber() {
        disposables.add(node()
                .flatMapMaybe(node -> node.getSerialNumber(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serial -> serialNumber = String.valueOf(serial), MainViewModel::logError));
    }

    public final void getNetworkId() {
        disposables.add(node()
                .flatMapMaybe(node -> node.requestRadioNetworkId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(networkId -> radioTestTarget = networkId, MainViewModel::logError));
    }

    /**
     * Reads the node's radio; when it is off and the status is to be checked, the screen offers
     * to run the setup wizard.
     */
    public final void getRadioType() {
        disposables.add(node()
                .flatMapMaybe(node -> node.requestFullRadioConfig())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::checkRadioStatus, MainViewModel::logError));
    }

    private void checkRadioStatus(RadioConfig config) {
        if (hasToCheckStatusWhenComeBack) {
            hasToCheckStatusWhenComeBack = false;
            setupAutoStartWizard.setValue(!config.isRadioEnabled());
        }
    }

    /**
     * Reads the radio settings the coverage test needs; the screen starts the test or explains
     * that the radio is off.
     */
    public final void checkRadioSettingsBeforeStartRadioCoverageFromMain() {
        disposables.add(node()
                .flatMapMaybe(node -> node.requestFullRadioConfig())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(radioConfig::setValue, throwable -> {
                    logError(throwable);
                    errors.setValue(MainError.ERROR_GETTING_RADIO_CONFIG);
                }));
    }

    /**
     * After a factory reset or a new time the node's id, network, radio and health are read
     * again.
     */
    public final void updateMainViewFactoryResetFields() {
        getNodeInfo();
        getNetworkId();
        getRadioType();
        uptimeRequest();
    }

    /**
     * Loads the generic Modbus sensor configs the DIG node's readings need.
     */
    public final void setJsonConfigs() {
        disposables.add(DigNode.readJSONConfigs(context.getResources().openRawResource(R.raw.generic_modbus_configs))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainViewModel::onActionComplete, MainViewModel::logError));
    }

    /*****************************
     * More node info
     *****************************/

    /**
     * Reads the node's info, network id and serial number, then its health every few seconds;
     * each health gives a new detailed node info until stopGettingDetailedNodeInfo.
     */
    public final void getDetailedNodeInfo() {
        stopGettingDetailedNodeInfo();
        moreNodeInfoOpen = true;
        detailedNodeInfoDisposable = node()
                .flatMapObservable(node -> node.requestRadioNetworkId()
                        .defaultIfEmpty(0L)
                        .flatMapObservable(networkId -> node.getSerialNumber(true)
                                .defaultIfEmpty(0L)
                                .flatMapObservable(serial -> node.requestNodeHealthPeriodic(DETAILED_NODE_INFO_PERIOD_MILLIS)
                                        .map(health -> toDetailedNodeInfo(node, networkId, serial, health)))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> detailedNodeInfoEvent.setValue(new SingleEvent<>(info)), MainViewModel::logError);
        disposables.add(detailedNodeInfoDisposable);
    }

    private static DetailedNodeInfo toDetailedNodeInfo(NodeGenerics<?> node, long networkId, long serial,
                                                       OutHealthMessage health) {
        DetailedNodeInfo info = new DetailedNodeInfo(new NodeInfo(node), String.valueOf(networkId));
        info.setSerialNumber(String.valueOf(serial));
        info.setFw(health.getFirmwareVersion().toString());
        info.setNodeDate(health.getTime().format(NODE_DATE_FORMAT));
        info.setInputVoltage(String.format(Locale.US, "%.2f", health.getBatteryVoltageInVolts()));
        info.setTemperature(String.valueOf(health.getTemperatureInDegrees()));
        info.setRelativeHumidity(String.format(Locale.US, "%.1f", health.getRelativeHumidityPercentage()));
        info.setmStdHumidity(String.format(Locale.US, "%.1f", health.getHumidityStd()));
        info.setmDeltaHumidity(String.format(Locale.US, "%.1f", health.getHumidityDelta()));
        return info;
    }

    public final void stopGettingDetailedNodeInfo() {
        moreNodeInfoOpen = false;
        if (detailedNodeInfoDisposable != null) {
            disposables.remove(detailedNodeInfoDisposable);
            detailedNodeInfoDisposable = null;
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
