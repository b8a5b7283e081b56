package com.brivano.loadsensing.wsapp.app.firmwareupdate;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.ls.lib.nodes.NodeGenerics;

import app.input.SingleEvent;
import firmware.BaseNodeCallback;
import app.wiring.NodeCallFunction;
import belvefen.DispatchingConsumer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Node firmware update: whether the app's node has a newer firmware than it runs, the two
 * versions, and the flash itself with its progress (0 to 100) and result.
 */
public final class FirmwareUpdateViewModel extends ViewModel {

    public final MutableLiveData<Boolean> updateAvailableLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> currentVersionLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> latestVersionLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<Boolean>> updateResultLiveData = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set while the node is being flashed; the screen cannot be left then.
     */
    public boolean updating = false;

    public final void setUpdateAvailable(boolean updateAvailable) {
        updateAvailableLiveData.setValue(updateAvailable);
    }

    /**
     * Asks the node whether a newer firmware exists, and reads its version and the latest one.
     */
    public final void checkUpdate() {
        Function<NodeGenerics, Maybe<Boolean>> checkForUpdate = new NodeCallFunction(7);
        disposables.add(App.getAppNodeInstance()
                .flatMapMaybe(checkForUpdate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateAvailableLiveData::postValue, Timber::e));
        Function<NodeGenerics, Maybe<BaseNodeCallback>> versions = node -> node.getFirmwareVersion()
                .doOnSuccess(version -> latestVersionLiveData.postValue(String.valueOf(node.getLatestFirmware().version)));
        disposables.add(App.getAppNodeInstance()
                .flatMapMaybe(versions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(version -> currentVersionLiveData.postValue(String.valueOf(version)), Timber::e));
    }

    public static Maybe<Boolean> checkForUpdate(NodeGenerics node) {
        return node.hasFirmwareUpdate();
    }

    /**
     * Flashes the node with the latest firmware; progressLiveData follows it and
     * updateResultLiveData tells how it ended.
     */
    public final void updateFirmware() {
        updating = true;
        progressLiveData.postValue(0);
        // Guess: the int argument of updateToLatestFirmware is not named in the source; 0 is
        // passed, as on the welcome screen.
        Function<NodeGenerics, Flowable<Integer>> flash = node -> node.updateToLatestFirmware(0);
        disposables.add(App.getAppNodeInstance()
                .flatMapPublisher(flash)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progressLiveData::postValue, new DispatchingConsumer(this, 3), () -> {
                    updating = false;
                    updateAvailableLiveData.postValue(Boolean.FALSE);
                    updateResultLiveData.postValue(new SingleEvent<>(Boolean.TRUE));
                    Timber.i("Firmware updated");
                }));
    }

    public static void onFirmwareUpdateError(FirmwareUpdateViewModel viewModel, Throwable th) {
        viewModel.updating = false;
        viewModel.updateResultLiveData.postValue(new SingleEvent<>(Boolean.FALSE));
        Timber.e(th, "Firmware update failed");
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
