/*
 * RxJava consumer that publishes each NodeInfo it receives to the view model's node-info LiveData.
 */
package app.baseadmin;

import com.brivano.loadsensing.wsapp.models.NodeInfo;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class NodeInfoConsumer
        implements Consumer<NodeInfo> {
    public final BaseNodeViewModel viewModel;

    public NodeInfoConsumer(BaseNodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(NodeInfo nodeInfoModel) {
        // A null item throws here before anything is posted; postValue lets this run off the main
        // thread.
        Intrinsics.checkNotNullParameter(nodeInfoModel, "nodeInfoModel");
        ((MutableLiveData<Object>) viewModel.getNodeInfo()).postValue(nodeInfoModel);
    }
}
