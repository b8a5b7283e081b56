/*
 * Lets the user choose a radio region as a setup wizard step. It shows the regions from the
 * activity-scoped ConfigState view model in a RecyclerView, records the choice back into that view
 * model, and moves between steps through the host's SetupWizardListener. The adapter is built in
 * onAttach, before any view exists, and is reused by every later view. When node config arrives,
 * selectedRegion is taken from it, and setRadioRegions rebuilds the list and highlights that
 * region. The static entry points take the fragment as an argument and forward to its private
 * handlers.
 */
package com.brivano.loadsensing.wsapp.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.RegionItem;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomSetupWizardFragment;
import com.brivano.loadsensing.wsapp.ui.screens.setupwizard.SetupWizardActivity;
import com.brivano.ls.lib.config.NodeConfig;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;

import app.di.AppComponent2;
import databinding.RegionBinding;
import adapters.RegionAdapter;
import adapters.RegionSelectionListener;
import app.ui.helpers.ViewModelFactory;
import app.ui.listeners2.RegionClickListener;
import app.ui.listeners2.RegionObserver;

import wizard.SetupWizardListener;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class RegionFragment extends CustomSetupWizardFragment implements RegionSelectionListener {

    // BINDING
    public RegionBinding binding;
    // VIEWMODEL
    public ConfigState viewModel;
    @Inject
    public ViewModelFactory viewModelFactory;

    public SetupWizardListener navigator;

    /**
     * Follows only the node config; a tap on a row updates the view model and leaves this field
     * unchanged.
     */
    public RadioRegionsConfigs.RadioRegion selectedRegion = null;


    public RegionAdapter adapter;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        final AppComponent2 appComponent = (AppComponent2) ((App) getActivity().getApplication()).getAppComponent();
        appComponent.inject(this);
        // The host context must implement SetupWizardListener, or this cast throws
        // ClassCastException.
        navigator = (SetupWizardListener) context;

        // The activity is the scope, so every wizard fragment in the same activity gets the same
        // ConfigState and sees the same choices.
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(ConfigState.class);

        // createRegionList reads the view model, so this line must stay after the view model is
        // obtained.
        adapter = new RegionAdapter(context, createRegionList(), R.layout.item_radio_group_two_tv,
                this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = RegionBinding.inflate(inflater, container, false);
        setupView();
        // The adapter outlives each view, so every new view reattaches the same instance.
        binding.regionList.setAdapter(this.adapter);
        binding.regionList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.title.setText(viewModel.getRegionTitle());

        viewModel.nodeConfig.observe(getViewLifecycleOwner(), new RegionObserver(this, 0));
        viewModel.isLoraConfigV1Supported();

        viewModel.regionsAvailable.observe(getViewLifecycleOwner(),new RegionObserver(this, 1));

        return binding.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached before binding is dropped. Methods that touch binding, such as
        // findSelectedItemPosition, must not run until the next onCreateView.
        binding.regionList.setAdapter(null);
        binding = null;
    }

    private List<RegionItem> createRegionList() {
        // Maps each RadioRegion, in order, to one RegionItem, so list indices match the order the
        // view model returns.
        return (List<RegionItem>) viewModel.getRadioRegions().
                stream().
                map(RegionFragment::toRegionItem).
                collect(Collectors.toList());
    }



    public static RegionItem toRegionItem(RadioRegionsConfigs.RadioRegion region) {
        return buildRegionItem(region);
    }
    private  static RegionItem buildRegionItem(RadioRegionsConfigs.RadioRegion region) {
        return new RegionItem(region.getRegionName(), region.getRegionExplanation(), region,
                true);
    }
    public static void onRegionsAvailable (final RegionFragment view, final Boolean successes) {

        view.handleRegionsAvailable(successes);
    }
    private void handleRegionsAvailable ( final Boolean successes) {

            // Both true and false trigger a rebuild; only null is skipped.
            if (successes != null) {
                setRadioRegions();
            }
        }

    public static void onNextButtonClick (final RegionFragment view,  final View v) {
            view.handleNextClick(v);
        }
        private void handleNextClick (final View v) {
            navigator.onButtonNextClicked(R.id.action_regionFragment_to_advancedRadioOptionsFragment);
        }
    public static void onPreviousButtonClick (final RegionFragment view,  final View v) {
            view.handlePreviousClick(v);
        }
        private void handlePreviousClick (final View v) {
            // Radio types 2 and 3 return to the cloud type step; every other value returns to the
            // radio type step.
            switch (viewModel.radioType) {
                case 2:
                case 3:
                    navigator.onButtonPreviousClicked(R.id.action_regionFragment_to_cmtCloudTypeFragment);
                    break;
                default:
                    navigator.onButtonPreviousClicked(R.id.action_regionFragment_to_radioTypeFragment);
                    break;
            }

        }

    /**
     * These buttons belong to the activity and are shared across steps, so this step attaches its
     * own listeners, tagged 0 and 1, each time its view is created.
     */
    private void setButtons() {
        ((SetupWizardActivity) getActivity()).binding.nextButton.setOnClickListener(new RegionClickListener(this, 0));
        ((SetupWizardActivity) getActivity()).binding.toolbar.llcToolbarButton.setOnClickListener(new RegionClickListener(this, 1));
    }

    private void setTitle() {
        ((SetupWizardActivity) getActivity()).binding.toolbar.tvToolbarBackButtonTitle.setText(R.string.region);
    }

    private void setupView() {
        setTitle();
        setButtons();
    }

    @Override
    public final void onRadioRegionButtonClicked(final RadioRegionsConfigs.RadioRegion region) {
        viewModel.setRegion(region);
        setClicked(true);
    }

    public static void onNodeConfigUpdated (final RegionFragment view,final NodeConfig config) {
        view.updateRegion(config);
    }
    private void updateRegion(NodeConfig<?> config) {
        // A null config is ignored and keeps the previous selection. Otherwise Next is enabled
        // only when the config holds a region.
        if (config != null) {
            selectedRegion = config.getRadioConfig().getRadioRegion();
            viewModel.setEnableNextButton(selectedRegion != null);
        }
    }

    public final void setRadioRegions() {
        List<RegionItem> regionList = createRegionList();
        // Example: if selectedRegion equals the third item, index 2 is returned, the list scrolls
        // there, and that row is highlighted.
        int selectedItemIndex = findSelectedItemPosition(regionList, selectedRegion);


        if(selectedItemIndex != -1){
            if (adapter.updateData(regionList, selectedItemIndex)) {
                setClicked(false);
            }
            updateSelectedItem(selectedItemIndex, regionList);

        } else {
            // No row matched, for example because no region has been read from the config yet, so
            // Next stays disabled.
            viewModel.setEnableNextButton(false);
        }
    }

    public final int findSelectedItemPosition(List<RegionItem> regions, RadioRegionsConfigs.RadioRegion selectedRegion) {
        for (int i = 0; i < regions.size(); i++) {
            // Returns the first match and scrolls to it as a side effect, so binding must be
            // non-null when this runs.
            if (regions.get(i).region.equals(selectedRegion)) {
                binding.regionList.scrollToPosition(i);
                return i;
            }
        }

        return -1;
    }

    private void updateSelectedItem(int selectedItemIndex, List<RegionItem> regionList) {
        adapter.selectedPosition = selectedItemIndex;
        // An empty list or a negative index leaves no row to select, so Next is disabled.
        if (regionList.isEmpty() || selectedItemIndex < 0)  {
            viewModel.setEnableNextButton(false);
        } else {
            // Stores the highlighted region in the view model, as a tap would, so pressing Next
            // without tapping still carries the preselected region.
            viewModel.setRegion(regionList.get(selectedItemIndex).region);
            setClicked(true);
            adapter.notifyItemChanged(selectedItemIndex);
        }
    }
}
