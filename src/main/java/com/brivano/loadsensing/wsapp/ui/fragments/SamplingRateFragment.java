/*
 * Lets the user choose a reporting period, in seconds, from a fixed list of 13 entries running
 * from 30 seconds to 24 hours. A choice is held in two places: the adapter's selectedPosition for
 * the highlight and ConfigState's sampling rate for the value. Two observers update the choice.
 * One handles the minimum rate from the library, which can clear a current rate that is too low,
 * and the other preselects the rate found in node config. Next and previous steps depend on
 * viewModel.radioType: type 0 goes back to the radio type step and has no forward navigation here.
 */
package com.brivano.loadsensing.wsapp.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.SamplingRateItem;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomSetupWizardFragment;
import com.brivano.loadsensing.wsapp.ui.screens.setupwizard.SetupWizardActivity;
import com.brivano.ls.lib.config.NodeConfig;
import com.brivano.ls.lib.nodes.NodeType;

import app.di.AppComponent2;
import app.databinding.SamplingRateBinding;
import adapters.SamplingRateAdapter;
import adapters.RadioButtonListener;
import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;
import listeners.SamplingRateClickListener;
import app.ui.listeners2.SamplingRateObserver;

import wizard.SetupWizardListener;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SamplingRateFragment extends CustomSetupWizardFragment implements RadioButtonListener {


    // BINDING
    public SamplingRateBinding binding;

    /**
     * Injected context, used only to resolve string resources for the host toolbar and buttons.
     */
    @Inject
    public Context context;
    /**
     * Kept so that positions found in this list match the adapter's positions.
     */
    public List<SamplingRateItem> samplingRates;

    // VIEWMODEL
    public ConfigState viewModel;
    @Inject
    public ViewModelFactory viewModelFactory;


    public SetupWizardListener navigator;
    public FragmentActivity hostActivity;

    public SamplingRateAdapter adapter;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = getActivity();
        final AppComponent2 appComponent = (AppComponent2) ((App) hostActivity.getApplication()).getAppComponent();
        appComponent.inject(this);
        navigator = (SetupWizardListener) context;
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(ConfigState.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = SamplingRateBinding.inflate(inflater, container, false);
        setupView();
        LinearLayout v = binding.rootView;
        this.samplingRates = createSamplingRateList();
        adapter = new SamplingRateAdapter(getActivity(), samplingRates,
                R.layout.item_sampling_rate, this);
        binding.rvSamplingRate.setAdapter(adapter);
        binding.rvSamplingRate.setLayoutManager(new LinearLayoutManager(getContext()));

        // Requests the minimum rate before observing, so the observer on the next line can receive
        // the result.
        viewModel.getMinimumSamplingRateFromLib();
        viewModel.minimumSamplingRate.observe(getViewLifecycleOwner(), new SamplingRateObserver(this, 0));
        viewModel.nodeConfig.observe(getViewLifecycleOwner(), new SamplingRateObserver(this, 1));

        return v;
    }

    @Override
    public final void onDestroyView() {
         binding.rvSamplingRate.setAdapter(null);
         binding = null;
        super.onDestroyView();
    }
    public static boolean isOneHourRate (final SamplingRateItem item) {
        return  hasOneHourInterval(item);
    }
    private static boolean hasOneHourInterval (final SamplingRateItem item) {
        return item.seconds == 3600;
    }
    public static List<SamplingRateItem> createSamplingRateList() {
        // The list is fixed-size and ordered by seconds. The 1-hour entry sits at index 7, which
        // the G7 GNSS preselection relies on.
        return Arrays.asList(
                new SamplingRateItem("30 sec.", 30, 1.0f),
                new SamplingRateItem("1 min.", 60, 1.0f),
                new SamplingRateItem("2 min.", 120, 1.0f),
                new SamplingRateItem("5 min.", 300, 1.0f),
                new SamplingRateItem("10 min.", 600, 1.0f),
                new SamplingRateItem("15 min.", 900, 1.0f),
                new SamplingRateItem("30 min.", 1800, 1.0f),
                new SamplingRateItem("1 hour", 3600, 1.0f),
                new SamplingRateItem("2 hour", 7200, 1.0f),
                new SamplingRateItem("4 hour", 14400, 1.0f),
                new SamplingRateItem("6 hour", 21600, 1.0f),
                new SamplingRateItem("12 hour", 43200, 1.0f),
                new SamplingRateItem("24 hour", 86400, 1.0f));
    }

    private void observeMinimumSamplingRate (Integer rate) {

            // Only rates of 0 or more are used; -1 and other negatives are ignored.
            if (rate != null && rate > -1){

                updateUiWithMinimumSamplingRate(rate);

            }


    }
    private void updateUiWithMinimumSamplingRate(final Integer rate) {

            if (rate != null) {
                // Example: with a current rate of 60 seconds and a minimum of 300, the selection
                // is cleared to -1 and Next is disabled.
                if (viewModel.currentSamplingRate < rate) {
                    viewModel.setEnableNextButton(false);
                    adapter.selectedPosition = -1;
                }

                adapter.setMinimumSamplingRateItems(rate);
            }
            // Select 1h rate for g7_gnss
            if (App.currentNodeType.equals(NodeType.LS_G7_GNSS) ) {
               SamplingRateItem item = (SamplingRateItem) samplingRates.stream().filter(SamplingRateFragment::isOneHourRate).findFirst().orElse(null);
                if (item != null) {
                    adapter.selectedPosition = samplingRates.indexOf(item);
                    // Goes through the same path as a user tap, so the view model's rate and the
                    // clicked state are both set.
                    onRadioButtonClicked(item.seconds);
                }
            }

    }
    public static void onMinimumRateChanged(final SamplingRateFragment view, final Integer rate) {
           view.observeMinimumSamplingRate(rate);
    }


    @Override
    public final void onRadioButtonClicked(int sampleRateSeconds) {
        viewModel.setSamplingRate(sampleRateSeconds);
        setClicked(true);
    }
    public static void selectSamplingRateConfig (final SamplingRateFragment view,final NodeConfig config) {
        view.selectSamplingRate (config);
    }
    private void selectSamplingRate (NodeConfig<?> config) {

        // A null config is ignored.
        if (config != null) {
            int configSamplingRate = config.getSamplingRate();

            for (int i = 0; i < samplingRates.size(); i++) {
                SamplingRateItem item = (SamplingRateItem)samplingRates.get(i);

                // Example: a config rate of 900 matches index 5, the 15-minute entry. If no entry
                // matches, the current selection is left as it is.
                if (item.seconds == configSamplingRate) {
                    adapter.selectedPosition = i;
                    viewModel.setSamplingRate(configSamplingRate);
                    binding.rvSamplingRate.scrollToPosition(i);
                    setClicked(true);
                    break;
                }
            }
        }
    }

    public static void onCancelButtonClick(final SamplingRateFragment  view, final View v){
        view.handleCancelClick(v);
    }
    private void handleCancelClick(final View v){
        navigator.onButtonCancelClicked();
    }

    public static void onNextButtonClick(final SamplingRateFragment  view, final View v){
       view.handleNextClick(v);
    }
    private void handleNextClick(final View v){
        viewModel.onNextClickedOnSamplingRate();
        // For radio type 0 this only notifies the view model; no navigation starts from here.
        if(viewModel.radioType != 0) {
            ((SetupWizardActivity) hostActivity).
                    showNodeConfigured(R.string.setup_wizard,
                            R.id.action_samplingRateFragment_to_nodeConfiguredFragment);
        }
    }
    public static void onPreviousButtonClick(final SamplingRateFragment  view, final View v){
        view.handlePreviousClick(v);
    }
    private void handlePreviousClick(final View v){

        // Any radio type other than 0 goes back to the network size step.
        if(viewModel.radioType != 0) {
            // Go back to network size
            navigator.onButtonPreviousClicked(R.id.action_samplingRateFragment_to_networkSizeFragment);
        } else {
            // Go back to radio type
            navigator.onButtonPreviousClicked(R.id.action_samplingRateFragment_to_radioTypeFragment);
        }
    }


    /**
     * Reconfigures the activity's shared buttons for this step: the finish button is relabeled
     * Cancel with listener tag 0, the skip button is hidden, Next gets tag 1 and the toolbar back
     * button gets tag 2.
     */
    private void setButtons() {
        new FragmentNavigator(hostActivity, hostActivity.getSupportFragmentManager());
        ((SetupWizardActivity) hostActivity).binding.noFinishButton.setOnClickListener(new SamplingRateClickListener(this, 0));
        ((SetupWizardActivity) hostActivity).binding.noFinishButton.setText(context.getString(R.string.cancel));
        ((SetupWizardActivity) hostActivity).binding.noSkipButton.setVisibility(View.GONE);
        ((SetupWizardActivity) hostActivity).binding.nextButton.setOnClickListener(new SamplingRateClickListener(this, 1));
        ((SetupWizardActivity) hostActivity).binding.toolbar.llcToolbarButton.setOnClickListener(new SamplingRateClickListener(this, 2));
    }

    private void setTitle() {
        ((SetupWizardActivity) hostActivity).binding.toolbar.tvToolbarBackButtonTitle.setText(context.getString(R.string.reporting_period));
    }

    private void setupView() {
        setTitle();
        setButtons();
    }

}
