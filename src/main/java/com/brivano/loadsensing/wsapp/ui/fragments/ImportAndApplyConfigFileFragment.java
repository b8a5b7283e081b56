/*
 * Runs the apply step of a config import: it shows a 10-second progress bar, asks the shared
 * ExportImportViewModel to apply the settings, and switches to a node-configured panel when the
 * model reports success. The close button finishes the whole hosting activity, not just this
 * fragment. The loading flag on the view model is set when applying starts and cleared when any
 * result arrives.
 */
package com.brivano.loadsensing.wsapp.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;

import com.brivano.loadsensing.wsapp.app.exportimport.ExportImportViewModel;

import javax.inject.Inject;

import app.ui.helpers.ViewModelFactory;

import app.di.AppComponent2;

import app.databinding.FragmentImportAndApplyConfigFileBinding;

import app.ui.base.BaseFragment;

public class ImportAndApplyConfigFileFragment extends BaseFragment {
    public FragmentImportAndApplyConfigFileBinding binding;
    public ExportImportViewModel viewModel;
    public FragmentActivity activity;
    @Inject
    public ViewModelFactory viewModelFactory;

    public static ImportAndApplyConfigFileFragment getInstance() {
        return new ImportAndApplyConfigFileFragment();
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
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentImportAndApplyConfigFileBinding.inflate(inflater, container, false);
        binding.btnClose.setOnClickListener(this::goBack);
        // Passes false so the toolbar is not in back-button mode while settings are being applied.
        viewModel.changeIsBackButtonToolbar(false);
        viewModel.setScreenTitle(getString(R.string.import_and_apply_config_file));
        // Starts the request before the observer is attached; the result is delivered once the
        // view lifecycle is active, so it is not lost.
        startLoading();

        viewModel.isSettingsApplied.observe(getViewLifecycleOwner(), this::observeIsSettingsApplied);
        return binding.getRoot();
    }

    private void startLoading() {
        // 10000L is handed to the progress view; finish() in the observer ends the bar early once
        // success is reported.
        binding.progressBar.start(10000L);
        viewModel.fakeApplySettings();
        viewModel.isLoading = true;
    }

    /**
     * isLoading is cleared for both outcomes, but the panels only change on true; on false the
     * loading panel stays visible.
     */
    private void observeIsSettingsApplied(boolean isSettingsApplied) {
        viewModel.isLoading = false;
        if (isSettingsApplied) {
            binding.progressBar.finish();
            binding.llcImportAndApplyLoading.setVisibility(View.GONE);
            binding.llcImportAndApplyNodeConfigured.setVisibility(View.VISIBLE);
        }
    }

    private void goBack(View v){
        // Ends the activity, which also closes every export/import screen it hosts.
        activity.finish();
    }
}
