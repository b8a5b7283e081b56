/*
 * Shows the data to be exported as a sectioned list and starts the export when the button is
 * pressed. It shares one activity-scoped ExportImportViewModel with the other export/import
 * screens. onCreate asks that model to produce the export data and sets the title, drawer and
 * toolbar mode. onCreateView builds an empty ReadingAdapter and then observes exportData, pushing
 * each emitted list of ChannelReading into the adapter.
 */
package com.brivano.loadsensing.wsapp.ui.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;

import com.brivano.loadsensing.wsapp.app.exportimport.ExportImportViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import sensorlist.ReadingAdapter;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

import app.di.AppComponent2;

import app.databinding.ExportConfigFileBinding;

import readings.ChannelReading;

import app.ui.base.BaseFragment;

public class ExportConfigFileFragment extends BaseFragment {
    public ExportConfigFileBinding binding;
    public ExportImportViewModel viewModel;
    public FragmentActivity activity;
    public FragmentNavigator navigator;
    @Inject
    public ViewModelFactory viewModelFactory;

    public ReadingAdapter adapter;

    public static ExportConfigFileFragment getInstance() {
        return new ExportConfigFileFragment();
    }

    /**
     * The view model is taken from the activity's provider, so this screen and the menu and import
     * screens work on the same instance.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        activity = getActivity();
        navigator = new FragmentNavigator(activity, activity.getSupportFragmentManager());
        App app = (App) activity.getApplication();
        AppComponent2 component = (AppComponent2) app.getAppComponent();
        component.inject(this);
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(ExportImportViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists; the result reaches the list only through the exportData
        // observer registered in onCreateView.
        viewModel.exportFakeData();
        viewModel.setScreenTitle(getString(R.string.export_config_file));
        // Gives the host a closed-drawer menu instance (false) to show alongside this screen.
        viewModel.drawerFragment = ExportImportMenuFragment.getInstance(false);
        viewModel.changeIsBackButtonToolbar(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = ExportConfigFileBinding.inflate(inflater, container, false);
        // setupView must run before the observer is registered, because observeExportData writes
        // into the adapter created there.
        setupView();

        // Uses the view lifecycle owner so that observation stops when the view is destroyed, even
        // if the fragment itself is kept.
        viewModel.exportData.observe(getViewLifecycleOwner(), this::observeExportData);
        return binding.getRoot();
    }

    private void setupView() {
        binding.btnExport.setOnClickListener(this::exportFile);
        binding.rvExportData.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with an empty list and two row layouts, one for header rows and one for key/value
        // rows; data arrives later through setData.
        adapter = new ReadingAdapter(activity, new ArrayList<>(), R.layout.item_data_with_header, R.layout.item_key_value_data);
        binding.rvExportData.setAdapter(adapter);
        binding.rvExportData.setHasFixedSize(true);
        // Keeps up to 50 off-screen rows built instead of rebinding them while scrolling.
        binding.rvExportData.setItemViewCacheSize(50);
    }

    private void exportFile(View v){
        // Navigates with Uri.EMPTY, so no target file location is passed from this screen.
        navigator.toExportFile(Uri.EMPTY);
    }

    private void observeExportData(List<ChannelReading> data) {
        adapter.setData(data);
    }
}
