package com.brivano.loadsensing.wsapp.app.setupwizard;

import android.content.SharedPreferences;
import android.location.Location;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.ReadingsBatch;
import com.brivano.ls.lib.api.cloud.CmtUser;
import com.brivano.ls.lib.api.cloud.v1.CloudApiV1;
import com.brivano.ls.lib.api.cloud.v2.CloudApiV2;
import com.brivano.ls.lib.api.cloud.v2.models.CmtNetworks;
import com.brivano.ls.lib.config.NodeConfig;
import com.brivano.ls.lib.config.radios.RadioConfig;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;
import com.brivano.ls.lib.nodes.NodeGenerics;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import api.ApiFactory;
import app.input.CryptoHelper;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import readings.ChannelReading;
import app.wiring.NodeTypeProfile;

/**
 * View model of the setup wizard, shared by all its steps (activity scope). It holds what the
 * user chose step by step (radio type, region, advanced radio options, credentials, network size,
 * reporting period), reads the node's current config, and does the node and cloud work of the
 * steps that write: each result goes to setupWizardEvent.
 *
 * radioType is 0 radio off, 1 edge (gateway), 2 cloud V1, 3 cloud V2.
 */
public class ConfigState extends ViewModel {

    public static final int RADIO_OFF = 0;
    public static final int RADIO_EDGE = 1;
    public static final int RADIO_CLOUD_V1 = 2;
    public static final int RADIO_CLOUD_V2 = 3;

    /**
     * Networks asked for per page of the cloud V2 networks list.
     */
    public static final int NETWORKS_PAGE_SIZE = 20;

    public static final String PREF_EDGE_NETWORK_ID = "PREF_EDGE_NETWORK_ID";
    public static final String PREF_EDGE_NETWORK_PASSWORD = "PREF_EDGE_NETWORK_PASSWORD";
    public static final String PREF_CLOUD_SERVER_ID = "PREF_CLOUD_SERVER_ID";
    public static final String PREF_CLOUD_SERVER_PASSWORD = "PREF_CLOUD_SERVER_PASSWORD";
    public static final String PREF_CLOUD_V2_LOGIN_EMAIL = "PREF_CLOUD_V2_LOGIN_EMAIL";
    public static final String PREF_CLOUD_V2_LOGIN_PWD = "PREF_CLOUD_V2_LOGIN_PWD";
    public static final String PREF_CLOUD_V2_IS_EULA_ACCEPTED = "PREF_CLOUD_V2_IS_EULA_ACCEPTED";
    public static final String PREF_CLOUD_V2_NETWORK_TOKEN = "PREF_CLOUD_V2_NETWORK_TOKEN";

    public final SharedPreferences preferences;
    public final CryptoHelper cryptoHelper;
    public final CompositeDisposable disposables = new CompositeDisposable();

    // ---- shown to the steps ----
    public final MutableLiveData<Boolean> enableNextButton = new MutableLiveData<>(false);
    public final MutableLiveData<NodeConfig> nodeConfig = new MutableLiveData<>();
    /**
     * The answer to getDefaultRadioConfig: the node's config, the region and the default radio
     * config for it, set in that order. New ones for each request, so a step that observes them
     * after asking gets only the answer to its own request, in that order.
     */
    public MutableLiveData<NodeConfig> nodeConfigLiveData = new MutableLiveData<>();
    public MutableLiveData<RadioRegionsConfigs.RadioRegion> radioRegionLiveData = new MutableLiveData<>();
    public MutableLiveData<RadioConfig> radioConfigLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> regionsAvailable = new MutableLiveData<>();
    public final MutableLiveData<Integer> minimumSamplingRate = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isProgressBarCancelled = new MutableLiveData<>();
    public final MutableLiveData<List<CmtNetworks.Data>> cloudV2Networks = new MutableLiveData<>();
    public final MutableLiveData<SetupWizardEvent> setupWizardEvent = new MutableLiveData<>(SetupWizardEvent.NONE);

