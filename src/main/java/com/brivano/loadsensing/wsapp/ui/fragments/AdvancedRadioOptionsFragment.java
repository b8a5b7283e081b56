/*
 * Drives the advanced radio step of the setup wizard. It shows spinners for spread factor,
 * transmit power and channel group, plus ADR and ETSI switches, all backed by the activity-scoped
 * ConfigState. On each resume the view is built, then three LiveData observers deliver the default
 * radio config, the region and the node config, and the radio config callback fills the widgets
 * from the node config stored by the third. A region change may replace the region limits in
 * RadioRegionsConfigs with sensor-specific ones; the originals are kept in fields and restored on
 * the next region change or when the view is destroyed. Pressing next copies the widget values
 * back into ConfigState and navigates according to the radio type.
 */
package com.brivano.loadsensing.wsapp.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomSetupWizardFragment;
import com.brivano.loadsensing.wsapp.ui.screens.setupwizard.SetupWizardActivity;
import com.brivano.ls.lib.config.NodeConfig;
import com.brivano.ls.lib.config.radios.RadioConfig;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;
import com.brivano.ls.lib.nodes.dig.DigSensorConfig;

import wizard.SetupWizardListener;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import app.ui.helpers.ViewModelFactory;

import app.di.AppComponent2;

import app.ui.listeners2.AdvancedRadioOptionsItemSelectedListener;
import app.ui.listeners2.AdvancedRadioOptionsCountingItemSelectedListener;
import app.ui.listeners2.AdvancedRadioOptionsSpinnerListener;

import databinding.AdvancedRadioOptionsBinding;

import timber.log.Timber;

public class AdvancedRadioOptionsFragment extends CustomSetupWizardFragment {

    public static final int DEFAULT_INDEX=0;


    public SetupWizardListener navigationListener;
    public AdvancedRadioOptionsBinding binding;
    /**
     * Region last delivered by the region observer; checkConfigRadioLimits applies sensor limits
     * only when it is non-null, and uses it as the target of the overwrite.
     */
    public RadioRegionsConfigs.RadioRegion region;
    /**
     * Mutable copy of the spread factor resource strings; setSpreadFactorLimit filters it in place
     * and the adapter shows the result after notifyDataSetChanged.
     */
    public ArrayList spreadFactors;
    public ArrayAdapter spreadFactorAdapter;
    public ArrayAdapter txPowerAdapter;
    public RadioConfig defaultRadioConfig;
    public NodeConfig nodeConfig;
    public ConfigState viewModel;
    /**
     * True while RadioRegionsConfigs holds sensor limits for region; it gates the restore in
     * setRegion and onDestroyView.
     */
    public boolean limitsApplied;
    /**
     * These six fields hold the region values saved by checkConfigRadioLimits before it overwrites
     * them; resetRegionConfigValues writes exactly these back.
     */
    public boolean adrConfigurable;
    public boolean etsiConfigurable;
    public int defaultTxPower;
    public int minSpreadFactor;
    public int maxSpreadFactor;
    public int defaultSpreadFactor;
    @Inject
    public Context context;

    @Inject
    public ViewModelFactory viewModelFactory;
    public static AdvancedRadioOptionsFragment newInstance() {
        return new AdvancedRadioOptionsFragment();
    }

    @Override
    public final void onAttach(Context context) {
        // The component injection that follows super.onAttach has to come before the
        // ViewModelProvider call, which needs viewModelFactory.
        super.onAttach(context);
        ((AppComponent2) ((App) getActivity().getApplication()).getAppComponent()).inject(this);

        // The host context is cast to SetupWizardListener, so a host activity that does not
        // implement it fails here with ClassCastException.
        this.navigationListener = (SetupWizardListener) context;
        // Scoping to the activity gives every wizard step that asks the same way one shared
        // ConfigState, so values written here are still there on the next step.
        this.viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(ConfigState.class);
        setClicked(true);

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = AdvancedRadioOptionsBinding.inflate(inflater,container,false);

        return binding.rootView;
    }
    @Override
    public final void onDestroyView() {
        // Sensor limits are undone before the binding is dropped, so later readers of
        // RadioRegionsConfigs get the region's own values again.
        if (limitsApplied)
            resetRegionConfigValues();
        // The adapters are detached from the spinners before the binding reference is cleared.
        binding.spreadFactorSpinner.setAdapter(null);
        binding.txPowerSpinner.setAdapter(null);
        binding = null;

        super.onDestroyView();
    }
    private void resetRegionConfigValues() {
        RadioRegionsConfigs.setConfigRadioLimits(this.region,minSpreadFactor,maxSpreadFactor,defaultSpreadFactor,
                adrConfigurable,etsiConfigurable,defaultTxPower);
    }

