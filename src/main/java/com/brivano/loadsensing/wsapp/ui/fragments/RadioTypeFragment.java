/*
 * Lets the wizard user turn the node radio off or choose edge or cloud, and routes next to
 * sampling rate, cloud type or region to match. The list is built in onCreateView. On each resume,
 * the activity-scoped ConfigState is fetched, the activity's shared buttons are rebound, and an
 * observer on the node configuration preselects the matching type. User clicks arrive through
 * onRadioButtonClicked, and both paths set the radio type in ConfigState and mark the step done.
 */
package com.brivano.loadsensing.wsapp.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import javax.inject.Inject;

import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.RadioItem;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomSetupWizardFragment;
import com.brivano.loadsensing.wsapp.ui.screens.setupwizard.SetupWizardActivity;
import com.brivano.ls.lib.config.NodeConfig;
import com.brivano.ls.lib.nodes.NodeType;

import wizard.SetupWizardListener;

import java.util.Arrays;
import java.util.List;

import adapters.RadioButtonListener;
import adapters.RadioGroupAdapter;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

import app.di.AppComponent;

import app.databinding.RadioTypeBinding;

public class RadioTypeFragment extends CustomSetupWizardFragment implements RadioButtonListener {

    @Inject
    public ViewModelFactory viewModelFactory;
    public RadioTypeBinding binding;
    @Inject
    public Context context;
    public FragmentNavigator navigator;
    public RadioGroupAdapter adapter;
    public ConfigState viewModel;
    public SetupWizardListener callback;
    /**
     * True while an observer is attached for the current view, so repeated resumes add no second
     * one. onDestroyView resets it so that a recreated view gets a new observer.
     */
    private boolean observingNodeConfig;

    /**
     * Maps the configuration to a type: radio disabled gives 0, enabled with cloud gives 2, and
     * enabled without cloud gives 1. The type is also used as the adapter position, because the
     * list holds its items in that same order.
     */
    private void selectRadioType(NodeConfig<?> nodeConfig) {
        int radioType = 0;
        if (nodeConfig.getRadioConfig().isRadioEnabled()) {
            if (nodeConfig.getRadioConfig().isCloud()) {
                radioType = 2;
            } else {
                radioType = 1;
            }
        }
        adapter.selectedPosition = radioType;
        viewModel.setRadioType(radioType);
        setClicked(true);
    }

    private List<RadioItem> createRadioTypeList() {

        List<RadioItem> radioTypeTblList;

        // GNSS nodes offer no cloud radio option
        if (App.nodeType.equals(NodeType.LS_G7_GNSS)) {
            radioTypeTblList = Arrays.asList(
                    new RadioItem(getString(R.string.radio_off), "", 0),
                    new RadioItem(getString(R.string.cmt_edge_radio), "", 1)
            );
        } else {
            radioTypeTblList = Arrays.asList(
                    new RadioItem(getString(R.string.radio_off), "", 0),
                    new RadioItem(getString(R.string.cmt_edge_radio), "", 1),
                    new RadioItem(getString(R.string.cmt_cloud_radio), "", 2)
            );
        }

        return radioTypeTblList;

    }

    private void setButtons() {
        // Everything here is skipped when the fragment has no activity.
        if (getActivity() != null) {
            navigator = new FragmentNavigator(getActivity(), getActivity().getSupportFragmentManager());
            ((SetupWizardActivity) getActivity()).binding.nextButton.setOnClickListener(v -> {
                // Type 0 goes to sampling rate and type 2 to cloud type. Every other value,
                // including 1, goes to region.
                if (viewModel.radioType == 0) {
                    callback.onButtonNextClicked(R.id.action_radioTypeFragment_to_samplingRateFragment);
                } else if (viewModel.radioType == 2) {
                    callback.onButtonNextClicked(R.id.action_radioTypeFragment_to_cmtCloudTypeFragment);
                } else {
                    callback.onButtonNextClicked(R.id.action_radioTypeFragment_to_regionFragment);
                }
            });
            ((SetupWizardActivity) getActivity()).binding.toolbar.llcToolbarButton.setOnClickListener(v -> {
                // Back returns to the reading step when a reading exists. Without one, GNSS nodes
                // reopen sensor settings and all other nodes go to RalriNex.
                if (viewModel.isReadingAvailable()) {
                    callback.onButtonPreviousClicked(R.id.action_radioTypeFragment_to_nodeReadingFragment);
                } else {
                    if (App.nodeType.equals(NodeType.LS_G7_GNSS)) {
                        navigator.toSensorSettingsForResult(true);
                        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    } else {
                        navigator.toRalriNex(true, false);
                        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                }
            });

            ((SetupWizardActivity) getActivity()).binding.noFinishButton.setOnClickListener(v -> callback.onButtonCancelClicked());

            ((SetupWizardActivity) getActivity()).binding.noFinishButton.setText(context.getString(R.string.cancel));

            // Next is enabled as soon as the buttons are bound, before any type is chosen.
            viewModel.setEnableNextButton(true);
        }
    }

    private void setTitle() {
        ((SetupWizardActivity) getActivity()).binding.toolbar.tvToolbarBackButtonTitle.setText(context.getString(R.string.radio_type));
    }

    private void setupView() {
        setTitle();
        setButtons();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // With no activity attached, injection is skipped and viewModelFactory and context stay
        // unset.
        if (getActivity() != null) {
            ((AppComponent) ((App) getActivity().getApplication()).getAppComponent()).inject(this);
        }
        callback = (SetupWizardListener) context;
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        binding = RadioTypeBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        List<RadioItem> radioTypeItemList = createRadioTypeList();
        adapter = new RadioGroupAdapter(getActivity(), radioTypeItemList,
                R.layout.item_radio_group_two_tv, this);
        binding.rvRadioType.setAdapter(adapter);
        binding.rvRadioType.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding.rvRadioType.setAdapter(null);
        binding = null;
        observingNodeConfig = false;
    }

    @Override
    public final void onRadioButtonClicked(int radioType) {
        viewModel.setRadioType(radioType);
        setClicked(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(getActivity() != null) {
            // Fetched before setupView, whose listeners read viewModel when clicked.
            viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(ConfigState.class);
        }
        // Runs on every resume, so the activity's buttons, which all wizard steps share, point at
        // this fragment again after another step has rebound them.
        setupView();

        if (!observingNodeConfig) {
            // Tying the observer to the view lifecycle owner removes it when the view is
            // destroyed.
            viewModel.nodeConfig.observe(getViewLifecycleOwner(), this::selectRadioType);
            observingNodeConfig = true;
        }
    }
}
