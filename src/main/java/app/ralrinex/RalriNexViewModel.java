/*
 * Holds the state of taking a sample from a node and drives the requests behind it. Each fetch
 * method subscribes to App.getAppNodeInstance(), maps the node through a NodeRequestMapper with a
 * request code, and adds the subscription to the shared CompositeDisposable, so onCleared or
 * cancelRalriNex stops all of them at once. The reading and max-seconds results arrive through
 * ViewModelConsumer, which calls the static post methods, which call private handlers that post to
 * the LiveData fields the screen observes. Decoding a reading depends on CurrentConfig, which
 * applySensorConfig sets, so a reading's shape follows whichever config was last applied.
 */
package app.ralrinex;

import static ralrinex.RalriNexStage.CANCEL;
import static ralrinex.RalriNexStage.CANCEL_TAKE_A_SAMPLE;
import static ralrinex.RalriNexStage.CANCEL_TAKE_A_SAMPLE_AGAIN;
import static ralrinex.RalriNexStage.CLOSE;
import static ralrinex.RalriNexStage.TAKE_A_SAMPLE;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.models.ReadingsBatch;
import com.brivano.ls.lib.config.CurrentConfig;
import com.brivano.ls.lib.config.NodeConfig;
import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.config.SensorConfigBase;
import com.brivano.ls.lib.nodes.dynamic.SensorConfigDynamic;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import timber.log.Timber;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.TimeUnit;

import helpers.RetryWhenDelay;
import app.input.SingleEvent;
import ralrinex.RalriNexStage;
import app.meldador.NodeReadingMessage;
import app.sensor.settings.NodeRequestMapper;

/**
 * Holds the state of taking a sample from the node.
 */
public final class RalriNexViewModel extends ViewModel {


    // region --- Properties
    public static final DateTimeFormatter TIMESTAMP_FORMATTER =
            DateTimeFormatter.ofPattern( "MMMM d, yyyy - HH:mm:ss z" ).withZone(ZoneId.systemDefault());

    /**
     * Fallback reading window, posted to readingTime when the max-seconds request fails; it is
     * already in milliseconds, so it is not multiplied again.
     */
    public static final Integer DEFAULT_MAX_MILLIS = 10_000;
    /**
     * Wait before the reading request when getNodeReading is called with performDelay true; with
     * false the delay is 0.
     */
    public static final Integer SAMPLE_DELAY_MS = 5_000;

    /**
     * Fresh and last readings are both wrapped in a SingleEvent and posted here, so they share
     * this one stream.
     */
    public final MutableLiveData< SingleEvent > nodeReading = new MutableLiveData<>();
    /**
     * Apart from setErrorsLiveData, only getNodeReading failures reach this field; config and
     * last-reading failures are only logged.
     */
    public final MutableLiveData<Throwable> errors = new MutableLiveData<>();
    /**
     * Reading window in milliseconds: either the node's seconds times 1000, or DEFAULT_MAX_MILLIS.
     */
    public final MutableLiveData<Integer> readingTime = new MutableLiveData<>();
    public final MutableLiveData<NodeConfig> nodeConfig = new MutableLiveData<>();
    /**
     * Plain flags rather than LiveData, so setting them notifies no observer; they last as long as
     * this ViewModel.
     */
    public boolean fromSetupWizard;
    public boolean ralriNexAgain;
    /**
     * Starts at TAKE_A_SAMPLE, and changeStageType reads the current value to choose which cancel
     * stage to post.
     */
    public final MutableLiveData<RalriNexStage> buttonType = new MutableLiveData<>(TAKE_A_SAMPLE);
    /**
     * Shared by every fetch method, so clearing it disposes all in-flight requests together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    // endregion

    public static void logLastNodeReadingError(Throwable throwable) {
        // Logs a warning with the message only, without the stack trace.
        Timber.w("Node has no last reading available : %s", throwable.getMessage());
    }



    /**
     * The getters hand out the MutableLiveData fields typed as LiveData, so observers cannot post
     * values through them.
     */
    public final LiveData<SingleEvent> getNodeReadingLiveData() {
        return nodeReading;
    }

    public final LiveData<NodeConfig> getNodeConfigurationLiveData() {
        return nodeConfig;
    }

    public final LiveData<Integer> getReadingTimeLiveData() {
        return readingTime;
    }


    public final LiveData<Throwable> getErrorsLiveData() {
        return errors;
    }


