/*
 * Asks the wizard user whether to add a location to the node or skip it, and records the choice in
 * ConfigState.addLocationSelected. onAttach injects fields and fetches the activity-scoped
 * ConfigState. onCreateView then sets the title and rebinds the activity's shared buttons: next
 * opens location capture, the button relabelled as skip moves on, and toolbar back finishes the
 * whole activity.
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

import javax.inject.Inject;

import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomSetupWizardFragment;
import com.brivano.loadsensing.wsapp.ui.screens.setupwizard.SetupWizardActivity;

import wizard.SetupWizardListener;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

import app.di.AppComponent;

import app.databinding.RecommendationAddLocationBinding;

public class RecommendationAddLocationFragment extends CustomSetupWizardFragment {

    @Inject
    public ViewModelFactory viewModelFactory;
    public RecommendationAddLocationBinding binding;
    public FragmentActivity activity;
    public ConfigState viewModel;
    @Inject
    public Context context;

    public static RecommendationAddLocationFragment getInstance() {
        return new RecommendationAddLocationFragment();
    }

    private void setButtons() {
        FragmentNavigator navigator = new FragmentNavigator(activity);

        ((SetupWizardActivity) activity).binding.noFinishButton.setText(context.getString(R.string.skip));

        // Next is enabled right away, since both adding and skipping are valid answers.
        viewModel.setEnableNextButton(true);
        ((SetupWizardActivity) activity).binding.noFinishButton.setOnClickListener(v -> {
            viewModel.addLocationSelected = false;
            // Skip goes to sensor settings only when the node has them, and otherwise to RalriNex.
            if (viewModel.nodeHasSensorSettings()) {
                navigator.toSensorSettingsForResult(true);
            } else {
                navigator.toRalriNex(true, false);
            }
            // Both forward paths slide in from the right, the opposite of the back transitions
            // used by the other wizard steps.
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        ((SetupWizardActivity) activity).binding.nextButton.setOnClickListener(v -> {
            viewModel.addLocationSelected = true;
            navigator.toGetLocationForResult();
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        ((SetupWizardActivity) activity).binding.toolbar.llcToolbarButton.setOnClickListener(v -> activity.finish());
    }

    private void setTitle() {
        ((SetupWizardActivity) activity).binding.toolbar.tvToolbarBackButtonTitle.setText(
                context.getString(R.string.add_location));
    }

    private void setupView() {
        setTitle();
        setButtons();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        ((AppComponent) ((App) activity.getApplication()).getAppComponent()).inject(this);
        SetupWizardListener setupWizardCallback = (SetupWizardListener) context;
        // Must come after injection, which supplies viewModelFactory.
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(ConfigState.class);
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
        binding = RecommendationAddLocationBinding.inflate(inflater, container, false);
        setupView();
        View view = binding.getRoot();
        return view;
    }

    @Override
    public final void onDestroyView() {
        // Dropping the binding releases the destroyed view; the button listeners belong to the
        // activity's binding and do not use this one.
        binding = null;
        super.onDestroyView();
    }
}
