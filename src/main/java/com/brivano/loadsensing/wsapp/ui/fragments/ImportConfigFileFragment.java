/*
 * Lists the radio settings read from an imported config file and offers two choices: import only,
 * or import and apply. The shared ExportImportViewModel supplies the settings through
 * radioSettings, and an observer pushes them into a ReadingAdapter. Import only finishes the
 * export/import flow through FragmentNavigator with a result code. Import and apply tells the view
 * model to switch to the import-and-apply dialog type.
 */
package com.brivano.loadsensing.wsapp.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;

import exportimport.ExportImportDialogType;
import com.brivano.loadsensing.wsapp.app.exportimport.ExportImportViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import sensorlist.ReadingAdapter;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

import app.di.AppComponent2;

import app.databinding.FragmentImportConfigFileBinding;

import readings.ChannelReading;

import app.ui.base.BaseFragment;

/**
 * Import settings screen.
 */
public class ImportConfigFileFragment extends BaseFragment {
    public FragmentImportConfigFileBinding binding;
    public ExportImportViewModel viewModel;
    public FragmentActivity activity;
    public FragmentNavigator navigator;

    @Inject
    public ViewModelFactory viewModelFactory;
    public ReadingAdapter adapter;

    /**
     * Takes no arguments, so every setting shown comes from the shared view model rather than from
     * the fragment's bundle.
     */
    public static ImportConfigFileFragment newInstance() {
        return new ImportConfigFileFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        App app = (App) activity.getApplication();
        AppComponent2 component = (AppComponent2) app.getAppComponent();
        component.inject(this);
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(ExportImportViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on activity, which onAttach has already set by the time onCreate runs.
        navigator = new FragmentNavigator(activity, activity.getSupportFragmentManager());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentImportConfigFileBinding.inflate(inflater, container, false);
        viewModel.setScreenTitle(getString(R.string.import_config_file));
        // Gives the host a menu instance created with the drawer open, so the import menu is
        // already expanded when it is shown.
        viewModel.drawerFragment = ExportImportMenuFragment.getInstance(true);
        // Registered before setupView creates the adapter, which still works because LiveData
        // delivers only after the view lifecycle is started, after onCreateView returns.
        viewModel.radioSettings.observe(getViewLifecycleOwner(), this::observeRadioSettings);
        setupView();
        return binding.getRoot();
    }

    private void setupView() {
        setupSettings();
        setupButtons();
    }

    private void setupButtons() {
        binding.btnImport.setOnClickListener(this::finishWithResult);
        binding.btnImportAndApply.setOnClickListener(this::changeToImportAndApplyDialog);
    }

    private void finishWithResult(View v){
        // Ends the export/import flow and passes the result code 10500 back through the navigator.
        navigator.finishExportImportForResult(10500);
    }

    private void changeToImportAndApplyDialog(View v){
        // Changes the dialog type only; the follow-up screen is chosen by whatever observes that
        // type in the view model.
        viewModel.changeDialogType(ExportImportDialogType.IMPORT_AND_APPLY_DIALOG);
    }

    private void setupSettings() {
        binding.rvImportData.setLayoutManager(new LinearLayoutManager(activity));
        // Uses the same header and key/value row layouts as the export screen, and starts empty
        // until radioSettings emits.
        adapter = new ReadingAdapter(activity, new ArrayList<>(), R.layout.item_data_with_header, R.layout.item_key_value_data);
        binding.rvImportData.setAdapter(adapter);
    }

    private void observeRadioSettings(List<ChannelReading> settings) {
        adapter.setData(settings);
    }
}
