/*
 * Drives a laser pointing-mode screen: it keeps the chosen pointing duration, asks the connected
 * laser node to enter pointing mode, runs a countdown timer and can switch pointing off. Results
 * reach the screen through three LiveData streams, two carrying SingleEvent-wrapped booleans and
 * one holding the set-button enabled state. Every RxJava subscription goes into one
 * CompositeDisposable, so stopPointingModeTimer and onCleared cancel the timer and all pending
 * laser calls together. Work runs on the io scheduler and results are observed on the Android main
 * thread.
 */
package app.jalnotia;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.ls.lib.nodes.laser.Laser;
import com.brivano.ls.lib.nodes.laser.LaserBaseNode.PointingModeTimes;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import callbacks.CompletionAction;

import app.input.SingleEvent;

import timber.log.Timber;

public final class JalnoTiaViewModel extends ViewModel {

    /**
     * Gets true once the pointing timer has elapsed.
     */
    public final MutableLiveData<SingleEvent<Boolean>> laserTimerData;
    /**
     * Gets true through notifyPointingModeSet, or false with the error logged through
     * notifyPointingModeError.
     */
    public final MutableLiveData<SingleEvent<Boolean>> setPointingModeData;
    /**
     * Raw-typed and holds a Boolean for the set button's enabled state. setPointingMode posts
     * false before the laser call, and setEnableSetPointingBtnLiveData is how it gets a new value.
     */
    public final MutableLiveData enableSetPointingBtnData;
    public final CompositeDisposable disposables;
    public PointingModeTimes laserTime;

    public JalnoTiaViewModel() {
        this.disposables = new CompositeDisposable();
        this.laserTimerData = new MutableLiveData<>();
        this.setPointingModeData = new MutableLiveData<>();
        this.enableSetPointingBtnData = new MutableLiveData<>();
        this.laserTime = PointingModeTimes.TIME_10s;
    }

    public final LiveData getSetPointingModeLaser() {
        return this.setPointingModeData;
    }

    public final LiveData getLaserTimerLiveData() {
        return this.laserTimerData;
    }

    public final LiveData getEnableSetPointingBtnLiveData() {
        return this.enableSetPointingBtnData;
    }

    public final void setEnableSetPointingBtnLiveData(boolean enabled) {
        // postValue lets this run from any thread; observers get the value on the main thread, and
        // several quick posts may collapse into the last one.
        this.enableSetPointingBtnData.postValue(enabled);
    }

    public final List<PointingModeTimes> getLaserTimeList() {
        // Lists every PointingModeTimes constant in declaration order except those whose label
        // matches TIME_DISABLED's, so the disabled entry is never offered as a choice.
        return (List<PointingModeTimes>) Stream.of(PointingModeTimes.values())
                .filter(JalnoTiaViewModel::isTimeEnabled)
                .collect(Collectors.toList());
    }

    public final PointingModeTimes getLaserTime() {
        return this.laserTime;
    }

    public final void setLaserTime(PointingModeTimes pointingModeTimes) {
        this.laserTime = pointingModeTimes;
    }

    @Override
    public final void onCleared() {
        // Disposing here stops the timer and any pending laser call from posting to LiveData after
        // the view model is gone.
        this.disposables.clear();
        super.onCleared();
    }

    public final void setPointingModeTimer() {
        // Emits a single Long after laserTime's seconds. The duration is fixed when this is
        // called, so a later setLaserTime leaves a running timer unchanged. PointingConsumer mode
        // 0 then posts true to laserTimerData. Each call adds another timer, and an earlier one
        // keeps running until stopPointingModeTimer or onCleared.
        Disposable disposable = Observable.timer((long)this.laserTime.getTime().intValue(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PointingConsumer(this, 0));
        this.disposables.add(disposable);
    }

    public final void stopPointingModeTimer() {
        // This clears every subscription in disposables, not only the timer, so a pending
        // setPointingMode or stopJalnoTia call is disposed too. clear, unlike dispose, still
        // accepts later add calls.
        this.disposables.clear();
    }

    public final void setPointingMode() {
        // Posts false first, so the button is reported disabled before the laser request starts.
        this.enableSetPointingBtnData.postValue(false);
        // If the app node is not a Laser, the cast fails. That error, and any error from
        // setPointingMode, goes to PointingConsumer mode 1, which posts false and logs it.
        Disposable disposable = App.getAppNodeInstance().cast(Laser.class)
                .flatMapCompletable(this::setPointingModeOnLaser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletionAction(this, 2), new PointingConsumer(this, 1));
        this.disposables.add(disposable);
    }

    public final void stopJalnoTia() {
        // This uses the same Laser cast, but completion and errors are only logged.
        Disposable disposable = App.getAppNodeInstance().cast(Laser.class)
                .flatMapCompletable(Laser::disablePointingMode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(JalnoTiaViewModel::logPointingDisabled, Timber::e);
        this.disposables.add(disposable);
    }

    /**
     * Reads laserTime when the node emits, not when setPointingMode was called.
     */
    private CompletableSource setPointingModeOnLaser(Laser laser) {
        return laser.setPointingMode(this.laserTime);
    }

    private static boolean checkTimeEnabled(PointingModeTimes pointingModeTimes) {
        // XOR with true negates the label comparison. Because labels are compared rather than enum
        // identity, any other constant that shares the disabled label is dropped as well.
        return ((PointingModeTimes)pointingModeTimes).getLabel().equals(PointingModeTimes.TIME_DISABLED.getLabel()) ^ true;
    }

    private void notifyPointingModeSet() {
        this.setPointingModeData.postValue(new SingleEvent(Boolean.valueOf(true)));
    }

    private void notifyPointingModeError(Throwable throwable) {
        this.setPointingModeData.postValue(new SingleEvent(Boolean.valueOf(false)));
        Timber.e(throwable);
    }

    private void notifyPointingTimerElapsed(Long n) {
        // The tick value n is ignored; only the fact that the timer elapsed is posted.
        this.laserTimerData.postValue(new SingleEvent(Boolean.valueOf(true)));
    }

    private static void notifyPointingDisabled() {
        Timber.d("Laser point disabled");
    }

    /**
     * These static entry points let the callback classes in this package reach the private notify
     * methods. PointingConsumer uses onPointingTimerElapsed and onPointingModeError.
     */
    public static void onPointingModeSet(JalnoTiaViewModel viewModel) {
        viewModel.notifyPointingModeSet();
    }

    public static void onPointingModeError(JalnoTiaViewModel viewModel, Throwable throwable) {
        viewModel.notifyPointingModeError(throwable);
    }

    public static void onPointingTimerElapsed(JalnoTiaViewModel viewModel, Long n) {
        viewModel.notifyPointingTimerElapsed(n);
    }

    public static void logPointingDisabled() {
        JalnoTiaViewModel.notifyPointingDisabled();
    }

    /**
     * Predicate used by the filter in getLaserTimeList.
     */
    public static boolean isTimeEnabled(PointingModeTimes pointingModeTimes) {
        return JalnoTiaViewModel.checkTimeEnabled(pointingModeTimes);
    }
}
