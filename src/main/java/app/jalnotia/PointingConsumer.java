/*
 * Bridges RxJava callbacks to static handlers on JalnoTiaViewModel for the view model captured at
 * construction.
 */
package app.jalnotia;

import io.reactivex.rxjava3.functions.Consumer;

// Consumer whose behaviour is selected by mode: 0 handles the timer tick, others handle an error.
public final class PointingConsumer implements Consumer {

    public final int mode;

    public final JalnoTiaViewModel viewModel;

    @Override
    public final void accept(Object throwable) {
        int mode = this.mode;
        JalnoTiaViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0:
                JalnoTiaViewModel.onPointingTimerElapsed(viewModel, (Long) throwable);
                return;
            default:
                JalnoTiaViewModel.onPointingModeError(viewModel, (Throwable) throwable);
        }
    }

    public PointingConsumer(JalnoTiaViewModel jalnoTiaViewModel, int mode) {
        this.mode    = mode;
        this.viewModel = jalnoTiaViewModel;
    }
}
