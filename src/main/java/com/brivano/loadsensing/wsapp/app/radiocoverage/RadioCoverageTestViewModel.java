package com.brivano.loadsensing.wsapp.app.radiocoverage;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.DetailItem;
import com.brivano.loadsensing.wsapp.models.LinkCheckResultItem;
import com.brivano.loadsensing.wsapp.models.LinkCheckSummary;
import com.brivano.loadsensing.wsapp.models.TestResultContent;
import com.brivano.ls.lib.api.cloud.CmtUser;
import com.brivano.ls.lib.api.cloud.v1.CloudApiV1;
import com.brivano.ls.lib.api.cloud.v2.CloudApiV2;
import api.ApiFactory;
import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.config.radios.RadioConfig;
import com.brivano.ls.lib.exceptions.LsApiInvalidCredentialsException;
import com.brivano.ls.lib.exceptions.LsApiNotFoundException;
import com.brivano.ls.lib.nodes.NodeGenerics;

import java.io.File;
import java.io.IOException;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.csv.CsvFileSpec;
import app.csv.CsvFileWriter;
import app.csv.SignalCoverageData;
import app.csv.coverage.SpreadFactor;
import app.input.SingleEvent;
import app.meldador.LinkCheckMessage;
import app.wiring.ErrorDispatchConsumer;
import app.wiring.NodeCallFunction;
import coverage.CoverageTestResult;
import lora.IntegerValidator;
import lora.Quality;
import radiocoverage.RadioErrorType;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Radio coverage test of the app's node, shared by the start and performing screens:
 * - offline: the node sends its test messages; the result is the test token;
 * - online: the same, then the gateway's data server (edge) or the cloud says how many test
 *   messages of each spreading factor arrived; the result is written to the monthly
 *   signal-coverage CSV;
 * - link check: the node's radio is set to each spreading factor in turn (setupLinkCheckTest)
 *   and asks the network for a link check; the performing screen drives the sweep.
 * Before a test the node must have joined the LoRa network (isLoraSessionActivatedLiveData).
 */
public final class RadioCoverageTestViewModel extends ViewModel {

    public static final int RADIO_TYPE_EDGE = 1;
    public static final int RADIO_TYPE_CLOUD_V1 = 2;
    public static final int RADIO_TYPE_CLOUD_V2 = 3;

    /**
     * Test messages the node sends on each spreading factor in a coverage test. Guess: the count
     * is not in the source.
     */
    public static final int TEST_MESSAGES_PER_SF = 8;

    public int radioType = -1;
    public long networkId = -1;
    public String cloudLoginEmail;
    public String password;
    public boolean isFromSetupWizard;
    public boolean isFromWelcome;
    public boolean isOfflineTest;
    public boolean isLinkCheckMode;
    /**
     * 1 when the node needs no LoRa join before a test; anything else waits for the session.
     */
    public int loraOtaaSetting;
    public RadioConfig radioConfig;
    public RadioConfig radioGeneralConfig;
    public int savedSpreadFactor;
    public boolean savedAdrEnabled;
    public int savedTxPower;

    /**
     * One error stream, observed by the activity (dialog) and the performing screen (back to
     * the start screen) under two names.
     */
    public final MutableLiveData<SingleEvent<RadioErrorType>> errorType = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<RadioErrorType>> errorTypeLiveData = errorType;
    public final MutableLiveData<SingleEvent<TestResultContent>> testResultLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoraSessionActivatedLiveData = new MutableLiveData<>();
    public final MutableLiveData<IntegerValidator> linkCheckResultLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> linkCheckProgressLiveData = new MutableLiveData<>();
    public final MutableLiveData<Location> nodeLocationLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> fromMainLiveData = new MutableLiveData<>(true);
    public final MutableLiveData<String> noteLiveData = new MutableLiveData<>("");
    /** The node's radio config, once it has answered. */
    public final MutableLiveData<RadioConfig> radioConfigLiveData = new MutableLiveData<>();

    public final CompositeDisposable testDisposables = new CompositeDisposable();
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Link-check requests made on the spreading factor being tested.
     */
    public int linkCheckRetries;

