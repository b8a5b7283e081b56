package com.brivano.loadsensing.wsapp.app.factoryreset;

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
 * Asks the app's node for a factory reset and reports through factoryResetResult: true once done,
 * false when it failed. finishOnBackPressed is set when the reset starts, so back then just closes
 * the screen.
 */
public final class FactoryResetViewModel extends ViewModel {

    public final MutableLiveData<Boolean> factoryResetResult = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public boolean finishOnBackPressed = false;

    public final void performFactoryReset() {
        finishOnBackPressed = true;
        disposables.add(App.getAppNodeInstance()
                .flatMapCompletable(new NodeCallFunction(5))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    factoryResetResult.postValue(Boolean.TRUE);
                    Timber.i("Factory reset done");
                }, new DispatchingConsumer(this, 2)));
    }

    public static void onFactoryResetError(FactoryResetViewModel factoryResetViewModel, Throwable th) {
        factoryResetViewModel.factoryResetResult.postValue(Boolean.FALSE);
        Timber.e(th, "Factory reset failed");
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
