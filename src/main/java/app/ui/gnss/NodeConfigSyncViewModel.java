/*
 * Syncs a GNSS node's configuration with the data server and reports the outcome through LiveData.
 * performNodeConfigSyncWithDataserver posts true to loadingState, logs in through EmbeddedApi,
 * then sends a WelriRa built from the GnssConfigurationModel together with the base position
 * config. The work runs on the IO scheduler and results arrive on the main thread.
 * SyncResultConsumer indexes 0 and 1 return success and error through the static dispatch methods,
 * which post a SyncResult to nodeConfigSuccess, and the subscription stays in disposables until
 * clearDisposables.
 */
package app.ui.gnss;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.actions.IndexedAction;
import app.sensor.settings.SettingsComponentFactory;
import app.wiring.NodeTypeProfile;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.ls.lib.api.embedded.EmbeddedApi;
import com.brivano.ls.lib.nodes.gnss.GnssBasePositionConfig;
import com.brivano.ls.lib.nodes.gnss.WelriRa;
import com.brivano.ls.lib.nodes.gnss.GnssNode;

import welrira.GnssConfigurationModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class NodeConfigSyncViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<SyncResult> nodeConfigSuccess = new MutableLiveData<>();
    /**
     * Holds each running sync so that clearDisposables can dispose it; clear leaves the container
     * usable for later syncs.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    private static WelriRa getWelriRa(GnssConfigurationModel gnssConfigurationModel) {


        // Copies every field of the model into the builder one to one, including one flag per
        // constellation from GPS_QZSS to NAVIC.
        WelriRa welriRaTest = new WelriRa.Builder()
                .setCfgVersion(gnssConfigurationModel.cfgVersion)
                .setMode(gnssConfigurationModel.mode)
                .setStartBehavior(gnssConfigurationModel.startBehavior)
                .setSamplingEnabled(gnssConfigurationModel.samplingEnabled)
                .putConstellation(GnssNode.Constellations.GPS_QZSS, gnssConfigurationModel.constellationGps)
                .putConstellation(GnssNode.Constellations.GLONASS, gnssConfigurationModel.constellationGlonass)
                .putConstellation(GnssNode.Constellations.GALILEO, gnssConfigurationModel.constellationGalileo)
                .putConstellation(GnssNode.Constellations.BEIDOU, gnssConfigurationModel.constellationBeidou)
                .putConstellation(GnssNode.Constellations.NAVIC, gnssConfigurationModel.constellationNavic)
                .setSampleOffset(gnssConfigurationModel.sampleOffset)
                .setWarmup(gnssConfigurationModel.warmup)
                .setSampleDuration(gnssConfigurationModel.sampleDuration)
                .setSampleNowSamples(gnssConfigurationModel.sampleNowSamples)
                .setSampleNowFirstFixTimeout(gnssConfigurationModel.sampleNowFirstFixTimeout)
                .setSampleNowTimeout(gnssConfigurationModel.sampleNowTimeout)
                .setInstallationModeEnabled(gnssConfigurationModel.installationModeEnabled)
                .setInstallationModePeriod(gnssConfigurationModel.installationModePeriod)
                .setInstallationModeOffset(gnssConfigurationModel.installationModeOffset)
                .setInstallationModeLength(gnssConfigurationModel.installationModeLength)
                .setRfu(gnssConfigurationModel.rfu)
                .build();

        return welriRaTest;
    }

    private void onSyncFinished() {
        // postValue may be called from any thread. Observers see the value later on the main
        // thread, and after several quick posts they see only the last one.
        loadingState.postValue(false);
    }

    private void onSyncResponse(Boolean response) {
        // Any non-null response, false included, counts as success; only null gives the failure
        // message.
        if (response == null) {
            nodeConfigSuccess.postValue(new SyncResult(false, "Response is null"));
        } else {
            nodeConfigSuccess.postValue(new SyncResult(true, "Node configuration synced successfully"));
        }
    }

    private void onSyncError(Throwable error) {
        // Only the exact message "Invalid input data" maps to "Invalid configuration". Any other
        // message, including null, gives the generic text, because equals is called on the
        // literal.
        if ("Invalid input data".equals(error.getMessage()))
            nodeConfigSuccess.postValue(new SyncResult(false, "Invalid configuration"));
        else
            nodeConfigSuccess.postValue(new SyncResult(false, "Something went wrong"));
    }

    public static void dispatchSyncError(NodeConfigSyncViewModel viewModel, Throwable error) {
        viewModel.onSyncError(error);
    }

    public static void dispatchSyncResponse(NodeConfigSyncViewModel viewModel, Boolean response) {
        viewModel.onSyncResponse(response);
    }

    public static void dispatchSyncFinished(NodeConfigSyncViewModel viewModel) {
        viewModel.onSyncFinished();
    }

    public NodeConfigSyncViewModel() {
        NodeTypeProfile appDependencyMap = NodeTypeProfile.getAppNodeMap(App.nodeType);
        if (appDependencyMap != null) {
            NodeTypeProfile settingsDependencyMap = appDependencyMap;
            SettingsComponentFactory settingsFactory = settingsDependencyMap.converterBuilder;
            if (settingsFactory != null) {
                // create() runs only when App.nodeType has a profile and that profile has a
                // converterBuilder; otherwise construction does nothing.
                settingsFactory.create();
            }
        }
    }

    public final void clearDisposables() {
        disposables.clear();
    }

    public final LiveData getLoadingState() {
        return loadingState;
    }

    public final MutableLiveData getNodeConficSucess() {
        return nodeConfigSuccess;
    }

    public final void resetNodeConfigSuccess() {
        // Observers receive null after a reset and must allow for it.
        nodeConfigSuccess.postValue(null);
    }

    //perform Node Config sync with dataserver
    public final void performNodeConfigSyncWithDataserver(GnssConfigurationModel configModel, GnssBasePositionConfig mPositionConfig, int itemViewer, String gnssUri) {

        loadingState.postValue(true);
        // A new API client is built on each call from the given itemViewer and URI.
        EmbeddedApi embeddedApi = new EmbeddedApi(itemViewer, gnssUri);

        Completable login = embeddedApi.login();
        WelriRa welriRa = getWelriRa(configModel);

        // andThen subscribes the sync source only after login completes, so a login error skips
        // the sync and goes straight to the error consumer. doFinally runs its action after
        // success, error or disposal.
        Disposable testDisposable = login
                .andThen(embeddedApi.nodeSyncWithEdge(App.nodeId.intValue(), welriRa, mPositionConfig))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new IndexedAction(this, 5))
                .subscribe(new SyncResultConsumer(this, 0), new SyncResultConsumer(this, 1));


        // Adding the subscription lets clearDisposables cancel a sync that is still in flight.
        disposables.add(testDisposable);
    }
}
