/*
 * Shows the final wizard screen. Once resumed, it marks the node as configured in the shared
 * ConfigState and lists the node's readings, or, when there are none, offers a button to take a
 * sample. onAttach sets the activity, the callback and the injected fields, and onCreate builds
 * the navigator from that activity. onCreateView sets the title and wires the buttons, and
 * onResume fetches the view model, so notifyDataSetChanged only works from onResume on.
 */
package com.brivano.loadsensing.wsapp.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import javax.inject.Inject;

import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.screens.setupwizard.SetupWizardActivity;

import java.util.Collections;

import wizard.SetupWizardListener;

import sensorlist.ReadingAdapter;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

import app.di.AppComponent;

import app.databinding.NodeConfiguredBinding;

import app.ui.base.BaseFragment;

public class NodeConfiguredFragment extends BaseFragment {

    @Inject
    public ViewModelFactory viewModelFactory;
    public NodeConfiguredBinding binding;
    public ConfigState viewModel;
    @Inject
    public Context context;
    public FragmentActivity activity;
    public ReadingAdapter adapter;
    public FragmentNavigator navigator;
    public SetupWizardListener callback;

    public static NodeConfiguredFragment getInstance() {
        return new NodeConfiguredFragment();
    }

    /**
     * Creates the adapter empty and fills it through notifyDataSetChanged. That call needs
     * viewModel, so this method runs from onResume after the view model is fetched.
     */
    private void setSamples() {
        adapter = new ReadingAdapter(context, Collections.emptyList(),
                R.layout.item_data_with_header, R.layout.item_key_value_data);
        binding.readingsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.readingsRecyclerView.setAdapter(adapter);
        notifyDataSetChanged();
    }

    private void setTitle() {
        ((SetupWizardActivity) activity).binding.toolbar.tvToolbarBackButtonTitle.setText(
                context.getString(R.string.setup_wizard));
    }

    private void setupButtons() {
        ((SetupWizardActivity) activity).binding.toolbar.llcToolbarButton.setOnClickListener(v -> {
            // When the wizard was started from a last configuration, back opens that screen and
            // finishes the whole activity. Otherwise the navigation buttons are shown again and
            // the wizard steps back to sampling rate.
            if (viewModel.fromLastConfig) {
                navigator.toSetLastConfig();
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                activity.finish();
            } else {
                ((SetupWizardActivity) activity).isShowButtonsNavigation(true);
                callback.onButtonPreviousClicked(R.id.action_nodeConfiguredFragment_to_samplingRateFragment);
            }
        });
    }

    private void setupView() {
        setTitle();
        setupButtons();
    }

    public final void notifyDataSetChanged() {
        // With readings, the list is filled and shown and the sample button is hidden. Without
        // them, the list is hidden and the sample button shown, and each case gets its own
        // message.
        if (viewModel.isReadingAvailable()) {
            adapter.setData(viewModel.readings);
            adapter.notifyDataSetChanged();
            binding.ralriNexButton.setVisibility(View.GONE);
            binding.readingsRecyclerView.setVisibility(View.VISIBLE);
            binding.messageText.setText(R.string.you_can_see_the_readings_below);
        } else {
            binding.readingsRecyclerView.setVisibility(View.GONE);
            binding.ralriNexButton.setVisibility(View.VISIBLE);
            binding.messageText.setText(R.string.node_configured_skip_take_a_sample);
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        callback = (SetupWizardListener) context;
        ((AppComponent) ((App) activity.getApplication()).getAppComponent()).inject(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity set in onAttach, which always runs before onCreate.
        navigator = new FragmentNavigator(activity, activity.getSupportFragmentManager());
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = NodeConfiguredBinding.inflate(inflater, container, false);
        setupView();
        binding.ralriNexButton.setOnClickListener(v -> navigator.toRalriNex(true, false));
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The view model is fetched here rather than in onAttach, so it is first available on
        // resume. The activity scope shares it with the other wizard steps.
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(ConfigState.class);
        // Set again on every resume, so reaching this screen is what records the node as
        // configured.
        viewModel.nodeConfigured = true;
        setSamples();
        notifyDataSetChanged();
    }
}
