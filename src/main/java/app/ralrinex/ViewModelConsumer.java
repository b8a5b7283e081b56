/*
 * Bridges RxJava callbacks to RalriNexViewModel. The type code picks which static post method
 * receives the emitted value, so the same class serves as both the success and the error consumer
 * of a subscription.
 */
package app.ralrinex;

import io.reactivex.rxjava3.functions.Consumer;

import app.meldador.NodeReadingMessage;

public final class ViewModelConsumer implements Consumer<Object> {

    // region --- Properties
    public final RalriNexViewModel mViewModel;
    public final int mType;

    // endregion

    // region --- Constructor
    public ViewModelConsumer(RalriNexViewModel viewModel, int type) {
        mType = type;
        mViewModel = viewModel;
    }
    // endregion

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object t) {
        // Codes 0 and 4 expect a NodeReadingMessage, code 2 an Integer, and codes 1 and 3 a
        // Throwable. Any code above 3, and any negative code, goes to the last-reading path.
        switch (mType){
            case 0: RalriNexViewModel.postNodeReading(mViewModel, (NodeReadingMessage) t); break;
            case 1: RalriNexViewModel.postNodeReadingError(mViewModel, (Throwable) t); break;
            case 2: RalriNexViewModel.postMaxSeconds(mViewModel, (Integer) t); break;
            case 3: RalriNexViewModel.postMaxSecondsError(mViewModel, (Throwable) t); break;
            default: RalriNexViewModel.postLastNodeReading(mViewModel, (NodeReadingMessage) t); break;
        }
    }
}
