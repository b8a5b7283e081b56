package com.brivano.loadsensing.wsapp.app.reboot;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brivano.loadsensing.wsapp.App;

import app.wiring.NodeCallFunction;
import belvefen.DispatchingConsumer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Reboots the app's node and reports through rebootLiveData: true once the node took the command,
 * false when it failed. finishable is set when the reboot starts, so back then just closes the
 * screen.
 */
public final class RebootViewModel extends ViewModel {

    public final MutableLiveData<Boolean> rebootLiveData = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public boolean finishable = false;

    public final void rebootNode() {
        finishable = true;
        disposables.add(App.getAppNodeInstance()
                .flatMapCompletable(new NodeCallFunction(26))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    rebootLiveData.postValue(Boolean.TRUE);
                    Timber.i("Node rebooted");
                }, new DispatchingConsumer(this, 4)));
    }

    public static void onRebootError(RebootViewModel rebootViewModel, Throwable th) {
        rebootViewModel.rebootLiveData.postValue(Boolean.FALSE);
        Timber.e(th, "Reboot node failed");
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