    @Override
    public final void onResume() {
        super.onResume();
        viewModel.getDefaultRadioConfig();
        // setupView installs the adapters before the observers are registered, because the radio
        // config callback selects positions in those adapters.
        setupView();

        // The observers are tied to the view lifecycle and stop with onDestroyView; the radio
        // config callback reads nodeConfig and viewModel.radioRegion, so both must already be in
        // place when it fires.
        viewModel.radioConfigLiveData.observe(getViewLifecycleOwner(),this::setDefaultRadioConfig);
        viewModel.radioRegionLiveData.observe(getViewLifecycleOwner(),this::setRegion);
        viewModel.nodeConfigLiveData.observe(getViewLifecycleOwner(), this::setConfig);

    }

    private void setupView() {
        setTitle();
        setButtons();
        setupSpinners();

    }

    private void setTitle() {
        ((SetupWizardActivity)getActivity()).binding.toolbar.tvToolbarBackButtonTitle.setText(context.getString(R.string.advanced_radio_options));
    }

    /**
     * The activity's shared next and back buttons are rebound to this fragment's handlers on every
     * resume.
     */
    private void setButtons() {
        ((SetupWizardActivity)getActivity()).binding.nextButton.setOnClickListener(this::onNextClick);
        ((SetupWizardActivity)getActivity()).binding.toolbar.llcToolbarButton.setOnClickListener(this::onPreviousClick);
    }