    public final LiveData<RalriNexStage> getButtonTypeLiveData() {
        return buttonType;
    }

    @SuppressWarnings({"UnusedReturnValue", "SameParameterValue", "unused"})
    public final void setErrorsLiveData(Throwable throwable) {
        // postValue can be called from any thread and delivers on the main thread; if several
        // posts happen before delivery, observers see only the last one.
        errors.postValue(throwable);
    }

    /**
     * Casts the result of NodeRequestMapper(15) to SensorConfig and stores it as the app-wide
     * current config. A failure is only logged, and CurrentConfig keeps its previous value.
     */
    public final void getSensorConfig(){
        // subscribeOn moves the node request onto an io thread wherever it appears in the chain,
        // while observeOn delivers the result on the main thread.
        disposables.add(App.getAppNodeInstance()
                .flatMapMaybe(new NodeRequestMapper(15))
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribeOn( Schedulers.io() )
                .subscribe(
                        config -> applySensorConfig((SensorConfig) config),
                        t -> Timber.e("Error reading config: %s", ((Throwable) t).getMessage() )
                ));
    }

    /**
     * Replaces the process-wide CurrentConfig, which handleNodeReading and handleLastNodeReading
     * read later to decide how to decode a reading.
     */
    public static void applySensorConfig( SensorConfig sensorConfig ) {
        CurrentConfig.getInstance().setConfig((SensorConfigBase) sensorConfig );
    }


