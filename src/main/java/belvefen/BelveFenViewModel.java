/*
 * Sends a new node id to the app's node over a reactive chain and reports the outcome through
 * LiveData. It posts true after the node accepts the id and the app records it, and false when the
 * chain fails. Each subscription is added to a CompositeDisposable, so clearing the view model
 * disposes any pending request.
 */
package belvefen;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.ls.lib.nodes.NodeGenerics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import timber.log.Timber;

public final class BelveFenViewModel extends ViewModel {

    public final MutableLiveData<Boolean> belveFenLiveData = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set before the request is issued and never reset here, so it records that an attempt was
     * made, not that it succeeded.
     */
    public boolean belveFenStarted = false;

    public final void belveFen(int nodeId) {
        belveFenStarted = true;
        // The chain is subscribed on the io scheduler and its callbacks run on the main thread.
        // The app-wide node id is updated only after the node's completable finishes without
        // error.
        Disposable
                subscription = App.getAppNodeInstance()
                .flatMapCompletable(new SetNodeIdFunction(nodeId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                    App.setAppNodeId(nodeId);
                    // postValue hands the value to LiveData observers on the main thread.
                    belveFenLiveData.postValue(Boolean.TRUE);
                    Timber.i("Change node Id  = %s", nodeId);
                }, this::onBelveFenFailed);
        disposables.add(subscription);
    }

    public final LiveData getBelveFenLiveData() {
        return belveFenLiveData;
    }

    public final boolean getBelveFenStarted() {
        return belveFenStarted;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // clear disposes every stored subscription, so a request still running when the view model
        // is cleared reports neither success nor failure.
        disposables.clear();
    }

    private static CompletableSource sendSetNodeId(int nodeId, NodeGenerics node) {
        return node.sendSetNodeId(nodeId);
    }

    private void onBelveFenFailed(Throwable th) {
        // Failure posts false on the same LiveData that success sets to true, so observers read
        // one stream for both outcomes.
        belveFenLiveData.postValue(false);
        Timber.e(th, "Change node Id failed");
    }

    /**
     * Static bridge that lets DispatchingConsumer kind 0 reach the private failure handler.
     */
    public static void onBelveFenError(BelveFenViewModel belveFenViewModel, Throwable th) {
        belveFenViewModel.onBelveFenFailed(th);
    }

}