    /**
     * Reads the node's sensor and radio configuration; then, unless the node needs no join,
     * waits for its LoRa session.
     */
    public final void getSensorConfig() {
        disposables.add(App.getAppNodeInstance()
                .flatMapMaybe(new NodeCallFunction(4))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorDispatchConsumer(20), new ErrorDispatchConsumer(21)));
        Function<NodeGenerics, Maybe<RadioConfig>> requestFullRadioConfig = new NodeCallFunction(14);
        disposables.add(App.getAppNodeInstance()
                .flatMapMaybe(requestFullRadioConfig)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRadioConfig,
                        throwable -> postError(RadioErrorType.GET_CONFIG_ERROR, throwable)));
    }

    public static void onSensorConfig(SensorConfig sensorConfig) {
        Timber.d("Sensor config for coverage test: %s", sensorConfig);
    }

    private void onRadioConfig(RadioConfig config) {
        radioConfig = config;
        radioGeneralConfig = config;
        radioConfigLiveData.setValue(config);
        if (loraOtaaSetting != 1) {
            disposables.add(App.getAppNodeInstance()
                    .flatMapCompletable(new NodeCallFunction(21))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> isLoraSessionActivatedLiveData.postValue(Boolean.TRUE),
                            throwable -> {
                                isLoraSessionActivatedLiveData.postValue(Boolean.FALSE);
                                postError(RadioErrorType.LORA_ACTIVATION_ERROR, throwable);
                            }));
        }
    }

    public final void setNodeLocationLiveData(Location location) {
        nodeLocationLiveData.postValue(location);
    }

    public final void setFromMainLiveData(boolean fromMain) {
        fromMainLiveData.postValue(fromMain);
    }

    public final Location getLocation() {
        return nodeLocationLiveData.getValue();
    }

    /**
     * The note the user wrote for this test, or an empty one.
     */
    public final String getNoteLiveData() {
        String note = noteLiveData.getValue();
        return note != null ? note : "";
    }

    public final void startOfflineRadioCoverageTest() {
        Function<NodeGenerics, Maybe<Long>> requestNodeCoverageTest = new NodeCallFunction(24);
        testDisposables.add(App.getAppNodeInstance()
                .flatMapMaybe(requestNodeCoverageTest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> testResultLiveData.postValue(new SingleEvent<>(new TestResultContent(
                                currentSettings(), String.valueOf(token), String.valueOf(App.nodeId),
                                R.drawable.ic_info, null, null, new ArrayList<>()))),
                        throwable -> postError(RadioErrorType.OFFLINE_TEST_ERROR, throwable)));
    }

    public final void startOnlineRadioCoverageTest() {
        Function<NodeGenerics, Maybe<Long>> requestNodeCoverageTest = new NodeCallFunction(25);
        testDisposables.add(App.getAppNodeInstance()
                .flatMapMaybe(requestNodeCoverageTest)
                .flatMap(token -> App.getAppNodeInstance()
                        .flatMapMaybe(node -> requestCoverageResult(node, token))
                        .map(result -> toTestResult(result, token)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> testResultLiveData.postValue(new SingleEvent<>(result)),
                        this::onOnlineTestError));
    }

    /**
     * The coverage result of the test with this token, from the edge gateway's data server or
     * the cloud the node reports to.
     */
    private Maybe<CoverageTestResult> requestCoverageResult(NodeGenerics node, long token) {
        Location location = getLocation();
        double latitude = location != null ? location.getLatitude() : 0;
        double longitude = location != null ? location.getLongitude() : 0;
        long nodeId = App.nodeId != null ? App.nodeId : 0;
        switch (radioType) {
            case RADIO_TYPE_CLOUD_V1:
                CloudApiV1 cloudApiV1 = ApiFactory.newCloudApiV1((int) networkId);
                return cloudApiV1.login(new CmtUser(cloudLoginEmail, password))
                        // The request carries the network id and no gateway (0); the cloud V1 finds
                        // the test by node and network.
                        .andThen(cloudApiV1.getCoverageTestResults(radioConfig.getRadioRegion(), nodeId,
                                (int) networkId, latitude, longitude, networkId, 0, true));
            case RADIO_TYPE_CLOUD_V2:
                CloudApiV2 cloudApiV2 = ApiFactory.newCloudApiV2();
                // Guess: the cloud V2 finds the node by its serial number; the network name is
                // not known on this screen.
                Maybe<Long> serialNumber = node.getSerialNumber(true);
                return cloudApiV2.login(new CmtUser(cloudLoginEmail, password))
                        .andThen(serialNumber)
                        .flatMap(serial -> cloudApiV2.getCoverageTestResults(radioConfig.getRadioRegion(),
                                String.valueOf(serial), null, (int) token));
            default:
                // The data server finds the test by node and token; the request carries the
                // network id and no gateway (0).
                return ApiFactory.newEmbeddedApi((int) networkId, password).getCoverageTestResults(
                        radioConfig.getRadioRegion(), nodeId, (int) token, latitude, longitude,
                        networkId, 0, false);
        }
    }

    private TestResultContent toTestResult(CoverageTestResult result, long token) {
        List<DetailItem> details = new ArrayList<>();
        int received = 0;
        if (result.spreadFactors != null) {
            for (Map.Entry<SpreadFactor, Integer> entry : result.spreadFactors.entrySet()) {
                int count = entry.getValue() != null ? entry.getValue() : 0;
                received += count;
                details.add(new DetailItem(entry.getKey().label, count, TEST_MESSAGES_PER_SF));
            }
        }
        int sent = Math.max(1, details.size()) * TEST_MESSAGES_PER_SF;
        Quality quality = Quality.getQualityByPercentage(received * 100.0 / sent);
        Location location = getLocation();
        writeToFileWithPermission(new SignalCoverageData(App.nodeId != null ? App.nodeId : 0,
                location != null ? location.getLatitude() : 0, location != null ? location.getLongitude() : 0,
                result, getNoteLiveData()));
        return new TestResultContent(currentSettings(), String.valueOf(token), result.nodeId,
                R.drawable.ic_radio_test, quality.name(), received + "/" + sent, details);
    }

    private void onOnlineTestError(Throwable throwable) {
        if (throwable instanceof LsApiInvalidCredentialsException) {
            postError(radioType == RADIO_TYPE_CLOUD_V2 ? RadioErrorType.CMT_V2_LOGIN_ERROR
                    : RadioErrorType.CMT_V1_LOGIN_ERROR, throwable);
        } else if (throwable instanceof LsApiNotFoundException) {
            postError(RadioErrorType.CMT_GATEWAY_OFFLINE_ERROR, throwable);
        } else {
            postError(RadioErrorType.ONLINE_TEST_ERROR, throwable);
        }
    }

    public final void stopRadioCoverageTest() {
        testDisposables.clear();
    }

    public final void resetLinkCheckValues() {
        linkCheckRetries = 0;
        linkCheckResultLiveData.setValue(null);
        linkCheckProgressLiveData.setValue(null);
    }

    /**
     * Sends the node a radio configuration with this spreading factor, ADR and tx power; with
     * runTest it then asks for a link check on it (linkCheckResultLiveData), else it only restores
     * those settings.
     */
    public final void setupLinkCheckTest(SpreadFactor spreadFactor, boolean adrEnabled, int txPower, boolean runTest) {
        RadioConfig current = radioConfig;
        radioGeneralConfig = new RadioConfig.RadioConfigBuilder(current)
                .withSpreadingFactor(spreadFactor.value)
                .withTxPower(txPower)
                .hasAddrEnabled(adrEnabled)
                .build();
        radioConfig = radioGeneralConfig;
        RadioConfig toSend = radioGeneralConfig;
        if (!runTest) {
            disposables.add(App.getAppNodeInstance()
                    .flatMapCompletable(node -> node.sendRadioGeneralConfig(toSend))
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> Timber.d("Radio settings restored: %s", toSend), Timber::e));
            return;
        }
        linkCheckRetries = 0;
        linkCheckProgressLiveData.postValue(spreadFactor.value);
        testDisposables.add(App.getAppNodeInstance()
                .flatMapMaybe(node -> node.sendRadioGeneralConfig(toSend)
                        .andThen(requestLinkCheck(node)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> linkCheckResultLiveData.postValue(toLinkCheckResult(message, spreadFactor)),
                        throwable -> postError(RadioErrorType.LINK_CHECK_ERROR, throwable)));
    }

    private Maybe<LinkCheckMessage> requestLinkCheck(NodeGenerics node) {
        linkCheckRetries++;
        return node.requestLinkCheckTest();
    }

    private IntegerValidator toLinkCheckResult(LinkCheckMessage message, SpreadFactor spreadFactor) {
        boolean answered = message.getGwCount() > 0;
        return new IntegerValidator(ZonedDateTime.now(), 0L, message.getMargin(),
                answered ? message.getGwCount() : null, linkCheckRetries, message.getMargin(), spreadFactor);
    }

    public final LinkCheckSummary createLinkCheckResultsWithQuality(List<LinkCheckResultItem> items, Quality quality) {
        String saved = "SF" + savedSpreadFactor + ", ADR " + (savedAdrEnabled ? "on" : "off") + ", " + savedTxPower + " dBm";
        return new LinkCheckSummary(quality == Quality.NO_SIGNAL ? R.drawable.ic_info : R.drawable.ic_radio_test,
                quality.name(), null, String.valueOf(App.nodeId), saved, items);
    }

    /**
     * Appends the file's row to its CSV in Downloads/<app name>, writing the column headers first
     * when the file is new.
     */
    public final void writeToFileWithPermission(CsvFileSpec fileSpec) {
        try {
            File file = new File(CsvFileWriter.getFolder(App.applicationContext), fileSpec.getFileName());
            List<String[]> lines = new ArrayList<>();
            if (!file.exists()) {
                lines.add(fileSpec.getColumnHeaders());
            }
            lines.add(fileSpec.getSingleDataLine());
            CsvFileWriter.write(file, true, lines, fileSpec.getFilewriterSeparator(),
                    fileSpec.getFilewriterQuoteCharacter(), fileSpec.getFilewriterEscapeCharacter(),
                    fileSpec.getFilewriterLineEnd());
            Timber.i("Written %s", file);
        } catch (IOException e) {
            Timber.e(e, "Could not write %s", fileSpec.getFileName());
        }
    }

    private String currentSettings() {
        if (radioConfig == null) {
            return "";
        }
        return "SF" + radioConfig.getSpreadingFactor() + ", ADR " + (radioConfig.isAdrEnabled() ? "on" : "off")
                + ", " + radioConfig.getTxPower() + " dBm";
    }

    private void postError(RadioErrorType type, Throwable throwable) {
        Timber.e(throwable, "Radio coverage test: %s", type);
        errorType.postValue(new SingleEvent<>(type));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        testDisposables.clear();
        disposables.clear();
    }
}