    /**
     * With performDelay true, the node emission is held for SAMPLE_DELAY_MS (5000 ms) before the
     * reading request starts. Success then goes to handleNodeReading and failure to
     * handleNodeReadingError, through ViewModelConsumer types 0 and 1.
     */
    public final void getNodeReading(boolean performDelay) {

        disposables.add(App.getAppNodeInstance()
                .delay(performDelay ? SAMPLE_DELAY_MS : 0, TimeUnit.MILLISECONDS)
                .flatMapMaybe(new NodeRequestMapper(13))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ViewModelConsumer(this, 0), new ViewModelConsumer(this, 1)));
    }

    /**
     * Static entry point for ViewModelConsumer type 0; the private handler does the work.
     */
    public static void postNodeReading(RalriNexViewModel viewModel, NodeReadingMessage msg) {

        viewModel.handleNodeReading(msg);
    }

    public static void postNodeReadingError(RalriNexViewModel viewModel, Throwable throwable){
        viewModel.handleNodeReadingError(throwable);
    }

    @Override
    public final void onCleared() {
        // Disposing every subscription here stops pending node requests from posting into a
        // ViewModel that is being destroyed.
        disposables.clear();
        super.onCleared();
    }

    /**
     * Success posts seconds times 1000 to readingTime and failure posts DEFAULT_MAX_MILLIS, so
     * readingTime gets a value either way once the request ends.
     */
    public final void getMaxSecondsReading(){
        disposables.add(App.getAppNodeInstance()
                .flatMapMaybe(new NodeRequestMapper(14))
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribeOn(Schedulers.io())
                .subscribe(new ViewModelConsumer(this, 2), new ViewModelConsumer(this, 3)));
    }

    public static void postMaxSeconds(RalriNexViewModel viewModel, Integer seconds) {
        viewModel.handleMaxSeconds(seconds);
    }

    public static void postMaxSecondsError(RalriNexViewModel viewModel, Throwable throwable) {
        viewModel.handleMaxSecondsError(throwable);
    }

    /**
     * Fetches the node config through NodeRequestMapper(17) and, on success, posts it to
     * nodeConfig.
     */
    public final void getNodeConfig(){
        // retryWhen lets RetryWhenDelay(3, 2000) decide whether a failure resubscribes. A final
        // failure is only logged, and nodeConfig keeps its previous value.
        disposables.add(App.getAppNodeInstance()
                .flatMapMaybe(new NodeRequestMapper(17))
                .retryWhen(new RetryWhenDelay(3L, 2000L))
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribeOn(Schedulers.io())
                .subscribe(config -> nodeConfig.postValue((NodeConfig) config),
                        throwable -> Timber.e("Error reading config: %s", ((Throwable) throwable).getMessage())));
    }

    /**
     * Uses map where the other fetches use flatMapMaybe. A failure is only logged as a warning,
     * and nodeReading is left untouched.
     */
    public final void getLastNodeReading() {
        disposables.add(App.getAppNodeInstance()
                .map(new NodeRequestMapper(16))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ViewModelConsumer(this, 4), throwable -> logLastNodeReadingError((Throwable) throwable)));
    }

    public static void postLastNodeReading(RalriNexViewModel viewModel, NodeReadingMessage msg) {
        viewModel.handleLastNodeReading(msg);
    }

    /**
     * Disposes every in-flight request, not only the reading. CompositeDisposable.clear keeps the
     * container usable, so later fetch calls still add and run.
     */
    public final void cancelRalriNex(){
        disposables.clear();
    }

    /**
     * With a SensorConfigDynamic as the current config, the reading is decoded with its dynamic
     * config; any other config, including null, falls back to the raw reading. Time and protocol
     * are copied into the ReadingsBatch either way.
     */
    private void handleNodeReading( NodeReadingMessage readingMessage ) {
        SensorConfigBase config = CurrentConfig.getInstance().getConfig();
        if (config instanceof SensorConfigDynamic) {
            nodeReading.postValue(new SingleEvent(new ReadingsBatch(readingMessage
                    .getReadingWithConfig(((SensorConfigDynamic) config).getDynamicConfig()),
                    readingMessage.getTime(), readingMessage.getLpProtocol())));
        } else {
            nodeReading.postValue(new SingleEvent( new ReadingsBatch( readingMessage.getReading(), readingMessage.getTime(),readingMessage.getLpProtocol()) ));
        }
    }

    /**
     * Posts the error for the screen and logs it together with its stack trace.
     */
    private void handleNodeReadingError(Throwable throwable ) {
        errors.postValue(throwable);
        Timber.e(throwable, "Error getting node reading : %s", throwable.getMessage());
    }

    private void handleMaxSeconds(Integer seconds){
        // Example: 30 seconds becomes 30000 ms. The product is an int, so 2147484 seconds or more
        // wraps around.
        readingTime.postValue(seconds * 1000);
    }

    /**
     * The error itself is dropped; the 10000 ms default is posted so the screen still gets a
     * reading time.
     */
    private void handleMaxSecondsError(Throwable error){
        readingTime.postValue(DEFAULT_MAX_MILLIS);
    }

    /**
     * Decodes exactly like handleNodeReading and posts to the same nodeReading stream, so
     * observers see no difference between a last reading and a fresh one.
     */
    private void handleLastNodeReading(NodeReadingMessage lastReading) {
        SensorConfigBase config = CurrentConfig.getInstance().getConfig();
        if (config instanceof SensorConfigDynamic) {
            nodeReading.postValue(new SingleEvent(new ReadingsBatch(lastReading
                    .getReadingWithConfig(((SensorConfigDynamic) config).getDynamicConfig()),
                    lastReading.getTime(), lastReading.getLpProtocol())));
        } else {
            nodeReading.postValue(new SingleEvent( new ReadingsBatch( lastReading.getReading(), lastReading.getTime() , lastReading.getLpProtocol())));
        }
    }


    public final boolean isFromSetupWizard() {
        return fromSetupWizard;
    }

    public final void setFromSetupWizard(boolean value) {
        fromSetupWizard = value;
    }


    /**
     * Maps a CANCEL request onto the stage that matches the current button: TAKE_A_SAMPLE gives
     * CANCEL_TAKE_A_SAMPLE, and CLOSE gives CANCEL_TAKE_A_SAMPLE_AGAIN. Any other request, or any
     * other current value, is posted as given. Example: the current value is CLOSE and stage is
     * CANCEL, so CANCEL_TAKE_A_SAMPLE_AGAIN is posted.
     */
    public final void changeStageType(RalriNexStage stage){

        // getValue returns only values already delivered, so a postValue still pending from an
        // earlier call is not seen here, and two quick calls both compare against the older stage.
        if(stage == CANCEL &&
                (buttonType.getValue() == TAKE_A_SAMPLE)){
            buttonType.postValue(CANCEL_TAKE_A_SAMPLE);
        } else if (stage == CANCEL &&
                buttonType.getValue() == CLOSE){
            buttonType.postValue(CANCEL_TAKE_A_SAMPLE_AGAIN);
        } else {
            buttonType.postValue(stage);
        }
    }

    public final boolean isRalriNexAgain() {
        return ralriNexAgain;
    }

    public final void setRalriNexAgain(boolean ralriNexAgain) {
        this.ralriNexAgain = ralriNexAgain;
    }
}