    private void setupSpinners() {
        setUpSpreadFactor();

        // Touching a spinner only performs a click and consumes the event
        binding.spreadFactorSpinner.setOnTouchListener((view, event) -> {
            view.performClick();
            return true;
        });

        // Transmit power choices come straight from the resource array; unlike spread factors,
        // they are never filtered by region.
        txPowerAdapter = ArrayAdapter.createFromResource(context, R.array.tx_power, android.R.layout.simple_spinner_item);
        txPowerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.txPowerSpinner.setAdapter(txPowerAdapter);
        binding.txPowerSpinner.setOnTouchListener((view, event) -> {
            view.performClick();
            return true;
        });


        binding.channelGroupSpinner.setOnTouchListener((view, event) -> {
            view.performClick();
            return true;
        });

    }
    private void setUpSpreadFactor() {
        // Each call rebuilds both the list and the adapter from the resource, so any earlier
        // filtering is discarded; setSpreadFactorLimit relies on this to apply a fresh range.
        spreadFactors = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.spread_factor)));
        spreadFactorAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, spreadFactors);
        spreadFactorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spreadFactorSpinner.setAdapter(spreadFactorAdapter);
    }

    private void setDefaultRadioConfig(RadioConfig radioConfig) {
        Timber.d("Set Default Radio: %s", radioConfig.toString());
        this.defaultRadioConfig = radioConfig;

        setAdvancedRadioOptionsFields();

    }

    public final void setAdvancedRadioOptionsFields() {
        // This needs setConfig to have stored nodeConfig first. A node whose radio is disabled
        // takes its values from the default radio config instead.
        RadioConfig nodeRadioConfig = nodeConfig.getRadioConfig();

        if (!nodeRadioConfig.isRadioEnabled()) {
            Timber.d("Using default radio config: %s", defaultRadioConfig.toString());
            nodeRadioConfig = defaultRadioConfig;
        }


        // ConfigState is updated first because every setter below reads from it; setSwitches runs
        // last, and with ADR on it replaces the transmit power the spinner step used.
        setRadioConfigNodeValues(nodeRadioConfig);

        setSpreadFactorSpinner();
        setChannelGroupSpinner();
        setTxPowerSpinner();
        setSwitches();

    }


    private void setRadioConfigNodeValues(RadioConfig nodeRadioConfig) {
        // Node values are copied only when they belong to the selected region and userChanged is
        // not set; once a switch handler sets userChanged, refilling the screen keeps the user's
        // choices instead of reloading the node.
        if (nodeRadioConfig != null && nodeRadioConfig.getRadioRegion() == viewModel.radioRegion
                && !viewModel.userChanged){

                viewModel.spreadFactor = Integer.toString(nodeRadioConfig.getSpreadingFactor());

                viewModel.txPower = Integer.toString(nodeRadioConfig.getTxPower());

                viewModel.adrEnabled = nodeRadioConfig.isAdrEnabled();

                viewModel.etsiEnabled = nodeRadioConfig.isEtsiEnabled();

                viewModel.channelGroup = nodeRadioConfig.getChannelGroupNumber();
            }

        }


    private void setTxPowerSpinner() {
        // A stored power selects its adapter position, otherwise the ConfigState default does; the
        // listener is attached only after this initial selection.
        String txPower = viewModel.txPower;
        if(txPower != null){
            binding.txPowerSpinner.setSelection(txPowerAdapter.getPosition(txPower));
        }else{
            binding.txPowerSpinner.setSelection(txPowerAdapter.getPosition(viewModel.getDefaultTxPower()));
        }
        binding.txPowerSpinner.setOnItemSelectedListener(new AdvancedRadioOptionsItemSelectedListener(this));

    }

    private void setSpreadFactorSpinner() {

        // The list is narrowed to the region range before selecting, so getPosition can only find
        // values that remain in the adapter.
        setSpreadFactorLimit(RadioRegionsConfigs.getMinSf(viewModel.radioRegion),RadioRegionsConfigs.getMaxSf(viewModel.radioRegion));

        // A one-element array gives the listener a counter it can change from inside; each refill
        // of the fields starts a new counter at 0.
        final int[] firstRun = {0};


        String spreadFactor = viewModel.spreadFactor;
        // A stored value outside the region range falls back to the region default; for example,
        // stored "12" with a maximum of 10 selects the default. A non-numeric string throws
        // NumberFormatException.
        if (spreadFactor != null && Integer.parseInt(spreadFactor) <= RadioRegionsConfigs.getMaxSf(viewModel.radioRegion)
                && Integer.parseInt(spreadFactor) >= RadioRegionsConfigs.getMinSf(viewModel.radioRegion)) {
            binding.spreadFactorSpinner.setSelection(spreadFactorAdapter.getPosition(viewModel.spreadFactor));
        }else {
            binding.spreadFactorSpinner.setSelection(spreadFactorAdapter.getPosition(Integer.toString(RadioRegionsConfigs.getDefaultSf(viewModel.radioRegion))));

        }

        binding.spreadFactorSpinner.setOnItemSelectedListener(new AdvancedRadioOptionsCountingItemSelectedListener(this,firstRun));

    }

    private void setSpreadFactorLimit(int minSf, int maxSf) {
        setUpSpreadFactor();

        // Removes entries outside minSf to maxSf, bounds included; for example, entries 7 to 12
        // with minSf 7 and maxSf 10 leave 7, 8, 9 and 10. Every entry must parse as an integer.
        spreadFactors.removeIf(s -> Integer.parseInt((String) s) > maxSf || Integer.parseInt((String) s) < minSf);
        spreadFactorAdapter.notifyDataSetChanged();
    }


    private void setSwitches() {
        configureAdrSwitch();
        configureEtsiSwitch();
    }
    private void configureAdrSwitch() {
        // A stored ADR choice wins over the region default. With ADR on, the transmit power row is
        // hidden and ConfigState.txPower is reset to the default. When the region does not allow
        // ADR, the switch is only disabled and its row visibility is left as it is.
        if (RadioRegionsConfigs.isAdrConfigurable(viewModel.radioRegion)) {
            binding.adrLayout.setVisibility(View.VISIBLE);
            binding.adrSwitch.setEnabled(true);
            if (viewModel.adrEnabled != null) {
                if (viewModel.adrEnabled) {
                    binding.txPowerLayout.setVisibility(View.GONE);
                    viewModel.txPower = viewModel.getDefaultTxPower();
                }

                binding.adrSwitch.setChecked(viewModel.adrEnabled);
            }else {
                if (RadioRegionsConfigs.getDefaultAdr(viewModel.radioRegion)) {
                    binding.txPowerLayout.setVisibility(View.GONE);
                    viewModel.txPower = viewModel.getDefaultTxPower();
                }
                binding.adrSwitch.setChecked(RadioRegionsConfigs.getDefaultAdr(viewModel.radioRegion));
            }

            binding.adrSwitch.setOnCheckedChangeListener(this::onAdrSwitchChanged);
        } else
            binding.adrSwitch.setEnabled(false);
    }

    private void configureEtsiSwitch() {
        // A null stored value means no choice yet, so the region default is shown; regions without
        // ETSI hide the whole row.
        if (RadioRegionsConfigs.isEtsiConfigurable(viewModel.radioRegion)) {
            binding.etsiLayout.setVisibility(View.VISIBLE);
            Boolean etsi = viewModel.etsiEnabled;
            binding.etsiSwitch.setChecked(etsi != null ? etsi : RadioRegionsConfigs.getDefaultEtsi(viewModel.radioRegion));
            binding.etsiSwitch.setOnCheckedChangeListener(this::onEtsiSwitchChanged);
        } else
            binding.etsiLayout.setVisibility(View.GONE);
    }
    private void setChannelGroupSpinner() {
        // Regions without group names hide the channel group row. Otherwise
        // ConfigState.channelGroup is used directly as a spinner position, falling back to the
        // region's default group number.
        if (RadioRegionsConfigs.getFreqGroupNames(viewModel.radioRegion) != null) {
            binding.channelGroupLayout.setVisibility(View.VISIBLE);
            ArrayAdapter adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, RadioRegionsConfigs.getFreqGroupNames(viewModel.radioRegion));
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.channelGroupSpinner.setAdapter(adapter);

            Integer channelGroup = viewModel.channelGroup;

            if (channelGroup != null) {
                binding.channelGroupSpinner.setSelection(channelGroup);

            } else {
                binding.channelGroupSpinner.setSelection(RadioRegionsConfigs.getDefaultChannelGroupNumber(viewModel.radioRegion));

            }
            binding.channelGroupSpinner.setOnItemSelectedListener(new AdvancedRadioOptionsSpinnerListener(this));

        } else
            binding.channelGroupLayout.setVisibility(View.GONE);
    }

    // Applies the sensor-specific radio limits for the selected region and keeps the
    // region defaults so that they can be restored later
    private void checkConfigRadioLimits(){
        RadioConfig.RadioConfigLimitation radioConfigLimitation;


        // Dig sensors are matched by sensor type and other nodes by config name; both paths
        // dereference nodeConfig, so setConfig must have run.
        if (nodeConfig.getSensorConfig() instanceof DigSensorConfig)
            radioConfigLimitation= RadioConfig.RadioConfigLimitation.
                    getDigRadioConfigLimitation(((DigSensorConfig)nodeConfig.getSensorConfig()).getTypeOfSensor());
        else {

            radioConfigLimitation = RadioConfig.RadioConfigLimitation.getRadioConfigLimitation(nodeConfig.getConfigName());
        }
        // Without a limitation for this node, or without a region, RadioRegionsConfigs is left
        // alone and limitsApplied stays false after setRegion cleared it.
        if (radioConfigLimitation != null && region!=null) {
            limitsApplied =true;
            // The values saved here are read while the region limits are unmodified, because
            // setRegion already restored any earlier sensor limits.
            minSpreadFactor=RadioRegionsConfigs.getMinSf(viewModel.radioRegion);
            defaultSpreadFactor=RadioRegionsConfigs.getDefaultSf(viewModel.radioRegion);
            maxSpreadFactor=RadioRegionsConfigs.getMaxSf(viewModel.radioRegion);
            adrConfigurable=RadioRegionsConfigs.isAdrConfigurable(viewModel.radioRegion);
            etsiConfigurable=RadioRegionsConfigs.isEtsiConfigurable(viewModel.radioRegion);
            defaultTxPower = Integer.parseInt(viewModel.getDefaultTxPower());

            // When several region limitations match region, the loop keeps the default transmit
            // power of the last match; with no match txPower stays null and the ConfigState
            // default is used below.
            Integer txPower = null;
            if (!radioConfigLimitation.getRadioRegionLimitations().isEmpty() )
                for (int i=0;i<radioConfigLimitation.getRadioRegionLimitations().size();i++)
                    if (radioConfigLimitation.getRadioRegionLimitations().get(i).getRegion() == region)
                        txPower = radioConfigLimitation.getRadioRegionLimitations().get(i).getDefaultTxPower();


            // These locals shadow the saved fields, so the fields keep the region originals. Each
            // missing limit falls back to the region value; for example, a limitation with only a
            // maximum of 9 in a region of 7 to 12 yields a range of 7 to 9 and keeps the region
            // default.
            int minSpreadFactor = radioConfigLimitation.getMinSpreadFactor() != null ?
                    radioConfigLimitation.getMinSpreadFactor() :RadioRegionsConfigs.getMinSf(viewModel.radioRegion);
            int maxSpreadFactor = radioConfigLimitation.getMaxSpreadingFactor() != null ?
                    radioConfigLimitation.getMaxSpreadingFactor() : RadioRegionsConfigs.getMaxSf(viewModel.radioRegion);
            int defaultSpreadFactor = radioConfigLimitation.getDefaultSpreadingFactor() != null ?
                    radioConfigLimitation.getDefaultSpreadingFactor() : RadioRegionsConfigs.getDefaultSf(viewModel.radioRegion);
            // ADR and ETSI end up enabled only when both the limitation and the region allow them.
            boolean adrEnabled = radioConfigLimitation.isAdrEnabled() && adrConfigurable;
            boolean etsiEnabled = radioConfigLimitation.isEtsiEnabled() && etsiConfigurable;
            int defaultedTxPower = txPower !=null  ? txPower : Integer.parseInt(viewModel.getDefaultTxPower());


            RadioRegionsConfigs.setConfigRadioLimits(region,minSpreadFactor,maxSpreadFactor,
                    defaultSpreadFactor,adrEnabled,etsiEnabled, defaultedTxPower);
        }
    }

    private void setRegion(RadioRegionsConfigs.RadioRegion radioRegion) {
        // Earlier sensor limits are undone before the new region is checked, so limits never stack
        // across region changes.
        if (limitsApplied){
            resetRegionConfigValues();
            limitsApplied =false;
        }

        this.region = radioRegion;
        checkConfigRadioLimits();
    }

    private void onNextClick(View view) {
        // Values are saved before navigating so that the next step finds them in ConfigState.
        // Radio type 1 goes to the network id step; any other type goes to the cloud login, V2 or
        // V1 depending on cloudV2Enabled.
        saveAdvancedRadioOptionsFields();

        if (viewModel.radioType == 1){
            navigationListener.onButtonNextClicked(R.id.action_advancedRadioOptionsFragment_to_networkIdFragment);

        }else {

          if (viewModel.cloudV2Enabled)
              navigationListener.onButtonNextClicked(R.id.action_advancedRadioOptionsFragment_to_cloudV2LoginFragment);
          else
              navigationListener.onButtonNextClicked(R.id.action_advancedRadioOptionsFragment_to_cloudV1LoginFragment);
        }
    }

    private void onPreviousClick(View view) {
        navigationListener.onButtonPreviousClicked(R.id.action_advancedRadioOptionsFragment_to_regionFragment);
    }

    /**
     * Turns on the three spinners and the ADR switch; the ETSI switch is left unchanged.
     */
    public final void enableSpinners() {
        binding.spreadFactorSpinner.setEnabled(true);
        binding.channelGroupSpinner.setEnabled(true);
        binding.txPowerSpinner.setEnabled(true);
        binding.adrSwitch.setEnabled(true);

    }

    private void onEtsiSwitchChanged(CompoundButton view, boolean isChecked) {
        // Setting userChanged stops setRadioConfigNodeValues from later overwriting this choice
        // with node values.
        viewModel.userChanged = Boolean.TRUE;
        viewModel.etsiEnabled = isChecked;
    }

    private void onAdrSwitchChanged(CompoundButton view, boolean isChecked) {
        viewModel.userChanged = Boolean.TRUE;

        viewModel.adrEnabled = isChecked;
        // Checking ADR hides transmit power and resets it to the default. Unchecking shows the row
        // again and selects the default power rather than any earlier pick.
        if (isChecked) {
            binding.txPowerLayout.setVisibility(View.GONE);
            viewModel.txPower = viewModel.getDefaultTxPower();
        } else {
            binding.txPowerLayout.setVisibility(View.VISIBLE);
            binding.txPowerSpinner.setSelection(txPowerAdapter.getPosition(viewModel.getDefaultTxPower()));

        }
    }


    public final void saveAdvancedRadioOptionsFields() {
        // A spread factor must be selected: on an empty spinner getSelectedItem returns null and
        // toString throws.
        viewModel.spreadFactor = binding.spreadFactorSpinner.getSelectedItem().toString();

        // The channel group is written only when the region has group names; otherwise the
        // previous ConfigState value is kept.
        if (RadioRegionsConfigs.getFreqGroupNames(viewModel.radioRegion) != null)
            viewModel.channelGroup = binding.channelGroupSpinner.getSelectedItemPosition();
        // When the region allows ADR, the spinner is not read and ConfigState.txPower is kept as
        // it is; otherwise the spinner selection is stored.
        viewModel.txPower = RadioRegionsConfigs.isAdrConfigurable(viewModel.radioRegion)?
                viewModel.txPower : binding.txPowerSpinner.getSelectedItem().toString();
        viewModel.adrEnabled = binding.adrSwitch.isChecked();
        // ETSI is stored as null for regions that do not allow it, which configureEtsiSwitch later
        // reads as no choice.
        viewModel.etsiEnabled = RadioRegionsConfigs.isEtsiConfigurable(viewModel.radioRegion) ?
                Boolean.valueOf(binding.etsiSwitch.isChecked())
                : null;

        viewModel.loggAdvancedRadioSettings();
    }

    /**
     * Stored for setAdvancedRadioOptionsFields and checkConfigRadioLimits, which both dereference
     * it.
     */
    private void setConfig(NodeConfig<?> nodeConfig) {
        this.nodeConfig=nodeConfig;

    }


}
