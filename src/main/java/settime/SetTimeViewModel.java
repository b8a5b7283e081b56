/*
 * Sends the phone's current time to the node instance from App and reports the outcome as a
 * Boolean LiveData. performSetTime sends the time on the io scheduler and delivers the result on
 * the main thread, posting true on success and false on failure. Subscriptions are kept in a
 * CompositeDisposable that onCleared clears, so a pending send is dropped when the view model is
 * destroyed.
 */
package settime;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.ls.lib.nodes.NodeGenerics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.ZonedDateTime;

import timber.log.Timber;

public final class SetTimeViewModel extends ViewModel {
    public final MutableLiveData<Boolean> timeLiveData;
    public final CompositeDisposable disposables;
    /**
     * Becomes true on the first performSetTime call; nothing in this class sets it back to false.
     */
    public boolean setTimeStarted;

    public SetTimeViewModel() {
        this.timeLiveData = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
        this.setTimeStarted = false;
    }

    /**
     * postValue lets the result be published from any thread. Observers see false, and the error
     * is logged.
     */
    public static final void onSetTimeError(SetTimeViewModel setTimeViewModel, Throwable th) {
        setTimeViewModel.timeLiveData.postValue(false);
        Timber.e(th);
    }

    /**
     * Observers see true, and the log line records the exact instant that was sent.
     */
    public static final void onSetTimeSuccess(SetTimeViewModel setTimeViewModel, ZonedDateTime zonedDateTime) {
        setTimeViewModel.timeLiveData.postValue(true);
        Timber.i("Set new time = %s success", zonedDateTime.toString());
    }

    private static CompletableSource sendSetTime(ZonedDateTime zonedDateTime, NodeGenerics nodeGenerics) {
        return nodeGenerics.sendSetTime(zonedDateTime);
    }

    public final boolean getSetTimeStarted() {
        return this.setTimeStarted;
    }

    public final LiveData<Boolean> getTimeLiveData() {
        return this.timeLiveData;
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }

    public final void performSetTime() {
        this.setTimeStarted = true;
        // The time is captured once, before the node is fetched, so the value sent and the value
        // logged on success are the same instant.
        ZonedDateTime now = ZonedDateTime.now();
        // Each call adds a new subscription, so calling again before the first call finishes sends
        // the time twice and posts two results.
        disposables.add(App.getAppNodeInstance().flatMapCompletable(nodeGenerics -> {
                    return sendSetTime(now, nodeGenerics);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> onSetTimeSuccess(this, now),
                        throwable -> onSetTimeError(this, throwable)));
    }
}
