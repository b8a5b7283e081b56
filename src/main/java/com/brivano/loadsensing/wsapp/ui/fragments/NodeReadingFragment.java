/*
 * Shows the sample just taken from the node, as a readings list from ConfigState plus the time of
 * the reading. onAttach stores the context, injects, casts the callback and fetches the
 * activity-scoped view model. onCreateView then sets the title, binds the activity's next and
 * toolbar buttons, and builds and fills the list. The step counts as done as soon as its view is
 * built, and next leads on to radio type selection.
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
import com.brivano.loadsensing.wsapp.ui.customviews.CustomSetupWizardFragment;
import com.brivano.loadsensing.wsapp.ui.screens.setupwizard.SetupWizardActivity;

import java.util.Collections;

import wizard.SetupWizardListener;

import sensorlist.ReadingAdapter;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

import app.di.AppComponent;

import app.databinding.FragmentNodeReadingBinding;

public class NodeReadingFragment extends CustomSetupWizardFragment {

    @Inject
    public ViewModelFactory viewModelFactory;
    public FragmentNodeReadingBinding binding;
    public FragmentActivity activity;
    public ReadingAdapter adapter;
    public Context context;
    public ConfigState viewModel;
    public FragmentNavigator navigator;
    public SetupWizardListener callback;

    /**
     * Builds the adapter empty; setNodeReading relies on it, so initList must run first.
     */
    private void initList() {
        adapter = new ReadingAdapter(context, Collections.emptyList(),
                R.layout.item_data_with_header, R.layout.item_key_value_data);
        binding.rvRalriNex.setLayoutManager(new LinearLayoutManager(context));
        binding.rvRalriNex.setAdapter(adapter);
    }

    private void setButtons() {
        navigator = new FragmentNavigator(activity, activity.getSupportFragmentManager());
        ((SetupWizardActivity) activity).binding.nextButton.setOnClickListener(v -> {
            ((SetupWizardActivity) activity).binding.noFinishButton.setVisibility(View.VISIBLE);
            ((SetupWizardActivity) activity).binding.backButton.setVisibility(View.GONE);
            callback.onButtonNextClicked(R.id.action_nodeReadingFragment_to_radioTypeFragment);
        });

        ((SetupWizardActivity) activity).binding.toolbar.llcToolbarButton.setOnClickListener(v -> {
            // Going back clears the reading confirmation before calling the navigator's
            // toRalriNex.
            viewModel.readingConfirmed = false;
            navigator.toRalriNex(true, false);
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        });
    }

    private void setTitle() {
        ((SetupWizardActivity) activity).binding.toolbar.tvToolbarBackButtonTitle.setText(R.string.take_a_sample);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        // The context here comes from onAttach rather than injection, and is set before
        // setToolbarTitle uses it.
        this.context = context;
        ((AppComponent) ((App) activity.getApplication()).getAppComponent()).inject(this);
        callback = (SetupWizardListener) context;
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(ConfigState.class);
        setToolbarTitle(this.context.getString(R.string.take_a_sample));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentNodeReadingBinding.inflate(inflater, container, false);
        setTitle();
        setButtons();
        initList();
        setNodeReading();
        setClicked(true);

        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((SetupWizardActivity) activity).binding.noFinishButton.setVisibility(View.GONE);
        ((SetupWizardActivity) activity).binding.backButton.setVisibility(View.VISIBLE);
    }

    public final void setNodeReading() {
        // Reads viewModel, set in onAttach, and adapter, set in initList, so it is valid only
        // after both.
        adapter.setData(viewModel.readings);
        binding.tvRalriNexLastReadingData.setText(viewModel.getReadingTime());
    }
}
