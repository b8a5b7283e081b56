/*
 * Shows a setup wizard step where the user picks one of two cloud radio types from a RecyclerView
 * radio list and stores the choice in the activity-scoped ConfigState. The host activity must
 * implement SetupWizardListener, which receives the next, previous and cancel actions. Each
 * onResume fetches the view model, rewires the activity's shared toolbar and footer buttons to
 * this fragment, and preselects the second entry. A later tap in the list reaches
 * onRadioButtonClicked through the adapter and overwrites that default.
 */
package com.brivano.loadsensing.wsapp.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import javax.inject.Inject;

import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;

import adapters.RadioButtonListener;
import adapters.RadioGroupAdapter;
import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;
import app.di.AppComponent2;
import app.databinding.CmtCloudTypeBinding;

import wizard.SetupWizardListener;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.RadioItem;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomSetupWizardFragment;
import com.brivano.loadsensing.wsapp.ui.screens.setupwizard.SetupWizardActivity;

import java.util.Arrays;
import java.util.List;

public class CmtCloudTypeFragment extends CustomSetupWizardFragment implements RadioButtonListener {

    /**
     * Holds the inflated layout only between onCreateView and onDestroyView; it is null outside
     * that window.
     */
    public CmtCloudTypeBinding binding;
    @Inject
    public Context context;
    public RadioGroupAdapter adapter;
    /**
     * Assigned in onResume, not onAttach, so it is null until the fragment first resumes.
     */
    public ConfigState viewModel;
    public SetupWizardListener listener;
    @Inject
    public ViewModelFactory viewModelFactory;

    /**
     * Injection has to run here so that context and viewModelFactory are set before onResume uses
     * them.
     */
    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        App app = (App) getActivity().getApplication();
        AppComponent2 component = (AppComponent2) app.getAppComponent();
        component.inject(this);
        // The cast throws ClassCastException if the hosting activity does not implement
        // SetupWizardListener.
        listener = (SetupWizardListener)context;
    }

    /**
     * Called when the view is being created.
     *
     * @param inflater The layout inflater to use.
     * @param container The container.
     * @param savedInstanceState The saved instance state.
     * @return The view.
     */
    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Passes false for attach because the fragment manager adds the returned root to the
        // container itself.
        binding = CmtCloudTypeBinding.inflate(inflater, container, false);
        LinearLayout view = binding.getRoot();
        List<RadioItem> list = createCmtCloudTypeList();
        // Passing this as the listener routes each row tap to onRadioButtonClicked with that row's
        // radio type value.
        adapter = new RadioGroupAdapter(getActivity(), list,
                R.layout.item_radio_group_two_tv, this);
        binding.rvCmtCloudType.setAdapter(adapter);
        binding.rvCmtCloudType.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    /**
     * Called when the view is destroyed.
     */
    @Override public final void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter before the binding is dropped, so the RecyclerView no longer refers
        // to it once the view is gone.
        binding.rvCmtCloudType.setAdapter(null);
        binding = null;
    }

    @Override 
    public final void onResume() {
        super.onResume();

        // Scoped to the activity, so other wizard fragments share the same ConfigState instance
        // and see the chosen radio type.
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(ConfigState.class);
        setupView();
    }

    /**
     * Create the list for the fragment.
     *
     * @return The created list.
     */
    private List<RadioItem> createCmtCloudTypeList() {

        // The third argument is the radio type value reported on click: this first entry reports 2
        // and the second reports 3.
        RadioItem type1  = new RadioItem(getString(R.string.cmt_cloud_radio_type_v1),
                "",
                2);

        RadioItem type2 = new RadioItem(getString(R.string.cmt_cloud_radio_type_v2),
                "",
                3);

        // The list has a fixed size, so the adapter cannot add or remove items from it.
        return Arrays.asList(type1, type2);
    }

    private void navigateNext(View view) {
        listener.onButtonNextClicked(R.id.action_cmtCloudTypeFragment_to_regionFragment);
    }

    private void navigatePrevious(View view) {
        listener.onButtonPreviousClicked(R.id.action_cmtCloudTypeFragment_to_radioTypeFragment);
    }

    private void cancelSetup(View view) {
        listener.onButtonCancelClicked();
    }

    /**
     * Forces the default on every resume: row index 1 (the v2 entry, type 3) is marked selected
     * and the state is set to match it, replacing any earlier pick.
     */
    private void selectCmtType() {
        adapter.selectedPosition = 1;
        adapter.notifyDataSetChanged();

        viewModel.setRadioType(3);
        viewModel.useNextRadio = true;
        setClicked(true);
    }

    /**
     * The next, back and cancel buttons belong to the activity and are shared by wizard steps, so
     * each resume points them at this fragment's handlers.
     */
    private void setButtons() {

        FragmentNavigator fragmentNavigator = new FragmentNavigator(getActivity(),
                getActivity().getSupportFragmentManager());

        // Next button
        ((SetupWizardActivity) getActivity()).binding.nextButton.setOnClickListener(
                this::navigateNext);

        // Back button
        ((SetupWizardActivity) getActivity()).binding.toolbar.llcToolbarButton.setOnClickListener(
                this::navigatePrevious);

        // Cancel button
        ((SetupWizardActivity) getActivity()).binding.noFinishButton.setOnClickListener(
                this::cancelSetup);

        ((SetupWizardActivity) getActivity()).binding.noFinishButton.setText(context.getString(R.string.cancel));

        // Next is always enabled here because selectCmtType has already stored a valid type.
        viewModel.setEnableNextButton(true);
    }

    private void setTitle() {
        ((SetupWizardActivity) getActivity()).binding.toolbar.tvToolbarBackButtonTitle.setText(
                context.getString(R.string.cmt_version));
    }

    private void setupView() {

        setTitle();
        setButtons();

        selectCmtType();
    }

    /**
     * Only type 3 sets useNextRadio. For example, tapping the v1 row stores radio type 2 with
     * useNextRadio false, while the v2 row stores 3 with it true.
     */
    @Override public final void onRadioButtonClicked(int radioType) {
        viewModel.setRadioType(radioType);
        boolean useNextRadio = false;
        if (radioType == 3) {
            useNextRadio = true;
        }
        viewModel.useNextRadio = useNextRadio;
        setClicked(true);
    }
}
