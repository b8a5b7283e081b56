/*
 * Backs a multi-step sensor settings screen as an Android ViewModel whose LiveData fields carry
 * configs, switch states, errors and the current screen step to the UI. Each node request fetches
 * the node from App.getAppNodeInstance(), does the work on the io scheduler, hands results to
 * callbacks on the main thread and adds its subscription to compositeDisposable. The converter
 * turns node configs into the editable NodeConfig2 model and back: getSensorConfig fills
 * nodeSensorSettings, the save methods write edited copies into it, and applySettings sends it,
 * writes it to a JSON file and preferences, then picks the next step. GNSS send callbacks set four
 * flags that allConfigsSent combines. Nothing here assigns context, preferences or crashlytics, so
 * callers must set them before the paths that use them.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.ConfigValueModel;
import com.brivano.loadsensing.wsapp.models.NodeConfig2;
import com.brivano.loadsensing.wsapp.models.ReadingsBatch;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.loadsensing.wsapp.models.SensorNodeModel;
import com.brivano.ls.lib.config.CurrentConfig;
import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.config.SensorConfigBase;
import com.brivano.ls.lib.nodes.NodeGenerics;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.dig.Dig;
import com.brivano.ls.lib.nodes.dig.DigNode;
import com.brivano.ls.lib.nodes.gnss.Gnss;
import com.brivano.ls.lib.nodes.gnss.SensorBasePositionConfig;
import com.brivano.ls.lib.nodes.gnss.SensorConfigGnss;
import com.brivano.ls.lib.nodes.gnss.SensorCorrChConfig;
import com.brivano.ls.lib.nodes.gnss.SensorCorrKeysConfig;
import com.brivano.ls.lib.nodes.vw.VW;

import app.input.SingleEvent;
import app.meldador.VWMagnitudeMessage;
import app.message.DigCustomCommand;
import app.sensor.convert.SensorConfigConverter;
import sensorlist.SensorConfigTypeAdapter;
import helpers.FileSaver;
import helpers.RetryWhenDelay;
import app.wiring.ErrorDispatchConsumer;
import app.wiring.NodeTypeProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import readings.SensorReadingEvent;
import thresholds.ThresholdPair;
import util.DataUtils;

import app.sensor.settings.NodeRequestMapper;
import app.sensor.settings.PermissionRequestListener;
import app.sensor.settings.SensorSettingsError;
import app.sensor.settings.SettingsComponentFactory;
import app.sensor.settings.SettingsScreenStep;

import com.brivano.ls.lib.config.NodeConfig;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.meldador.DigCustomCmdMessage;

public class SensorSettingsController extends ViewModel {

    /**
     * Only read in onSensorConfigLoaded, which stores the loaded config's JSON as a custom key.
     */
    public FirebaseCrashlytics crashlytics;

    /**
     * Copied once from App.nodeType, and fixed from then on. It picks the first screen step, the
     * converter profile and the branch taken in saveCurrentConfig.
     */
    public final NodeType nodeType;

    /**
     * Posted with nodeSensorSettings after each load from the node and after each successful save
     * of one sensor model.
     */
    public final MutableLiveData<NodeConfig2> sensorConfigurationsLiveData = new MutableLiveData<>();

    public final MutableLiveData<SensorBasePositionConfig> sensorBasePositionLiveData = new MutableLiveData<>();

    public final MutableLiveData<SensorCorrChConfig> sensorCorrChLiveData = new MutableLiveData<>();

    public final MutableLiveData<SensorCorrKeysConfig> sensorCorrKeysLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> doneEnabledLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> nextEnabledLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> nextClickedLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> ralriNexEnabledLiveData = new MutableLiveData<>();

    /**
     * Current screen step. It stays null when the constructor returns early, so any method that
     * posts to it needs a known node type.
     */
    public MutableLiveData<SettingsScreenStep> stageType;

    /**
     * Starts false; only enableSaveButton sets it to true.
     */
    public final MutableLiveData<Boolean> saveEnabledLiveData = new MutableLiveData<>(Boolean.FALSE);

    /**
     * Progress bar flag. getVWMagnitudeDataReading sets it to true, and both its success and its
     * error callbacks set it back to false.
     */
    public final MutableLiveData<Boolean> pgbVisibilityLiveData = new MutableLiveData<>(Boolean.FALSE);

    /**
     * The mediator takes this instance as a source at construction, so a LiveData set later
     * through setSwAlertMode is not watched by switchesForAlertThreshold.
     */
    public MutableLiveData<Boolean> swAlertMode = new MutableLiveData<>();

    public MutableLiveData<Boolean> swRawDataStorage = new MutableLiveData<>();

    public final MutableLiveData<Boolean> clearRalriNexScreenLiveData = new MutableLiveData<>();

    public final MutableLiveData<SensorSettingsError> errorTypeLiveData = new MutableLiveData<>();

    /**
     * Holds the pair (alert mode, raw data storage). It is rebuilt whenever either switch LiveData
     * changes, and a switch that has no value yet counts as false.
     */
    public final MediatorLiveData<AbstractMap.SimpleEntry<Boolean, Boolean>> switchesForAlertThreshold = new MediatorLiveData<>();

    /**
     * The one sensor model being edited. saveCurrentConfig and setConfigForDigCustomCommand write
     * it into nodeSensorSettings.config under its own name.
     */
    public SensorModel sensorConfiguration;

    public final MutableLiveData<SingleEvent<ReadingsBatch>> advancedSettingsLiveData = new MutableLiveData<>();

    /**
     * Working advanced config. saveAdvancedConfig copies it into nodeSensorSettings only after the
     * converter accepts its value.
     */
    public ConfigValueModel currentAdvancedConfig;

    public final MutableLiveData<SingleEvent<ThresholdPair>> thresholdsLiveData = new MutableLiveData<>();

    public final MutableLiveData<DigCustomCmdMessage> digCustomCmdMessageLiveData = new MutableLiveData<>();

    public final MutableLiveData<List<Integer>> digAddressesListLiveData = new MutableLiveData<>();

    public final MutableLiveData<Integer> digConfigIdLiveData = new MutableLiveData<>();

    public final MutableLiveData<DigNode.TypeOfSensor> digTypeOfSensorLiveData = new MutableLiveData<>();

    public final MutableLiveData<String> digProtocolLiveData = new MutableLiveData<>();

    public final MutableLiveData<String> digTitleLiveData = new MutableLiveData<>();

    /**
     * Built from four nested switchMap calls over the sent flags. It holds true only when all four
     * hold Boolean.TRUE, and it emits nothing until corrKeysSent first gets a value.
     */
    public LiveData<Boolean> allConfigsSent;

    public final MutableLiveData<NodeConfig> nodeConfigurationLiveData = new MutableLiveData<>();

    public final MutableLiveData<SingleEvent<SensorReadingEvent>> correctionsCoverageTestResultLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> finishCorrectionsByUserLiveData = new MutableLiveData<>();

    /**
     * Each flag is posted true by its send success callback and false by its error callback.
     * resetAllSentConfigs sets all four to false at once.
     */
    public final MutableLiveData<Boolean> corrKeysSent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> corrChSent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> generalConfigSent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> basePositionSent = new MutableLiveData<>();
    public SharedPreferences preferences;
    public Context context;

    /**
     * Collects every subscription made here. It is cleared, not disposed, so it keeps accepting
     * new subscriptions after clearCompositeDisposable.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Last GNSS configs loaded from the node, kept so the getters can return them without a new
     * request.
     */
    public SensorCorrKeysConfig corrKeysConfig;

    public SensorCorrChConfig corrChConfig;

    public SensorBasePositionConfig basePositionConfig;

    /**
     * Editable model for the whole node. It is assigned only in onSensorConfigLoaded, so saving
     * and applying need a successful getSensorConfig first.
     */
    public NodeConfig2 nodeSensorSettings;

    /**
     * Null when the node type has no profile or no converter builder. Most node paths check for
     * that, log, and return.
     */
    public SensorConfigConverter converter;
    /**
     * These three flags decide which step onSuccesApplySettings moves to. isApplyingSettings is
     * checked before isForDigCustomCommand.
     */
    public boolean isForTakingSample;
    public boolean isApplyingSettings;
    public boolean isForDigCustomCommand;

    /**
     * When App.nodeType is null, construction stops early. stageType, converter and
     * allConfigsSent stay null, and the alert switches are never added as sources.
     */
    public SensorSettingsController() {
        nodeType = App.nodeType;
        if (nodeType == null) {
            return;
        }

        // First screen step by node type. For example, LS_G7_GNSS starts at GNSS_TAKE_A_SAMPLE,
        // and any type not listed starts at SENSOR_SETTINGS.
        switch (nodeType) {
            case LS_G6_DIG:
                stageType = new MutableLiveData<>(SettingsScreenStep.DIG_SENSOR_SETTINGS);
                break;
            case LSG7ACL_BILH_VIB:
                stageType = new MutableLiveData<>(SettingsScreenStep.VIB_SENSOR_CONFIGURATION);
                break;
            case LS_G7_GNSS:
                stageType = new MutableLiveData<>(SettingsScreenStep.GNSS_TAKE_A_SAMPLE);
                break;
            default:
                stageType = new MutableLiveData<>(SettingsScreenStep.SENSOR_SETTINGS);
        }

        // A missing profile and a profile without a builder give the same result: converter stays
        // null and an error is logged.
        final NodeTypeProfile nodeProfile = NodeTypeProfile.getAppNodeMap(nodeType);
        if (nodeProfile != null) {
            final SettingsComponentFactory builder = nodeProfile.converterBuilder;
            if (builder != null) {
                converter = builder.create();
            } else {
                showNodeWithoutConverterTimber();
            }
        } else {
            showNodeWithoutConverterTimber();
        }

        // allConfigsSent is rebuilt from switchOnOneFlag each time corrKeysSent changes, so the
        // chain always closes over the latest key flag.
        allConfigsSent = Transformations.switchMap(corrKeysSent,
                givenCorrKeysSent -> switchOnOneFlag((Boolean) givenCorrKeysSent));

        // Either switch changing rebuilds the whole pair, reading the other switch's current
        // value.
        switchesForAlertThreshold.addSource(swAlertMode,
                alertMode -> onSwitchAlertModeChanged((Boolean) alertMode));

        switchesForAlertThreshold.addSource(swRawDataStorage,
                rawData -> onSwitchRawDataChanged((Boolean) rawData));

    }

    private void showNodeWithoutConverterTimber() {
        // Logs only. The caller is the one that stops its own work.
        timber.log.Timber.e("Node " + nodeType.toString() + " does not have a converter");
    }

    /**
     * Called by PermissionRequestListener once the storage permission is granted.
     */
    public static void saveSensorSettings(SensorSettingsController controller, String jsonToSave) {
        controller.safelySaveSensorSettings(jsonToSave);
    }

    /**
     * An IOException is logged and not rethrown, so a failed file write never reaches
     * errorTypeLiveData or the apply flow.
     */
    private void safelySaveSensorSettings(String jsonToSave) {

        try {
            saveSensorSettingsJson(jsonToSave);
        } catch (IOException e) {
            timber.log.Timber.e(e);
        }
    }


    /**
     * Writes to <public Downloads>/<app_name>/<file_name_sensor_config>, using the two string
     * resources. mkdir creates only the last folder, so a missing Downloads directory makes the
     * save fail.
     */
    private void saveSensorSettingsJson(String jsonToSave) throws IOException {
        String sensorConfigFileNameText;
        File dir;
        BufferedWriter bufferedWriter;
        String filePath;
        FileWriter fileWriter;

        dir = Environment.getExternalStoragePublicDirectory(
                Environment
                        .DIRECTORY_DOWNLOADS);
        File systemFolder = new File(dir,
                "/" +
                context.getString(R.string.app_name));

        // A plain file with the folder's name fails isDirectory, then fails mkdir, and the method
        // throws.
        if (!systemFolder.isDirectory()) {

            if (!systemFolder.mkdir()) {
                throw new IOException("Could not create folder!");
            }
        }

        sensorConfigFileNameText = context
                .getString(R.string.file_name_sensor_config);

        filePath = systemFolder.getAbsolutePath() + "/" + sensorConfigFileNameText;
        // FileWriter is opened without append mode, so each save replaces earlier content in
        // the same file.
        fileWriter = new FileWriter(filePath, false);
        bufferedWriter = new BufferedWriter(fileWriter);

        // The finally block closes the buffered writer, and with it the FileWriter, even when
        // append throws. Without the close, buffered text might not reach the file.
        try {
            bufferedWriter.append(jsonToSave);
        } finally {
            bufferedWriter.close();
        }

    }

    private void writeSettings(String settingsInJSON) {
        // Below Android Q the file goes to public storage only after Dexter gets
        // WRITE_EXTERNAL_STORAGE, and the write happens later in the listener. From Q on,
        // FileSaver writes it with no permission request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Dexter.withContext(context)
                    .withPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionRequestListener(this, settingsInJSON))
                    .check();
        } else {
            writeFilesWithMediaFireApi(settingsInJSON);
        }
    }

    private void writeFilesWithMediaFireApi(String settingsInJSON) {
        // The JSON is encoded as UTF-8 bytes and handed to FileSaver with the application/json
        // MIME type.
        final byte[] byteArray = settingsInJSON.getBytes(StandardCharsets.UTF_8);
        String sensorConfigFileNameText = context.getString(R.string.file_name_sensor_config);
        FileSaver.saveFile(context, sensorConfigFileNameText, "application/json", byteArray);
    }

    /**
     * Converts the current settings and sends them to the node
     *
     */
    public void applySettings() {
        // Needs both a converter and a loaded nodeSensorSettings. Either one missing logs the
        // converter message and sends nothing.
        if (converter == null || !Objects.nonNull(nodeSensorSettings)) {
            showNodeWithoutConverterTimber();
            return;
        }
        // Turns the edited model back into a node config. Failures of this path are reported as
        // UNABLE_TO_SAVE_SETTINGS.
        final SensorConfig sensorConfig = converter.convertModelToConfig(nodeSensorSettings);
        applySettings(sensorConfig, SensorSettingsError.UNABLE_TO_SAVE_SETTINGS);
    }

    private void applySettings(SensorConfig sensorConfig, SensorSettingsError dataFormatter) {
        if (converter == null) {
            showNodeWithoutConverterTimber();
            return;
        }
        // Order matters: the config is sent first, then doOnComplete writes the JSON file, then
        // the success callback on the main thread stores the config and changes the step.
        // doOnComplete sits before observeOn, so the file write runs off the main thread. An
        // exception thrown there reaches onApplySettingsError like a send failure.
        Disposable disposable = App.getAppNodeInstance()
                .flatMapCompletable(nodeGenerics -> sendSensorConfigCompletable(sensorConfig, nodeGenerics))
                .doOnComplete(() -> onApplySettingsConfig(sensorConfig))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> onApplySettingsSuccess(sensorConfig),
                        throwable -> onApplySettingsError(dataFormatter, throwable));
        compositeDisposable.add(disposable);
    }

    private static CompletableSource sendSensorConfigCompletable(SensorConfig sensorConfig, NodeGenerics nodeGenerics) {
        // Shared by applySettings and resetSettings. The node decides how the config is sent.
        return nodeGenerics.sendSensorConfig(sensorConfig);
    }

    /**
     * Writes the sent config as JSON
     *
     */
    private void onApplySettingsConfig(SensorConfig sensorConfig) {
        // The JSON is built with App.nodeAddress and goes through writeSettings, so its storage
        // path depends on the Android version.
        String sensorConfigJson = sensorConfig.toJson(App.nodeAddress);

        writeSettings(sensorConfigJson);
    }
    /**
     * Stores the applied config and moves to the next stage
     *
     */
    private void onApplySettingsSuccess(SensorConfig sensorConfig) {
        // appliedConfig, the CurrentConfig singleton and both preference keys all record the
        // config that was just sent.
        converter.appliedConfig = sensorConfig;
        CurrentConfig.getInstance().setConfig((SensorConfigBase) sensorConfig);
        // Registering SensorConfigTypeAdapter for SensorConfig means the stored JSON comes from
        // that adapter, not from Gson's reflection. toJson is given the declared type so the
        // adapter is chosen.
        final Gson parser = new GsonBuilder()
                .registerTypeAdapter(SensorConfig.class, new SensorConfigTypeAdapter())
                .create();

        preferences.edit().putString("PREF_SENSOR_CONFIG", parser.toJson(sensorConfig,
                SensorConfig.class)).apply();
        // Stores only the first PR code of the node type, as a decimal string. getPrCodes() must
        // not be empty here.
        preferences.edit()
                .putString("PREF_NODE_TYPE_PR_CODE",
                        String.valueOf(App.nodeType.getPrCodes().get(0))).apply();
        // The step change comes last, after the config is stored.
        onSuccesApplySettings();
    }

    private void onApplySettingsError(SensorSettingsError dataFormatter, Throwable throwable) {
        // The caller picks the error (save or reset), so one handler serves both apply paths.
        postError(dataFormatter);
        timber.log.Timber.e(throwable);
    }

    public void getNodeConfig() {
        // Asks the node through DataUtils with request id 28. RetryWhenDelay gets 3 and 2 * 1000 =
        // 2000, and errors that remain after retrying go to ErrorDispatchConsumer with code 22.
        Disposable nodeConfigurationRequestDisposable = DataUtils.dispatchNodeCall(
                28,
                App.getAppNodeInstance())
                .retryWhen(new RetryWhenDelay(3,
                        2 * 1000))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(nodeConfig -> nodeConfigurationLiveData.postValue((NodeConfig) nodeConfig),
                        new ErrorDispatchConsumer(22));
        compositeDisposable.add(nodeConfigurationRequestDisposable);
    }

    public void getSensorConfig() {
        if (converter == null) {
            showNodeWithoutConverterTimber();
            return;
        }
        // Loads the node's current sensor config with request id 27. There is no retry, so one
        // failure shows the unable-to-get-config popup.
        Disposable disposable = DataUtils.dispatchNodeCall(27,
                App.getAppNodeInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rawSensorConfig -> onSensorConfigLoaded((SensorConfig) rawSensorConfig),
                        throwable -> onSensorConfigError((Throwable) throwable));
        compositeDisposable.add(disposable);
    }

    /**
     * Stores the loaded config and converts it to the settings model
     *
     */
    private void onSensorConfigLoaded(SensorConfig sensorConfig) {
        // The loaded config becomes both appliedConfig and prevConfig. wasChanged compares against
        // it, and resetSettings sends prevConfig back to the node.
        CurrentConfig.getInstance().setConfig((SensorConfigBase) sensorConfig);
        SensorConfigConverter converter = this.converter;
        converter.appliedConfig = sensorConfig;
        converter.prevConfig = sensorConfig;
        // This is the only place nodeSensorSettings is set, which enables saving and applying.
        nodeSensorSettings = converter.convertConfigToModel(sensorConfig);
        sensorConfigurationsLiveData.postValue(nodeSensorSettings);
        crashlytics.setCustomKey("nodeConfig", sensorConfig.toJson(App.nodeAddress));
    }

    private void onSensorConfigError(Throwable throwable) {
        showUnableToGetConfigPopUp();
        timber.log.Timber.e(throwable);
    }

    public void getGnssBasePositionConfig() {
        // cast(Gnss.class) turns a non-GNSS node into a ClassCastException error, which shows the
        // same popup as a failed request.
        Disposable disposable = DataUtils.dispatchNodeCall(29,
                App.getAppNodeInstance().cast(Gnss.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        givenSensorBasePositionResponse
                                -> onBasePositionLoaded((SensorBasePositionConfig) givenSensorBasePositionResponse),
                        throwable -> onGnssBasePositionError((Throwable) throwable));
        compositeDisposable.add(disposable);
    }

    private void onBasePositionLoaded(SensorBasePositionConfig sensorBasePositionConfig) {
        // Kept in a field as well as posted, so getBasePositionSettings can return it at once.
        this.basePositionConfig = sensorBasePositionConfig;
        sensorBasePositionLiveData.postValue(sensorBasePositionConfig);
    }

    private void onGnssBasePositionError(final Throwable throwable) {
        showUnableToGetConfigPopUp();
        timber.log.Timber.e(throwable);
    }

    public void getGnssCorrChConfig() {
        // NodeRequestMapper builds the request from the given id, and the emitted value is cast to
        // SensorCorrChConfig in the callback.
        Disposable disposable = App.getAppNodeInstance().cast(Gnss.class)
                .flatMapMaybe(new NodeRequestMapper(3))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(sensorCorrChConfig
                                -> onCorrChConfigLoaded((SensorCorrChConfig) sensorCorrChConfig),
                        throwable -> onGnssCorrChError((Throwable) throwable));
        compositeDisposable.add(disposable);
    }

    private void onCorrChConfigLoaded(SensorCorrChConfig sensorCorrChConfig) {
        this.corrChConfig = sensorCorrChConfig;
        sensorCorrChLiveData.postValue(sensorCorrChConfig);
    }

    private void onGnssCorrChError(final Throwable throwable) {
        showUnableToGetConfigPopUp();
        timber.log.Timber.e(throwable);
    }

    public void getGnssCorrKeysConfig() {
        // Same pattern as the channel config, with mapper id 1 and a SensorCorrKeysConfig result.
        Disposable disposable = App.getAppNodeInstance().cast(Gnss.class)
                .flatMapMaybe(new NodeRequestMapper(1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(sensorCorrKeysConfig
                                -> onCorrKeysLoaded((SensorCorrKeysConfig) sensorCorrKeysConfig),
                        throwable -> onGnssCorrKeysError((Throwable) throwable));
        compositeDisposable.add(disposable);
    }

    private void onCorrKeysLoaded(SensorCorrKeysConfig corrKeysConfig) {
        this.corrKeysConfig = corrKeysConfig;
        sensorCorrKeysLiveData.postValue(corrKeysConfig);
    }

    private void onGnssCorrKeysError(final Throwable throwable) {
        showUnableToGetConfigPopUp();
        timber.log.Timber.e(throwable);
    }

    private void onVwMagnitudeReading(VWMagnitudeMessage givenVwMagnitudeModel) {
        // The single reading is wrapped in a ReadingsBatch (with null and 0 as its other
        // arguments) and then in a SingleEvent, so one observer handles it once.
        advancedSettingsLiveData.postValue(
                new SingleEvent<>(
                        new ReadingsBatch(givenVwMagnitudeModel.getReading(), null, 0)));
        pgbVisibilityLiveData.postValue(false);
    }

    private void onVwMagnitudeError(Throwable throwable) {
        // Unlike the config loads, this error goes straight to errorTypeLiveData and not to the
        // popup helper.
        errorTypeLiveData.postValue(SensorSettingsError.UNABLE_TO_GET_MAGNITUDE_DATA);
        pgbVisibilityLiveData.postValue(false);
        timber.log.Timber.e(throwable);
    }

    public void getVWMagnitudeDataReading() {
        // The progress bar is shown before subscribing; onVwMagnitudeReading and
        // onVwMagnitudeError both hide it.
        pgbVisibilityLiveData.postValue(true);
        Disposable disposable = App.getAppNodeInstance().cast(VW.class)
                .flatMapMaybe(new NodeRequestMapper(4))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reading -> onVwMagnitudeReading((VWMagnitudeMessage) reading),
                        throwable -> onVwMagnitudeError((Throwable) throwable));
        compositeDisposable.add(disposable);
    }

    // true only when all four GNSS configs have been sent
    private static LiveData<Boolean> allTrue(Boolean corrKeysSent,
                                Boolean corrChSent,
                                Boolean generalConfigSent,
                                Boolean basePositionSent) {
        // Boolean.TRUE.equals counts both null and false as not sent. For example, (true, true,
        // true, null) gives false.
        final boolean result;
        result = java.lang.Boolean.TRUE.equals(corrKeysSent)
                && java.lang.Boolean.TRUE.equals(corrChSent)
                && java.lang.Boolean.TRUE.equals(generalConfigSent)
                && java.lang.Boolean.TRUE.equals(basePositionSent);

        return new MutableLiveData<>(result);
    }

    private LiveData<Boolean> switchOnThreeFlags(Boolean corrKeysSent,
                                    Boolean corrChSent,
                                    Boolean generalConfigSent) {
        // The innermost switchMap runs again whenever basePositionSent changes. With the other
        // three flags true, posting true to basePositionSent makes allConfigsSent true.
        return Transformations.switchMap(this.basePositionSent, givenBasePositionSent
                -> allTrue(corrKeysSent,
                corrChSent,
                generalConfigSent,
                (Boolean) givenBasePositionSent));
    }

    private LiveData<Boolean> switchOnTwoFlags(Boolean corrKeysSent, Boolean corrChSent) {
        // Each change to generalConfigSent builds a new inner chain that captures the key and
        // channel flags seen at that moment.
        return Transformations.switchMap(this.generalConfigSent,
                givenGeneralConfigSent -> switchOnThreeFlags(corrKeysSent, corrChSent,
                        (Boolean) givenGeneralConfigSent));
    }

    private LiveData<Boolean> switchOnOneFlag(Boolean corrKeySent) {
        // The second level of the chain. A change to corrChSent drops the old inner chains and
        // builds new ones.
        return Transformations.switchMap(corrChSent,
                givenCorrChSent -> switchOnTwoFlags(corrKeySent, (Boolean) givenCorrChSent));
    }

    private void onSwitchAlertModeChanged(Boolean alertMode) {
        // insert the new value as index 0 in pair
        AbstractMap.SimpleEntry<Boolean, Boolean> pair = new AbstractMap.SimpleEntry<>(alertMode,
                Boolean.valueOf(swRawDataStorage.getValue() != null
                        && ((Boolean) swRawDataStorage.getValue()).booleanValue()));
        // setValue needs the main thread; mediator source callbacks run there.
        switchesForAlertThreshold.setValue(pair);
    }

    private void onSwitchRawDataChanged(Boolean rawData) {
        // insert the new value as index 1 in pair
        AbstractMap.SimpleEntry<Boolean, Boolean> pair = new AbstractMap.SimpleEntry<>(
                Boolean.valueOf(swAlertMode.getValue() != null
                        && ((Boolean) swAlertMode.getValue()).booleanValue()),
                rawData);
        switchesForAlertThreshold.setValue(pair);
    }

    private void onCorrectionsTestCoverageResult(SensorReadingEvent givenSensorReadingEvent) {
        // Wrapped in a SingleEvent so a resubscribing observer does not handle the same coverage
        // result again.
        correctionsCoverageTestResultLiveData.postValue(
                new SingleEvent<>(givenSensorReadingEvent));
    }

    public void performCorrectionsTestCoverage() {
        // Uses mapper id 0 on a GNSS node. Failures go to ErrorDispatchConsumer with code 24, not
        // to a popup.
        Disposable disposable = App.getAppNodeInstance().cast(Gnss.class)
                .flatMapMaybe(new NodeRequestMapper(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        rawEvent -> onCorrectionsTestCoverageResult((SensorReadingEvent) rawEvent),
                        new ErrorDispatchConsumer(24));
        compositeDisposable.add(disposable);
    }

    private static Dig asDigNode(NodeGenerics nodeGenerics) {
        // A plain cast; thrown inside map, a ClassCastException becomes a stream error.
        return (Dig) nodeGenerics;
    }

    private static MaybeSource<DigCustomCmdMessage> requestCustomCommand(DigNode.TypeOfSensor typeOfSensor,
                                                    DigCustomCommand command,
                                                    Dig digNode) {
        return digNode.sendCustomCommand(typeOfSensor, command);
    }

    public void requestDigCustomCommand(DigNode.TypeOfSensor typeOfSensor,
                                        DigCustomCommand customCommand) {
        // Needs a converter even though the chain below does not use it. Without one, the request
        // is only logged.
        if (converter != null) {
            // A node that is not a DIG node fails in asDigNode. That error goes to
            // onDigCustomCommandError.
            Disposable disposable = App.getAppNodeInstance()
                    .map(SensorSettingsController::asDigNode)
                    .flatMapMaybe(nodeDig -> requestCustomCommand(typeOfSensor, customCommand, nodeDig))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(digCustomCmdMessageLiveData::postValue,
                            throwable -> onDigCustomCommandError((Throwable) throwable));
            compositeDisposable.add(disposable);
        } else {
            timber.log.Timber.e("Error while getting custom command");
        }
    }

    private void onDigCustomCommandError(Throwable throwable) {
        errorTypeLiveData.postValue(SensorSettingsError.UNABLE_TO_GET_CUSTOM_COMMAND);
        // null is posted so observers of the command message can clear what they show after a
        // failure.
        digCustomCmdMessageLiveData.postValue(null);
        timber.log.Timber.e(throwable);
    }

    private void onBasePositionError(Throwable throwable) {
        // A send failure posts false, which keeps allConfigsSent false until the base position is
        // sent successfully.
        basePositionSent.postValue(false);
        timber.log.Timber.e("Error sending Base Position Config with error%s",
                throwable.getMessage());
    }

    private void onBasePositionSent(final SensorBasePositionConfig sensorBasePositionConfig) {
        // Posts true for the allConfigsSent chain. The log shows the config's base position value.
        basePositionSent.postValue(true);
        timber.log.Timber.d("Sending Base Position Config %s",
                sensorBasePositionConfig.getGnssBasePositionConfig());
    }

    private void onCorrKeysSent(final SensorCorrKeysConfig sensorCorrKeysConfig) {
        // Posts true, which also rebuilds the whole allConfigsSent chain because corrKeysSent is
        // its outermost source.
        corrKeysSent.postValue(true);
        timber.log.Timber.d("Sending CorrKeysConfig");
    }

    private void onCorrKeysSendError(Throwable throwable) {
        // Posts false, so allConfigsSent is false whatever the other three flags hold.
        corrKeysSent.postValue(false);
        timber.log.Timber.e("Error sending Correction Keys Config with error%s",
                throwable.getMessage());
    }

    private void onCorrChConfigSent(final SensorCorrChConfig corrChConfig) {
        // Posts true for the allConfigsSent chain and logs the channel config that was sent.
        corrChSent.postValue(true);
        timber.log.Timber.d("Sending CorrChConfig %s", corrChConfig.getGnssCorrChConfig());
    }

    private void onCorrChSendError(Throwable throwable) {
        // Posts false, so allConfigsSent stays false until the channel config is sent again
        // successfully.
        corrChSent.postValue(false);
        timber.log.Timber.e("Error sending Corrected Ch Config with error%s",
                throwable.getMessage());
    }

    private void onGeneralConfigSent(final SensorConfigGnss gnssSensorConfig) {
        // Posts true for the allConfigsSent chain. The log shows the value of getWelriRa.
        generalConfigSent.postValue(true);
        timber.log.Timber.d("Sending General Config %s", gnssSensorConfig.getWelriRa());
    }

    private void onGeneralConfigError(final Throwable throwable) {
        // Posts false, so allConfigsSent stays false until the general config is sent again
        // successfully.
        generalConfigSent.postValue(false);
        timber.log.Timber.e("Error sending Gnss General Config with error%s",
                throwable.getMessage());
    }

    private static CompletableSource sendBasePositionConfigCompletable(
            SensorBasePositionConfig givenBasePositionConfig,
            Gnss gnss) {
        // The node instance has already been cast to Gnss by the caller's chain.
        return gnss.sendBasePositionConfig(givenBasePositionConfig);
    }

    public void sendGnssBasePositionConfig(final SensorBasePositionConfig sensorBasePositionConfig) {
        Disposable disposable = App.getAppNodeInstance().cast(Gnss.class)
                .flatMapCompletable(gnss -> sendBasePositionConfigCompletable(sensorBasePositionConfig,
                        gnss))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> onBasePositionSent(sensorBasePositionConfig),
                        this::onBasePositionError);
        compositeDisposable.add(disposable);

    }

    public static CompletableSource sendCorrectionKeysCompletable(
            SensorCorrKeysConfig corrKeysConfig,
            Gnss gnss) {
        // Sends the inner value from getGnssCorrKeysConfig(), not the wrapper object itself.
        return gnss.sendCorrectionKeys(corrKeysConfig.getGnssCorrKeysConfig());
    }

    public void sendGnssCorrKeysConfig(final SensorCorrKeysConfig corrKeysConfig) {
        // A node that is not GNSS fails the cast and reaches onCorrKeysSendError, which posts
        // false.
        Disposable disposable = App.getAppNodeInstance()
                .cast(Gnss.class)
                .flatMapCompletable(gnss -> sendCorrectionKeysCompletable(corrKeysConfig, gnss))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> onCorrKeysSent(corrKeysConfig),
                        this::onCorrKeysSendError);
        compositeDisposable.add(disposable);

    }

    private static CompletableSource sendCorrChConfigCompletable(SensorCorrChConfig corrChConfig,
                                                                 Gnss gnss) {
        return gnss.sendCorrectionsChannelConfigMessage(corrChConfig);
    }

    public void sendGnssCorrectedChannelConfig(final SensorCorrChConfig corrChConfig) {
        // Success and failure only set corrChSent; nothing else is stored.
        Disposable disposable = App.getAppNodeInstance()
                .cast(Gnss.class)
                .flatMapCompletable(gnss -> sendCorrChConfigCompletable(corrChConfig, gnss))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> onCorrChConfigSent(corrChConfig),
                        this::onCorrChSendError);
        compositeDisposable.add(disposable);
    }

    private static CompletableSource sendGeneralConfigCompletable(
            SensorConfigGnss gnssSensorConfig,
            NodeGenerics nodeGenerics) {
        // Uses the generic sendSensorConfig, so this path needs no Gnss cast.
        return nodeGenerics.sendSensorConfig(gnssSensorConfig);
    }

    public void sendGnssGeneralConfig(final SensorConfigGnss gnssSensorConfig) {
        // Unlike the other GNSS sends, this path does not check the node type, so any node gets
        // the config.
        Disposable disposable = App.getAppNodeInstance()
                .flatMapCompletable(nodeGenerics -> sendGeneralConfigCompletable(gnssSensorConfig,
                        nodeGenerics))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> onGeneralConfigSent(gnssSensorConfig),
                        this::onGeneralConfigError);
        compositeDisposable.add(disposable);

    }

    public void setJsonConfigs() {
        // Reads the bundled generic_modbus_configs raw resource through DigNode. The result is
        // only logged.
        Disposable disposable = DigNode.readJSONConfigs(
                context.getResources()
                        .openRawResource(R.raw.generic_modbus_configs))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SensorSettingsController::logJsonConfigsLoaded,
                        SensorSettingsController::onJsonConfigsError);
        compositeDisposable.add(disposable);
    }

    public static void logJsonConfigsLoaded() {
        timber.log.Timber.d("Json configs Loaded");
    }

    public static void onJsonConfigsError(Throwable throwable) {
        // Logs a fixed message.
        timber.log.Timber.e("Error while loading json configs");
    }

    private void onSuccesApplySettings() {
        // The first matching branch wins. For example, applying with isForTakingSample false gives
        // FINISH, and with both apply flags false and isForDigCustomCommand true gives
        // DIG_CUSTOM_COMMAND.
        if (isApplyingSettings && isForTakingSample) {
            changeStageType(SettingsScreenStep.TAKING_A_SAMPLE);
        } else if (isApplyingSettings) {
            changeStageType(SettingsScreenStep.FINISH);
        } else if (isForDigCustomCommand) {
            changeStageType(SettingsScreenStep.DIG_CUSTOM_COMMAND);
        } else {
            changeStageType(SettingsScreenStep.CANCEL);
        }
    }

    public void onNextClicked() {
        // Posted instead of set, so it can be called from any thread.
        nextClickedLiveData.postValue(true);
    }

    public void onNextUnclicked() {
        nextClickedLiveData.postValue(false);
    }

    /**
     * save current config to the configs list
     *
     * @param goNext should go to next screen?
     */
    public void saveCurrentConfig(boolean goNext, boolean isForStringConfig) {
        if (!Objects.nonNull(nodeSensorSettings)) {
            if (!isForStringConfig) {
                showUnableToGetConfigPopUp();
            }
            return;
        }

        // Map.replace only overwrites an existing key, so a model whose name is not already in the
        // map is not added.
        if (checkConfig() && Objects.nonNull(nodeSensorSettings.config)) {
            nodeSensorSettings.config.replace(sensorConfiguration.getName(), sensorConfiguration);
            sensorConfigurationsLiveData.postValue(nodeSensorSettings);
            if (goNext) {
                // Going forward, a changed model leads to the step that applies the settings
                // first. An unchanged one goes straight to taking a sample.
                stageType.postValue(wasChanged(false)
                        ? SettingsScreenStep.TAKING_A_SAMPLE_APPLYING_SETTINGS
                        : SettingsScreenStep.TAKING_A_SAMPLE);
            } else {
                // Going back depends first on the current DIG configuration step, then on node
                // type. Only the default branch calls onDoneChannelConfig before returning to
                // SENSOR_SETTINGS.
                if (stageType.getValue() == SettingsScreenStep.DIG_SENSOR_CONFIGURATION) {
                    stageType.postValue(SettingsScreenStep.DIG_SENSOR_SETTINGS);
                } else if (nodeType == NodeType.LS_G6_DIG) {
                    stageType.postValue(SettingsScreenStep.DIG_SENSOR_SETTINGS);
                } else if (nodeType == NodeType.LSG7ACL_BILH_VIB) {
                    stageType.postValue(SettingsScreenStep.APPLY_SETTINGS);
                } else if (nodeType == NodeType.LS_G7_GNSS) {
                    stageType.postValue(SettingsScreenStep.GNSS_TAKE_A_SAMPLE);
                } else {
                    sensorConfiguration.onDoneChannelConfig(nodeSensorSettings);
                    stageType.postValue(SettingsScreenStep.SENSOR_SETTINGS);
                }
            }
        } else {
            // The error posted depends on the direction: going forward reports the config as not
            // applied, and going back reports it as reset.
            postError(goNext
                    ? SensorSettingsError.INVALID_CONFIG_NOT_APPLIED
                    : SensorSettingsError.INVALID_CONFIG_RESET);
        }
    }

    /**
     * saves the configs in ConfigSensor if valid
     *
     * @param goNext if true will go to next screen in stage, else will go back to sensor settings
     */
    public void saveAdvancedConfig(boolean goNext) {
        // The working copy is copied into the model only after it passes checkAdvanced. An invalid
        // value leaves nodeSensorSettings as it was.
        if (checkCurrentAdvancedConfig()) {
            nodeSensorSettings.advancedConfig = currentAdvancedConfig;
        } else {
            errorTypeLiveData.postValue(goNext
                    ? SensorSettingsError.INVALID_ADVANCED_CONFIG_NOT_APPLIED
                    : SensorSettingsError.INVALID_ADVANCED_CONFIG_RESET);
            return;
        }

        if (goNext) {
            // Same forward choice as saveCurrentConfig, based on the whole model.
            stageType.postValue(wasChanged(false)
                    ? SettingsScreenStep.TAKING_A_SAMPLE_APPLYING_SETTINGS
                    : SettingsScreenStep.TAKING_A_SAMPLE);
        } else {
            stageType.postValue(SettingsScreenStep.SENSOR_SETTINGS);
        }
    }

    public boolean checkConfig() {
        // The converter rules on the single edited sensor model.
        return converter.checkSensorConfiguration(sensorConfiguration);
    }

    public boolean checkCurrentAdvancedConfig() {
        // A missing working copy counts as invalid. The converter checks only its value field.
        if (currentAdvancedConfig != null) {
            final Object value = currentAdvancedConfig.value;
            return converter.checkAdvanced(value);
        }
        return false;
    }

    /**
     * Posts the alert thresholds
     *
     * @param thresholdMin min
     * @param thresholdMax max
     */
    public void setThresholdsWithOffset(float thresholdMin, float thresholdMax) {
        // The two values are posted as given, with no arithmetic here, and wrapped so they are
        // handled once.
        thresholdsLiveData.postValue(new SingleEvent<>(new ThresholdPair(thresholdMin,
                thresholdMax)));
    }

    /**
     * Clear the observables of the take a sample screen
     */
    public void clearRalriNex(boolean clear) {
        clearRalriNexScreenLiveData.postValue(clear);
    }

    /**
     * Shows a popup indicating that there was an error while trying to get the configuration
     */
    public void showUnableToGetConfigPopUp() {
        // Shared by the failed config loads, the missing-model save and the DIG command paths.
        postError(SensorSettingsError.UNABLE_TO_GET_CONFIG);
    }

    /**
     * Return if the user has edited the settings or not
     *
     * @param isCurrentConfig true to evaluate the previous config instead of the current settings
     */
    public boolean wasChanged(boolean isCurrentConfig) {
        // true compares the model built from prevConfig, false compares the current model. A
        // missing source gives false.
        if (isCurrentConfig) {
            final SensorConfig prevConfig = converter.prevConfig;
            if (prevConfig != null) {
                return converter.wasChanged(converter.convertConfigToModel(prevConfig));
            }
            return false;
        }
        if (nodeSensorSettings != null) {
            return converter.wasChanged(nodeSensorSettings);
        } else {
            return false;
        }
    }

    @Override
    public void onCleared() {
        // Clearing disposes every running node request, so no callback posts to this ViewModel
        // after it is gone.
        compositeDisposable.clear();
        super.onCleared();
    }

    /**
     * Clears the composite disposable
     */
    public void clearCompositeDisposable() {
        // After clear, the composite keeps accepting new subscriptions, so requests can be started
        // again.
        compositeDisposable.clear();
    }

    /**
     * Sends the previous config back to the node
     */
    public void resetSettings() {
        if (converter != null) {
            // Goes through the full apply path with prevConfig, so on success the JSON file, the
            // preferences and the step change all happen, with reset as the error type.
            applySettings(converter.prevConfig, SensorSettingsError.UNABLE_TO_RESET_SETTINGS);
        } else {
            showNodeWithoutConverterTimber();
        }
    }

    /**
     * Saves the current sensor config and applies it for a dig custom command
     *
     */
    public void setConfigForDigCustomCommand() {

        // The flag is set to true before the asynchronous apply, so onSuccesApplySettings can
        // choose DIG_CUSTOM_COMMAND. Both failure branches set it back to false.
        if (checkConfig()) {
            final Map configMap = nodeSensorSettings.config;
            if (configMap != null) {
                configMap.replace(sensorConfiguration.getName(), sensorConfiguration);
                sensorConfigurationsLiveData.postValue(nodeSensorSettings);
                wasChanged(false);
                isForDigCustomCommand = true;
                applySettings();
            } else {

                isForDigCustomCommand = false;
                showUnableToGetConfigPopUp();
            }
        } else {

            isForDigCustomCommand = false;
            showUnableToGetConfigPopUp();
        }
    }

    /* Getters and setters */
    public void setSensorConfiguration(SensorModel sensorConfiguration) {
        this.sensorConfiguration = sensorConfiguration;
    }

    public NodeConfig2 getNodeSensorSettings() {
        return nodeSensorSettings;
    }

    public void setSwAlertMode(MutableLiveData<Boolean> swAlertMode) {
        // Replaces the field only; the mediator keeps observing the instance it got at
        // construction.
        this.swAlertMode = swAlertMode;
    }

    public void setSwRawDataStorage(MutableLiveData<Boolean> swRawDataStorage) {
        this.swRawDataStorage = swRawDataStorage;
    }

    public LiveData<Boolean> getDoneEnabledLiveData() {
        return doneEnabledLiveData;
    }

    public LiveData<Boolean> getRalriNexEnabledLiveData() {
        return ralriNexEnabledLiveData;
    }

    public LiveData<Boolean> getNextEnabledLiveData() {
        return nextEnabledLiveData;
    }

    public LiveData<Boolean> getNextClickedLiveData() {
        return nextClickedLiveData;
    }

    public LiveData<SettingsScreenStep> getStageTypeLiveData() {
        return stageType;
    }

    public LiveData<Boolean> getPgbVisibilityLiveData() {
        return pgbVisibilityLiveData;
    }

    public LiveData<NodeConfig2> getSensorConfigurationsLiveData() {
        return sensorConfigurationsLiveData;
    }

    public LiveData<SingleEvent<ReadingsBatch>> getAdvancedSettingsLiveData() {
        return advancedSettingsLiveData;
    }

    public LiveData<Boolean> getSaveEnabledLiveData() {
        return saveEnabledLiveData;
    }

    public MutableLiveData<Boolean> getSWAlertMode() {
        return swAlertMode;
    }

    public MutableLiveData<Boolean> getSWRawDataStorage() {
        return swRawDataStorage;
    }

    public LiveData<Boolean> getClearRalriNexScreenLiveData() {
        return clearRalriNexScreenLiveData;
    }

    public LiveData<SensorSettingsError> getErrorTypeLiveData() {
        return errorTypeLiveData;
    }

    public LiveData<AbstractMap.SimpleEntry<Boolean, Boolean>> getSwitchesForAlertThreshold() {
        return switchesForAlertThreshold;
    }

    public SensorModel getSensorConfiguration() {
        return sensorConfiguration;
    }

    public SensorNodeModel getCurrentAdvancedSettings() {
        if (currentAdvancedConfig == null) {
            // Taken lazily on first call. The returned object is nodeSensorSettings.advancedConfig
            // itself (cast, not copied) until copyCurrentAdvancedConfig replaces the field.
            currentAdvancedConfig = (ConfigValueModel) nodeSensorSettings.advancedConfig;
        }
        return currentAdvancedConfig;
    }

    public LiveData<SingleEvent<ThresholdPair>> getThresholdsLiveData() {
        return thresholdsLiveData;
    }

    public LiveData<DigCustomCmdMessage> getDigCustomCmdMessageLiveData() {
        return digCustomCmdMessageLiveData;
    }

    public LiveData<List<Integer>> getDigAddressesListLiveData() {
        return digAddressesListLiveData;
    }

    public LiveData<Integer> getDigConfigIdLiveData() {
        return digConfigIdLiveData;
    }

    public LiveData<DigNode.TypeOfSensor> getDigTypeOfSensorLiveData() {
        return digTypeOfSensorLiveData;
    }

    public LiveData<String> getDigProtocolLiveData() {
        return digProtocolLiveData;
    }

    public LiveData<String> getDigTitleLiveData() {
        return digTitleLiveData;
    }

    public LiveData<NodeConfig> getNodeConfigurationLiveData() {
        return nodeConfigurationLiveData;
    }

    public MutableLiveData<Boolean> getFinishCorrectionsByUserLiveData() {
        return finishCorrectionsByUserLiveData;
    }

    public MutableLiveData<SingleEvent<SensorReadingEvent>> getCorrectionsCoverageTestResultLiveData() {
        return correctionsCoverageTestResultLiveData;
    }

    public LiveData<Boolean> getAllConfigsSent() {
        return allConfigsSent;
    }

    public LiveData<SensorBasePositionConfig> getSensorBasePositionLiveData() {
        return sensorBasePositionLiveData;
    }

    public SensorCorrChConfig getCorrChSettings() {
        return corrChConfig;
    }

    public LiveData<SensorCorrKeysConfig> getSensorCorrKeysLiveData() {
        return sensorCorrKeysLiveData;
    }

    public SensorBasePositionConfig getBasePositionSettings() {
        return basePositionConfig;
    }

    public SensorCorrKeysConfig getCorrKeysSettings() {
        return corrKeysConfig;
    }

    public LiveData<SensorCorrChConfig> getSensorCorrChLiveData() {
        return sensorCorrChLiveData;
    }

    public void setIsApplyingSettings(boolean applyingSettings) {
        isApplyingSettings = applyingSettings;
    }

    public boolean getIsForTakingSample() {
        return isForTakingSample;
    }

    public boolean getIsApplyingSettings() {
        return isApplyingSettings;
    }

    public boolean getIsForDigCustomCommand() {
        return isForDigCustomCommand;
    }

    public NodeType getNodeType() {
        return nodeType;
    }

    public void finishCorrectionsTestCoverageTestByUser(final Boolean finish) {

        // Posted as given, including null.
        finishCorrectionsByUserLiveData.postValue(finish);
    }

    public void setDoneEnabled(boolean enable) {
        doneEnabledLiveData.postValue(enable);
    }

    public void setRalriNexEnabled(boolean enable) {
        ralriNexEnabledLiveData.postValue(enable);
    }

    public void disableNextButton() {
        nextEnabledLiveData.postValue(false);
    }

    public void enableNextButton() {
        nextEnabledLiveData.postValue(true);
    }

    public void postError(SensorSettingsError error) {
        // postValue keeps only the last value until the main thread runs, so two errors posted
        // back to back can show only the second.
        errorTypeLiveData.postValue(error);
    }

    public void updateDigAddressesList(List<Integer> addressesList) {
        digAddressesListLiveData.postValue(addressesList);
    }

    public void updateDigConfigIdLiveData(Integer configIdList) {
        digConfigIdLiveData.postValue(configIdList);
    }

    public void updateDigProtocolLiveData(String protocol) {

        digProtocolLiveData.postValue(protocol);
    }

    public void updateDigTitleLiveData(String title) {
        digTitleLiveData.postValue(title);
    }

    public void updateDigTypeOfSensorLiveData(DigNode.TypeOfSensor typeOfSensor) {
        digTypeOfSensorLiveData.postValue(typeOfSensor);
    }

    public void setSwitchAlertMode(boolean switchChecked) {
        // postValue delivers later on the main thread, and then the mediator rebuilds the switch
        // pair.
        swAlertMode.postValue(switchChecked);
    }

    public void setSwitchRawDataStorage(boolean switchChecked) {
        swRawDataStorage.postValue(switchChecked);
    }

    public void setForTakingSample(boolean forTakingSample) {

        isForTakingSample = forTakingSample;
    }

    public void setForDigCustomCommand(boolean forDigCustomCommand) {
        isForDigCustomCommand = forDigCustomCommand;
    }

    /**
     * resets all corr/config/base node flags to false
     */
    public void resetAllSentConfigs() {
        // setValue must run on the main thread. Setting all four flags to false makes
        // allConfigsSent false.
        corrKeysSent.setValue(false);
        corrChSent.setValue(false);
        generalConfigSent.setValue(false);
        basePositionSent.setValue(false);
    }


    public <T extends SensorModel> void copyCurrentConfig(T currentConfig) {
        // The result of copy() becomes the working model that the save methods later write into
        // nodeSensorSettings.config.
        sensorConfiguration = currentConfig.copy();
    }


    public void copyCurrentAdvancedConfig(ConfigValueModel settings) {
        // The working advanced config is a new ConfigValueModel built from the given settings.
        currentAdvancedConfig = new ConfigValueModel(settings);
    }

    public void enableSaveButton() {
        saveEnabledLiveData.postValue(true);
    }

    /**
     * Items missing from config get indexOf -1, so they sort first. List.sort is stable, so equal
     * keys keep their order. For example, config [a, b, c] and settings [c, x, a] give [x, a, c].
     */
    public void sortUsingComparator(List<String> settings, List<String> config) {
        // orders the list by each item's position in config
        settings.sort(Comparator.comparingInt(config::indexOf));
    }

    public void changeStageType(SettingsScreenStep stepToChangeTo) {
        // Posted, so several changes before the main thread runs deliver only the last step.
        stageType.postValue(stepToChangeTo);
    }

}