    // ---- the node ----
    /**
     * The node's radio config as read at the start (whether it is on a cloud decides which saved
     * credentials are offered).
     */
    public RadioConfig connectionType;
    public Long nodeNetworkId = 0L;
    public boolean loraConfigV1Supported = true;

    // ---- choices ----
    public int radioType = RADIO_OFF;
    public boolean useNextRadio;
    public boolean cloudV2Enabled;
    public RadioRegionsConfigs.RadioRegion radioRegion;
    public RadioConfig defaultRadioConfig;
    /**
     * The radio config built from the choices by setRadioConfig, sent by the writing steps.
     */
    public RadioConfig radioConfig;
    public String spreadFactor;
    public String txPower;
    public Boolean adrEnabled;
    public Boolean etsiEnabled;
    public Integer channelGroup;
    public int selectedPosition;
    public Boolean userChanged = Boolean.FALSE;
    public Boolean hasChanges = Boolean.FALSE;

    // edge
    public Integer serverId;
    public String edgePsw;

    // cloud V1
    public Integer cloudId;
    public String cloudPassword;

    // cloud V2
    public String cloudEmail;
    public boolean isEulaAccepted;
    public boolean isRegisterCmtCloud;
    public int networkId;
    public String networkName;
    public String networkToken;
    public boolean isNetworkTokenShown;
    public boolean isNetworksListShown;
    public CloudApiV2 cloudApiV2;

    // network size, reporting period
    public int networkSize = -1;
    public int currentSamplingRate;

    // location, radio coverage test
    public boolean addLocationSelected;
    public Location coverageSettings;
    public boolean radioTestDone;

    // readings
    public List<ChannelReading> readings = Collections.emptyList();
    public ReadingsBatch readingsBatch;
    public boolean readingConfirmed;

    public boolean nodeConfigured;
    public boolean fromLastConfig;

    /**
     * Failed node config writes since the wizard started (kept by onConfigError).
     */
    public final AtomicInteger configErrors = new AtomicInteger();

    /**
     * Set (on the worker thread) when the cloud registration of the running request failed.
     */
    public volatile boolean registerFailed;

    public ConfigState(SharedPreferences preferences, CryptoHelper cryptoHelper) {
        this.preferences = preferences;
        this.cryptoHelper = cryptoHelper;
    }

    // ---------------------------------------------------------------------------------------
    // Error handlers; app.wiring.ErrorDispatchConsumer kind 28 and belvefen.DispatchingConsumer
    // kind 6 call them too
    // ---------------------------------------------------------------------------------------

    public static void logError(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void onConfigError(AtomicInteger errors, Throwable throwable) {
        errors.incrementAndGet();
        Timber.e(throwable);
    }

    // ---------------------------------------------------------------------------------------
    // The node
    // ---------------------------------------------------------------------------------------

    /**
     * Reads the node's config and radio network id; the config goes to nodeConfig and its region
     * becomes the selected one.
     */
    public void getNodeConfig() {
        disposables.add(App.getAppNodeInstance()
                .flatMapMaybe(NodeGenerics::requestNodeConfig)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> onNodeConfig((NodeConfig) config), throwable -> logError((Throwable) throwable)));
        disposables.add(App.getAppNodeInstance()
                .flatMapMaybe(NodeGenerics::requestRadioNetworkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> nodeNetworkId = (Long) id, throwable -> logError((Throwable) throwable)));
    }

    private void onNodeConfig(NodeConfig config) {
        connectionType = config.getRadioConfig();
        if (connectionType != null && radioRegion == null) {
            setRegion(connectionType.getRadioRegion());
        }
        if (config.getSamplingRate() != null) {
            currentSamplingRate = config.getSamplingRate();
        }
        nodeConfig.setValue(config);
    }

    public Long getNodeNetworkId() {
        return nodeNetworkId;
    }

