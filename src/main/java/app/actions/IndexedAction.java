/*
 * An RxJava Action whose run picks its work by index: index 5 passes the target, cast to
 * NodeConfigSyncViewModel, to dispatchSyncFinished.
 */
package app.actions;

import app.ui.gnss.NodeConfigSyncViewModel;

import io.reactivex.rxjava3.functions.Action;

public final class IndexedAction implements Action {

    public final Object target;

    public final int index;

    public IndexedAction(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        // Every other index makes run do nothing.
        switch (index) {
            case 5:
                NodeConfigSyncViewModel.dispatchSyncFinished((NodeConfigSyncViewModel) target);
                return;
        }
    }
}
