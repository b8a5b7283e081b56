/*
 * Shows the start screen of the take-sample flow: an explanation and, outside the setup wizard,
 * the node's last reading listed through a ReadingAdapter. The fragment shares RalriNexActivity's
 * view model and reads fromSetupWizard from it. Its own FROM_SENSOR_SETTINGS argument decides
 * whether the last reading is fetched and whether a no-reading message is shown. The adapter is
 * created empty in onCreate and filled when nodeReading delivers a batch.
 */
package com.brivano.loadsensing.wsapp.ui.screens.ralrinex;

import android.content.Context;
import android.os.Bundle;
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
import com.brivano.loadsensing.wsapp.models.ReadingsBatch;
import com.brivano.ls.lib.nodes.NodeType;

import java.util.Collections;

import javax.inject.Inject;

import sensorlist.ReadingAdapter;
import app.databinding.FragmentRalriNexBinding;
import app.di.AppComponent2;
import app.input.SingleEvent;
import app.ui.base.BaseFragment;
import app.ui.helpers.ViewModelFactory;
import app.ralrinex.RalriNexViewModel;

public class RalriNexFragment extends BaseFragment {

    @Inject public ViewModelFactory viewModelFactory;
    public RalriNexViewModel viewModel;
    public FragmentRalriNexBinding binding;

    public ReadingAdapter adapter;
    public boolean fromSensorSettings;

    public FragmentActivity activity;
    public Context context;

    /**
     * Same as getInstance(false). Setting the argument explicitly keeps getArguments non-null in
     * onCreate.
     */
    public static RalriNexFragment getInstance(){

        RalriNexFragment ralriNexFragment = new RalriNexFragment();

        Bundle args = new Bundle();
        args.putBoolean("FROM_SENSOR_SETTINGS", false);
        ralriNexFragment.setArguments(args);

        return ralriNexFragment;
    }

    public static RalriNexFragment getInstance(boolean fromSensorSettings){

        RalriNexFragment ralriNexFragment = new RalriNexFragment();

        Bundle args = new Bundle();
        args.putBoolean("FROM_SENSOR_SETTINGS", fromSensorSettings);
        ralriNexFragment.setArguments(args);

        return ralriNexFragment;
    }

    /**
     * Injection has to happen here, before onCreate uses viewModelFactory. The stored context
     * serves the adapter and the layout manager.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;

        activity = getActivity();
        ((AppComponent2) ((App) (activity.getApplication())).getAppComponent()).inject(this);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // The ViewModel comes from the activity scope, so it is RalriNexActivity's instance,
        // with fromSetupWizard already set before setupView added this fragment.
        super.onCreate(savedInstanceState);

        // Adapter for sensorList
        adapter = new ReadingAdapter( context, Collections.emptyList(),
                R.layout.item_data_with_header, R.layout.item_key_value_data);

        // Share view model
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(RalriNexViewModel.class);

        fromSensorSettings = getArguments().getBoolean("FROM_SENSOR_SETTINGS");

        // The last reading is fetched only in the plain on-demand flow. The wizard and
        // sensor-settings entries start with nothing to show.
        if (!viewModel.fromSetupWizard && !fromSensorSettings) {

            viewModel.getLastNodeReading();

        }

    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable  Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = FragmentRalriNexBinding.inflate(inflater, container, false);

        // Setup list
        binding.rvRalriNex.setLayoutManager(new LinearLayoutManager(context));
        binding.rvRalriNex.setAdapter(adapter);

        // From sensor settings, the no-reading message replaces the explanation until
        // observeNodeReading shows a batch.
        if (fromSensorSettings) {
            binding.tvRalriNexExplanation.setVisibility(View.GONE);
            binding.tvNoReadingMessage.setVisibility(View.VISIBLE);

        }

        // GNSS nodes get their own explanation text. Every other node type keeps the layout's
        // text.
        if (App.nodeType.equals(NodeType.LS_G7_GNSS)) {
            binding.tvRalriNexExplanation.setText(R.string.gnss_satellite_reading_explanation);
        }

        viewModel.getSensorConfig();

        // Observe last reading
        viewModel.nodeReading.observe(getViewLifecycleOwner(), this::observeNodeReading);

        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    private void observeNodeReading(SingleEvent event) {

        // getContentIfNotHandled hands the batch out only once, so a later re-delivery of the same
        // event falls into the else branch.
        ReadingsBatch batch = (ReadingsBatch)event.getContentIfNotHandled();


        // In the wizard the reading is never shown here; RalriNexActivity consumes it instead.
        if (batch != null && !viewModel.fromSetupWizard) {
            binding.tvNoReadingMessage.setVisibility(View.GONE);
            adapter.setData(batch.readings);

            binding.llcLastReading.setVisibility(View.VISIBLE);
            binding.tvLastReadingDate.setText(RalriNexViewModel.TIMESTAMP_FORMATTER.format(batch.readingTime));


        } else {

            // The reading panel is hidden on every miss, but the no-reading message only reappears
            // in the sensor-settings case.
            if (fromSensorSettings) binding.tvNoReadingMessage.setVisibility(View.VISIBLE);
            binding.llcLastReading.setVisibility(View.GONE);

        }

    }

}
