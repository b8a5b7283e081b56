/*
 * Shows a magnitude input and a list of readings for a VW node's advanced settings, both tied to
 * the activity-scoped SensorSettingsViewModel. onAttach injects dependencies, fetches the view
 * model and creates an empty ReadingAdapter. onCreateView sets up the input and the list, then
 * observes advancedSettingsLiveData to fill the adapter and pgbVisibilityLiveData to switch
 * between the progress bar and the list. Each edit of the magnitude text goes through
 * AdvancedSettingsTextWatcher back into saveThreshold, which stores the parsed Float in the
 * current advanced-settings ConfigValueModel.
 */
package com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.vw;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.ConfigValueModel;
import com.brivano.loadsensing.wsapp.models.ReadingsBatch;

import sensorlist.ReadingAdapter;

import app.ui.base.BaseFragment;

import app.databinding.FragmentAdvancedSettingsVwBinding;

import app.di.AppComponent2;

import util.UnitFormatter;

import app.ui.helpers.ViewModelFactory;

import java.util.Collections;

import javax.inject.Inject;

import app.input.PatternDigitsKeyListener;
import app.input.SingleEvent;

import app.sensor.settings.SensorSettingsViewModel;

import app.settings.AdvancedSettingsTextWatcher;

/**
 * VWNode Advanced Configuration
 */
public class VWAdvancedSettingsFragment extends BaseFragment {


    // --------------------------------------------------------------------------
    //                        VIEW BINDING
    // --------------------------------------------------------------------------

    public FragmentAdvancedSettingsVwBinding binding;
    @Inject
    public Context context;
    public FragmentActivity activity;
    public SensorSettingsViewModel viewModel;

    @Inject
    public ViewModelFactory viewModelFactory;
    /**
     * Created in onAttach with an empty list, so the list stays empty until a readings batch
     * arrives.
     */
    public ReadingAdapter adapter;



    // --------------------------------------------------------------------------
    //                        LIFE CYCLE
    // --------------------------------------------------------------------------

    public VWAdvancedSettingsFragment() {
    }

    public static VWAdvancedSettingsFragment getInstance() {
        VWAdvancedSettingsFragment f = new VWAdvancedSettingsFragment();
        return f;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        AppComponent2 appComponent = (AppComponent2) ((App) activity.getApplication()).getAppComponent();
        appComponent.inject(this);

        //Get only once sensorSettingsViewModel so it is the same for all fragments
        viewModel = new ViewModelProvider(activity,
                viewModelFactory).get(SensorSettingsViewModel.class);
        // Each reading is drawn with either a header layout or a key-value layout.
        adapter = new ReadingAdapter(activity, Collections.emptyList(),
                R.layout.item_data_with_header, R.layout.item_key_value_data);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = FragmentAdvancedSettingsVwBinding.inflate(inflater, container, false);

        setupView();

        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel.advancedSettingsLiveData.observe(getViewLifecycleOwner(),
                this::observeAdvancedSettingsLiveData);

        viewModel.pgbVisibilityLiveData.observe(getViewLifecycleOwner(),
                this::observePBVisibility);

        return binding.getRoot();
    }

    // --------------------------------------------------------------------------
    //                        BUSINESS LOGIC
    // --------------------------------------------------------------------------


    private void observeAdvancedSettingsLiveData(SingleEvent<ReadingsBatch> ssb) {
        // A null result leaves the adapter's current data unchanged.
        ReadingsBatch vwReadingsBatch = ssb.getContentIfNotHandled();
        if (vwReadingsBatch != null) adapter.setData(vwReadingsBatch.readings);
    }

    private void observePBVisibility(Boolean show) {
        // Exactly one of the progress bar and the list is visible at a time: true shows the bar
        // and hides the list.
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.rvAdvancedVwSettings.setVisibility(!show ? View.VISIBLE : View.GONE);
    }

    private void setupView() {
        setupInput();

        binding.rvAdvancedVwSettings
                .setLayoutManager(new LinearLayoutManager(context));
        binding.rvAdvancedVwSettings
                .setAdapter(adapter);
    }

    private void setupInput() {
        binding.tilMagnitude.getEditText().setFilters(
                new InputFilter[]
                        {new PatternDigitsKeyListener(3)}
        );

        // The watcher is added before the initial setText below, so the starting value also goes
        // through it into saveThreshold.
        binding.tilMagnitude.getEditText()
                .addTextChangedListener(
                        new AdvancedSettingsTextWatcher(this)
                );
        // Uses the current advanced settings when checkCurrentAdvancedConfig is true, otherwise
        // the node's stored advancedConfig; in both cases the value is read as a Float.
        Float f = viewModel.checkCurrentAdvancedConfig() ?
                ((Float) ((ConfigValueModel) viewModel.getCurrentAdvancedSettings()).value) :
                ((Float) ((ConfigValueModel) viewModel.nodeSensorSettings.advancedConfig).value);
        // Formats the value with 3 decimals before showing it.
        binding.tilMagnitude.getEditText()
                .setText(UnitFormatter.formatDecimalsValue(Double.valueOf(f), 3));
    }

    private void saveThreshold() {
        // Float.valueOf turns text such as "1.5" into 1.5f; empty or non-numeric text throws,
        // which leaves f null and stores null.
        Float f = null;
        try {
            f = Float.valueOf(binding.tilMagnitude.getEditText().getText().toString());
        } catch (NumberFormatException e) {
            // a text that is not a number leaves the threshold unset
        }
        ((ConfigValueModel) viewModel.getCurrentAdvancedSettings()).value = f;
    }

    // Called by AdvancedSettingsTextWatcher after each change of the magnitude field.
    public static void onSaveThresholdClicked(VWAdvancedSettingsFragment fragment) {
        // Static entry point for the text watcher, which reaches the private saveThreshold through
        // it.
        fragment.saveThreshold();
    }

}