    /**
     * Whether the node type has sensor settings, as its profile tells.
     */
    public boolean nodeHasSensorSettings() {
        NodeTypeProfile profile = NodeTypeProfile.getAppNodeMap(App.nodeType);
        return profile != null && profile.hasSensorSettings;
    }

    // ---------------------------------------------------------------------------------------
    // Steps
    // ---------------------------------------------------------------------------------------

    public void setEnableNextButton(boolean enabled) {
        enableNextButton.setValue(enabled);
    }

    public void setRadioType(int radioType) {
        this.radioType = radioType;
        this.cloudV2Enabled = radioType == RADIO_CLOUD_V2;
    }

    /**
     * Every region when the node's firmware takes the LoRa config V1; otherwise only the regions
     * of the first (CE) band.
     * Guess: which regions an older firmware takes is not known; the first band is assumed.
     */
    public List<RadioRegionsConfigs.RadioRegion> getRadioRegions() {
        List<RadioRegionsConfigs.RadioRegion> regions = Arrays.asList(RadioRegionsConfigs.RadioRegion.values());
        if (loraConfigV1Supported) {
            return regions;
        }
        return regions.stream()
                .filter(region -> RadioRegionsConfigs.getFreqBand(region) == RadioRegionsConfigs.FreqBand.CE)
                .collect(Collectors.toList());
    }

    /**
     * Asks the node whether it takes the LoRa config V1; regionsAvailable tells when the answer
     * (and so getRadioRegions) is in.
     */
    public void isLoraConfigV1Supported() {
        disposables.add(App.getAppNodeInstance()
                .flatMapMaybe(NodeGenerics::isLoraConfigV1Supported)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(supported -> {
                    loraConfigV1Supported = (Boolean) supported;
                    regionsAvailable.setValue(true);
                }, throwable -> {
                    logError((Throwable) throwable);
                    regionsAvailable.setValue(false);
                }));
    }

    public String getRegionTitle() {
        return App.context.getString(radioType == RADIO_EDGE ? R.string.select_region_edge : R.string.select_region_cloud);
    }

    /**
     * Another region drops the advanced options chosen for the former one.
     */
    public void setRegion(RadioRegionsConfigs.RadioRegion region) {
        if (region != radioRegion) {
            spreadFactor = null;
            txPower = null;
            adrEnabled = null;
            etsiEnabled = null;
            channelGroup = null;
            userChanged = Boolean.FALSE;
        }
        radioRegion = region;
    }

