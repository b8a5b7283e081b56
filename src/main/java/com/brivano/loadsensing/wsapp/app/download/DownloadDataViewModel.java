package com.brivano.loadsensing.wsapp.app.download;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.nodes.NodeGenerics;

import java.io.File;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import app.csv.CsvFileWriter;
import app.csv.HistoricData;
import app.input.SingleEvent;
import app.meldador.RecoverAllDataWrapper;
import app.wiring.ErrorDispatchConsumer;
import app.wiring.NodeCallFunction;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Download of the node's historic data: the node sends back the messages it stored between two
 * days (or all of them), the node turns them into its CSV formats, and each file is written to
 * Downloads/<app name>. downloadResultLiveData gives the names of the files written, or the
 * error.
 */
public final class DownloadDataViewModel extends ViewModel {

    public final MutableLiveData<ZoneId> zoneLiveData = new MutableLiveData<>(ZoneId.systemDefault());
    /**
     * First and last day to download, as the date picker gives them: UTC midnight in ms.
     */
    public final MutableLiveData<Long> fromDateLiveData = new MutableLiveData<>();
    public final MutableLiveData<Long> toDateLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> allDataLiveData = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<SingleEvent<List<String>>> downloadResultLiveData = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<Throwable>> downloadErrorLiveData = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CompositeDisposable downloadDisposables = new CompositeDisposable();

    public boolean downloading = false;

    /**
     * Reads the node's sensor configuration (logged).
     */
    public final void getSensorConfig() {
        disposables.add(App.getAppNodeInstance()
                .flatMapMaybe(new NodeCallFunction(22))
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorDispatchConsumer(5), new ErrorDispatchConsumer(6)));
    }

    public static void onSensorConfig(SensorConfig sensorConfig) {
        Timber.d("Sensor config for download: %s", sensorConfig);
    }

    public static void logSensorConfigError(Throwable th) {
        Timber.e(th, "Get sensor config for download failed");
    }

    public static void logDownloadError(Throwable th) {
        Timber.e(th, "Download data failed");
    }

    /**
     * True when the choice is complete: all data, or both days with the first not after the last.
     */
    public final boolean isRangeValid() {
        if (Boolean.TRUE.equals(allDataLiveData.getValue())) {
            return true;
        }
        Long from = fromDateLiveData.getValue();
        Long to = toDateLiveData.getValue();
        return from != null && to != null && from <= to;
    }

    public final void startDownload() {
        ZoneId zone = zoneLiveData.getValue() != null ? zoneLiveData.getValue() : ZoneId.systemDefault();
        boolean allData = Boolean.TRUE.equals(allDataLiveData.getValue());
        ZonedDateTime end = allData ? ZonedDateTime.now(zone)
                : dayOf(toDateLiveData.getValue()).plusDays(1).atStartOfDay(zone);
        ZonedDateTime start = allData ? Instant.EPOCH.atZone(zone)
                : dayOf(fromDateLiveData.getValue()).atStartOfDay(zone);
        downloading = true;
        // The flag asks for raw data (events) instead of the readings; readings are downloaded.
        Function<NodeGenerics, Flowable<RecoverAllDataWrapper>> recover =
                node -> node.requestDataRecovery(start, end, false);
        downloadDisposables.add(App.getAppNodeInstance()
                // No message in the range gives no file.
                .flatMap(node -> recover.apply(node)
                        .lastElement()
                        .flatMapSingle(wrapper -> toHistoricData(node, wrapper, zone).toList())
                        .defaultIfEmpty(new ArrayList<>()))
                .map(this::writeFiles)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    downloading = false;
                    downloadResultLiveData.postValue(new SingleEvent<>(files));
                }, throwable -> {
                    downloading = false;
                    logDownloadError(throwable);
                    downloadErrorLiveData.postValue(new SingleEvent<>(throwable));
                }));
    }

    public final void stopDownload() {
        downloading = false;
        downloadDisposables.clear();
    }

    private static LocalDate dayOf(Long utcMillis) {
        return Instant.ofEpochMilli(utcMillis).atZone(ZoneOffset.UTC).toLocalDate();
    }

    // Guess: where the node is is not known on this screen, so the files carry 0, 0 as location.
    @SuppressWarnings("unchecked")
    private static Observable<HistoricData> toHistoricData(NodeGenerics node, RecoverAllDataWrapper wrapper, ZoneId zone) {
        return node.generateHistoricDataFromMessages(wrapper.getAllRecoveredMessages(), zone, 0, 0);
    }

    private List<String> writeFiles(List<HistoricData> files) throws IOException {
        File folder = CsvFileWriter.getFolder(App.applicationContext);
        List<String> names = new ArrayList<>();
        for (HistoricData data : files) {
            File file = new File(folder, data.getFileName());
            CsvFileWriter.write(file, false, data.getDataWithHeaders(), data.getFilewriterSeparator(),
                    data.getFilewriterQuoteCharacter(), data.getFilewriterEscapeCharacter(),
                    data.getFilewriterLineEnd());
            Timber.i("Written %s", file);
            names.add(file.getName());
        }
        return names;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
        downloadDisposables.clear();
    }
}
