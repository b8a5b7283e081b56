/*
 * Action for RxJava completion: run() picks a callback by kind and applies it to target; kind 2
 * calls JalnoTiaViewModel.onPointingModeSet, and any other kind does nothing.
 */
package callbacks;

import app.jalnotia.JalnoTiaViewModel;

import io.reactivex.rxjava3.functions.Action;

public final class CompletionAction implements Action {

    public final Object target;

    public final int kind;

    public CompletionAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // With kind 2, target must be a JalnoTiaViewModel, or the cast throws ClassCastException.
        switch (kind) {
            case 2:
                JalnoTiaViewModel.onPointingModeSet((JalnoTiaViewModel) target);
                return;
        }
    }
}
