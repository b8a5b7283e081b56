package com.brivano.loadsensing.wsapp.app.exportimport;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import belvefen.DispatchingConsumer;
import exportimport.ExportImportDialogType;
import readings.ChannelReading;
import readings.LabeledValue;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * State of the export/import screens, shared by the activity and its fragments: the dialog to
 * show, whether the import menu (drawer) is open, the toolbar mode and title, and the data shown.
 * The screen works on sample data (getFakeData, exportFakeData, fakeApplySettings): no file is
 * read or written and nothing is sent to the node.
 */
public final class ExportImportViewModel extends ViewModel {

    /**
     * How long the sample apply takes; the apply screen's progress bar runs for 10 s.
     */
    private static final long FAKE_APPLY_DELAY_MS = 3000L;

    public final MutableLiveData<ExportImportDialogType> dialogType = new MutableLiveData<>();
    public final MutableLiveData<Boolean> importMenuStatus = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isBackButtonToolbar = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isSettingsApplied = new MutableLiveData<>();
    public final MutableLiveData<String> screenTitle = new MutableLiveData<>();
    public final MutableLiveData<List<ChannelReading>> exportData = new MutableLiveData<>();
    public final MutableLiveData<List<ChannelReading>> radioSettings = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public boolean blockBackPressed = false;
    public boolean isLoading = false;
    public Fragment previousFragment;
    public Fragment drawerFragment;

    public final void openImportMenu() {
        importMenuStatus.setValue(Boolean.TRUE);
    }

    public final void closeImportMenu() {
        importMenuStatus.setValue(Boolean.FALSE);
    }

    public final void setScreenTitle(String title) {
        screenTitle.setValue(title);
    }

    public final void changeIsBackButtonToolbar(boolean isBackButton) {
        isBackButtonToolbar.setValue(isBackButton);
    }

    public final void changeDialogType(ExportImportDialogType type) {
        dialogType.setValue(type);
    }

    /**
     * Loads the sample settings of an imported file into radioSettings.
     */
    public final void getFakeData() {
        radioSettings.setValue(fakeSettings());
    }

    /**
     * Loads the sample settings to export into exportData.
     */
    public final void exportFakeData() {
        exportData.setValue(fakeSettings());
    }

    /**
     * Pretends to apply the imported settings: back is blocked until the result comes in.
     */
    public final void fakeApplySettings() {
        blockBackPressed = true;
        disposables.add(Single.timer(FAKE_APPLY_DELAY_MS, TimeUnit.MILLISECONDS)
                .map(tick -> Boolean.TRUE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DispatchingConsumer(this, 1)));
    }

    public static void onExportImportResult(ExportImportViewModel viewModel, Boolean applied) {
        viewModel.blockBackPressed = false;
        viewModel.isSettingsApplied.postValue(applied);
    }

    // Guess: the sample content is not in the source; these rows only name the radio settings a
    // config file holds.
    private static List<ChannelReading> fakeSettings() {
        List<ChannelReading> list = new ArrayList<>();
        list.add(new ChannelReading("Radio", Arrays.asList(
                new LabeledValue("Radio type", "LoRa"),
                new LabeledValue("Region", "EU868"),
                new LabeledValue("Spreading factor", "SF7"),
                new LabeledValue("ADR", "On"))));
        list.add(new ChannelReading("Sampling", Arrays.asList(
                new LabeledValue("Sampling rate", "1 h"))));
        return list;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