    /**
     * The node's default radio config for the selected region goes to radioConfigLiveData, after
     * the node's config and the region (nodeConfigLiveData, radioRegionLiveData).
     */
    public void getDefaultRadioConfig() {
        final RadioRegionsConfigs.RadioRegion region = radioRegion;
        final MutableLiveData<NodeConfig> configAnswer = new MutableLiveData<>();
        final MutableLiveData<RadioRegionsConfigs.RadioRegion> regionAnswer = new MutableLiveData<>();
        final MutableLiveData<RadioConfig> answer = new MutableLiveData<>();
        nodeConfigLiveData = configAnswer;
        radioRegionLiveData = regionAnswer;
        radioConfigLiveData = answer;
        disposables.add(App.getAppNodeInstance()
                .map(node -> node.getDefaultRadioConfig(region))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> {
                    defaultRadioConfig = config;
                    configAnswer.setValue(nodeConfig.getValue());
                    regionAnswer.setValue(region);
                    answer.setValue(config);
                }, throwable -> logError((Throwable) throwable)));
    }

    public String getDefaultTxPower() {
        return Integer.toString(RadioRegionsConfigs.getDefaultTxPower(radioRegion));
    }

    public void loggAdvancedRadioSettings() {
        Timber.i("Advanced radio settings: region=%s, sf=%s, txPower=%s, adr=%s, etsi=%s, channelGroup=%s",
                radioRegion, spreadFactor, txPower, adrEnabled, etsiEnabled, channelGroup);
    }

    /**
     * Builds the radio config to send from the choices; what was not chosen keeps the region's
     * default, and the slot time is the node's default one.
     */
    public void setRadioConfig() {
        RadioConfig.RadioConfigBuilder builder = new RadioConfig.RadioConfigBuilder(radioRegion)
                .hasRadioEnabled(radioType != RADIO_OFF)
                .isCloud(radioType == RADIO_CLOUD_V1 || radioType == RADIO_CLOUD_V2);
        if (defaultRadioConfig != null) {
            builder.withSlotTime(defaultRadioConfig.getSlotTime());
        }
        if (spreadFactor != null) {
            builder.withSpreadingFactor(Integer.parseInt(spreadFactor));
        }
        if (txPower != null) {
            builder.withTxPower(Integer.parseInt(txPower));
        }
        if (adrEnabled != null) {
            builder.hasAddrEnabled(adrEnabled);
        }
        if (etsiEnabled != null) {
            builder.hasEtsiEnabled(etsiEnabled);
        }
        if (channelGroup != null && RadioRegionsConfigs.getFreqGroupNames(radioRegion) != null) {
            builder.withChannelGroupNumber(channelGroup);
        }
        radioConfig = builder.build();
        Timber.d("Radio config to send: %s", radioConfig);
    }

    // ---- edge ----

    public String getEdgePsw() {
        return edgePsw;
    }

    /**
     * Sends the edge radio config with the network id and password, and waits for the LoRa
     * session; the credentials are kept for the next time.
     */
    public void onNextClickedOnNetworkId() {
        final RadioConfig config = radioConfig;
        final Integer id = serverId;
        final String password = edgePsw;
        isProgressBarCancelled.setValue(false);
        disposables.add(App.getAppNodeInstance()
                .flatMapCompletable(node -> node.sendEmbeddedConfig(config, null, id, password))
                .doOnError(throwable -> onConfigError(configErrors, throwable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    preferences.edit()
                            .putInt(PREF_EDGE_NETWORK_ID, id)
                            .putString(PREF_EDGE_NETWORK_PASSWORD, cryptoHelper.encrypt(password))
                            .apply();
                    postEvent(SetupWizardEvent.EDGE_CONFIG_SENT);
                }, throwable -> {
                    isProgressBarCancelled.setValue(true);
                    postEvent(SetupWizardEvent.EDGE_CONFIG_ERROR);
                }));
    }

    // ---- cloud V1 ----

    public void setCloudIDEnteredByUser(int cloudId) {
        this.cloudId = cloudId;
    }

    /**
     * Registers the node on the cloud V1 server when asked to (login with the server password,
     * then the node), then sends the cloud radio config with the server id and password and waits
     * for the LoRa session. The server id and password are kept for the next time.
     * Guess: the node is registered under its id as its name.
     */
    public void onNextClickedCloudV1Login() {
        final RadioConfig config = radioConfig;
        final int id = cloudId;
        final String password = cloudPassword;
        isProgressBarCancelled.setValue(false);
        registerFailed = false;
        Completable register = Completable.complete();
        if (isRegisterCmtCloud) {
            register = Completable.defer(() -> {
                CloudApiV1 cloudApi = ApiFactory.newCloudApiV1(id);
                long nodeId = App.nodeId != null ? App.nodeId : 0L;
                return cloudApi.login(new CmtUser(null, password))
                        .andThen(cloudApi.registerNode(nodeId, String.valueOf(nodeId)))
                        .doOnError(throwable -> registerFailed = true);
            });
        }
        disposables.add(register
                .andThen(App.getAppNodeInstance()
                        .flatMapCompletable(node -> node.sendCloudV1Config(config, null, id, password, true)))
                .doOnError(throwable -> onConfigError(configErrors, throwable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    preferences.edit()
                            .putInt(PREF_CLOUD_SERVER_ID, id)
                            .putString(PREF_CLOUD_SERVER_PASSWORD, cryptoHelper.encrypt(password))
                            .apply();
                    postEvent(SetupWizardEvent.CLOUD_V1_CONFIG_SENT);
                }, throwable -> {
                    isProgressBarCancelled.setValue(true);
                    postEvent(registerFailed ? SetupWizardEvent.CLOUD_V1_REGISTER_ERROR
                            : SetupWizardEvent.CLOUD_V1_CONFIG_ERROR);
                }));
    }

    // ---- cloud V2 ----

    /**
     * Signs in to the cloud V2 with the e-mail and password; the networks list follows.
     */
    public void onNextClickedCloudV2Login() {
        final CmtUser user = new CmtUser(cloudEmail, cloudPassword);
        isProgressBarCancelled.setValue(false);
        disposables.add(Completable.defer(() -> {
                    cloudApiV2 = ApiFactory.newCloudApiV2();
                    return cloudApiV2.login(user);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> postEvent(SetupWizardEvent.CLOUD_V2_LOGIN_SUCCESS), throwable -> {
                    logError(throwable);
                    isProgressBarCancelled.setValue(true);
                    postEvent(SetupWizardEvent.CLOUD_V2_LOGIN_ERROR);
                }));
    }

    public void initialGetCloudV2Networks() {
        getCloudV2Networks(0);
    }

    /**
     * One page of the user's networks goes to cloudV2Networks.
     */
    public void getCloudV2Networks(int page) {
        if (cloudApiV2 == null) {
            cloudApiV2 = ApiFactory.newCloudApiV2();
        }
        disposables.add(cloudApiV2.getNetworks(page, NETWORKS_PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<CmtNetworks.Data> networks = response.getData() != null
                            ? response.getData() : new ArrayList<>();
                    if (page == 0 && networks.isEmpty()) {
                        postEvent(SetupWizardEvent.CLOUD_V2_NETWORKS_EMPTY);
                    }
                    cloudV2Networks.setValue(networks);
                }, throwable -> {
                    logError(throwable);
                    postEvent(SetupWizardEvent.CLOUD_V2_NETWORKS_ERROR);
                }));
    }

    public void clearNetworksLiveData() {
        cloudV2Networks.setValue(new ArrayList<>());
    }

    public void saveSharedPreferencesCloudV2() {
        SharedPreferences.Editor editor = preferences.edit();
        if (cloudEmail != null) {
            editor.putString(PREF_CLOUD_V2_LOGIN_EMAIL, cryptoHelper.encrypt(cloudEmail));
        }
        if (cloudPassword != null) {
            editor.putString(PREF_CLOUD_V2_LOGIN_PWD, cryptoHelper.encrypt(cloudPassword));
        }
        editor.putBoolean(PREF_CLOUD_V2_IS_EULA_ACCEPTED, isEulaAccepted);
        if (networkToken != null) {
            editor.putString(PREF_CLOUD_V2_NETWORK_TOKEN, cryptoHelper.encrypt(networkToken));
        }
        editor.apply();
    }

    /**
     * Registers the node on the chosen network when asked to, then sends the cloud V2 radio config
     * with the network's join token and waits for the LoRa session.
     * Guess: the node is registered under its id as its name, with the region's name as its LoRa
     * config.
     */
    public void sendCloudV2config() {
        final RadioConfig config = radioConfig;
        final long nodeId = App.nodeId != null ? App.nodeId : 0L;
        final String token = networkToken;
        final int network = networkId;
        final String name = networkName;
        registerFailed = false;
        Completable register = Completable.complete();
        if (isRegisterCmtCloud) {
            register = Completable.defer(() -> {
                if (cloudApiV2 == null) {
                    cloudApiV2 = ApiFactory.newCloudApiV2();
                }
                return cloudApiV2.registerNode(String.valueOf(nodeId), nodeId, name, network,
                        config.getRadioRegion().getRegionName());
            }).doOnError(throwable -> registerFailed = true);
        }
        disposables.add(register
                .andThen(App.getAppNodeInstance()
                        .flatMapCompletable(node -> node.sendCloudV2Config(config, null, (long) network, token, true)))
                .doOnError(throwable -> onConfigError(configErrors, throwable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> postEvent(SetupWizardEvent.CLOUD_V2_LORA_SESSION_ACTIVATED), throwable -> {
                    postEvent(registerFailed ? SetupWizardEvent.CLOUD_V2_REGISTER_ERROR
                            : SetupWizardEvent.CLOUD_V2_CONFIG_ERROR);
                }));
    }

    /**
     * Waits again for the node's LoRa session, without sending the config again.
     */
    public void waitLoraSessionActivation() {
        disposables.add(App.getAppNodeInstance()
                .flatMapCompletable(NodeGenerics::waitLoraSessionActivated)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> postEvent(SetupWizardEvent.CLOUD_V2_LORA_SESSION_ACTIVATED), throwable -> {
                    logError(throwable);
                    postEvent(SetupWizardEvent.CLOUD_V2_LORA_SESSION_ERROR);
                }));
    }

    /**
     * Drops whatever node or cloud request is still running.
     */
    public void cancelPetition() {
        disposables.clear();
    }

    // ---- network size, reporting period ----

    public void setNetworkSize(int networkSize) {
        this.networkSize = networkSize;
    }

    /**
     * The shortest reporting period the node allows goes to minimumSamplingRate: its own minimum
     * with the radio off, otherwise raised to the air time of the region for the network size.
     */
    public void getMinimumSamplingRateFromLib() {
        final RadioRegionsConfigs.RadioRegion region = radioRegion;
        final int size = Math.max(networkSize, 1);
        final boolean radioOff = radioType == RADIO_OFF || region == null;
        disposables.add(App.getAppNodeInstance()
                .flatMapMaybe(node -> radioOff ? node.getMinSamplingRateStandalone()
                        : node.getMinSamplingRate(region, size))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rate -> minimumSamplingRate.setValue((Integer) rate), throwable -> logError((Throwable) throwable)));
    }

    public void setSamplingRate(int samplingRate) {
        this.currentSamplingRate = samplingRate;
    }

    /**
     * Writes the reporting period; with the radio off the node's radio is switched off first.
     */
    public void onNextClickedOnSamplingRate() {
        final int samplingRate = currentSamplingRate;
        final boolean radioOff = radioType == RADIO_OFF;
        disposables.add(App.getAppNodeInstance()
                .flatMapCompletable(node -> radioOff
                        ? node.sendRadioOffConfig().andThen(node.sendSamplingRate(samplingRate))
                        : node.sendSamplingRate(samplingRate))
                .doOnError(throwable -> onConfigError(configErrors, throwable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> postEvent(radioOff ? SetupWizardEvent.RADIO_OFF_SENT : SetupWizardEvent.SAMPLING_RATE_SENT),
                        throwable -> postEvent(radioOff ? SetupWizardEvent.RADIO_OFF_ERROR : SetupWizardEvent.SAMPLING_RATE_ERROR)));
    }

    // ---- readings ----

    /**
     * The sample taken for the wizard (null when it was skipped).
     */
    public void setReadings(ReadingsBatch batch) {
        readingsBatch = batch;
        readings = batch != null && batch.getReadings() != null ? batch.getReadings() : Collections.emptyList();
    }

    public boolean isReadingAvailable() {
        return readings != null && !readings.isEmpty();
    }

    public String getReadingTime() {
        if (readingsBatch == null || readingsBatch.getReadingTime() == null) {
            return "";
        }
        return readingsBatch.getReadingTime().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));
    }

    private void postEvent(SetupWizardEvent event) {
        setupWizardEvent.setValue(event);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
