/*
 * RxJava consumer that picks a NodeConfigSyncViewModel method by index. Index 0 treats the value
 * as the Boolean sync response and any other index treats it as the Throwable error; the view
 * model subscribes with 0 for success and 1 for errors.
 */
package app.ui.gnss;

import io.reactivex.rxjava3.functions.Consumer;

public final class SyncResultConsumer implements Consumer {
    public final int index;
    public final NodeConfigSyncViewModel viewModel;

    public SyncResultConsumer(NodeConfigSyncViewModel nodeConfigSyncViewModel, int index) {
        this.index = index;
        this.viewModel = nodeConfigSyncViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (index) {
            case 0:
                NodeConfigSyncViewModel.dispatchSyncResponse(viewModel, (Boolean) obj);
                return;
            default:
                NodeConfigSyncViewModel.dispatchSyncError(viewModel, (Throwable) obj);
                return;
        }
    }
}
