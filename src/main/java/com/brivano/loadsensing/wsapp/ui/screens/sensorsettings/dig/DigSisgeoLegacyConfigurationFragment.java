/*
 * Edits the configuration of a Sisgeo legacy digital sensor: an optional power-supply threshold,
 * the address and warming delays, and the address list. Setup follows the same pattern as the
 * other fragments: reuse or create the SisgeoLegacyModel in the shared view model, seed the view
 * model's address list, then bind the views. Each numeric field has a range filter whose LiveData
 * result either parses the text into config or sets an error on the field. The delay text watchers
 * call onDelayTextChanged, which switches the header text held by the view model. The address list
 * comes back from a child AddressesListFragment through digAddressesListLiveData.
 */
package com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.sensor.config.SisgeoLegacyModel;

import databinding.DigSisgeoLegacyConfigurationBinding;

import app.di.AppComponent2;

import app.input.DecimalRangeFilter;
import app.input.IntRangeFilter;

import javax.inject.Inject;

import app.sensor.settings.SensorSettingsViewModel;

import app.ui.helpers.ViewModelFactory;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.nodes.dig.DigNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import textfields.AddressDelayWatcher;
import textfields.WarmingDelayWatcher;

import app.ui.base.BaseFragment;

/**
 * Fragment that displays Sisgeo protocol configuration..
 */
public class DigSisgeoLegacyConfigurationFragment extends BaseFragment {

    @Inject
    public ViewModelFactory viewModelFactory;
    /**
     * Used both for a newly created model and for the child list fragment's arguments.
     */
    public static final DigNode.TypeOfSensor typeOfSensor =
            DigNode.TypeOfSensor.SISGEO_LEGACY;

    public SensorSettingsViewModel viewModel;
    public FragmentActivity activity;
    public DigSisgeoLegacyConfigurationBinding binding;
    public List<Integer> addresses = new ArrayList<>();
    public SisgeoLegacyModel config;
    /**
     * Filters are fields so setUpView can both attach them and observe their validation results.
     */
    public IntRangeFilter warmingDelayFilter;
    public IntRangeFilter addressDelayFilter;
    public DecimalRangeFilter powerSupplyFilter;

    public DigSisgeoLegacyConfigurationFragment() {
    }

    public static DigSisgeoLegacyConfigurationFragment getInstance() {
        return new DigSisgeoLegacyConfigurationFragment();
    }


    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        activity = getActivity();
        ((AppComponent2) ((App) activity
                .getApplication()).getAppComponent()).inject(this);

        viewModel = new ViewModelProvider(activity, viewModelFactory).get(
                SensorSettingsViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DigSisgeoLegacyConfigurationBinding.inflate(inflater, container, false);

        // Reset each time the view is created, so a new default model starts from its own empty
        // list.
        addresses = new ArrayList<>();

        SensorModel sensorModel = viewModel.sensorConfiguration;

        if (sensorModel instanceof SisgeoLegacyModel) {
            config = (SisgeoLegacyModel) viewModel.sensorConfiguration;
            addresses = config.addressesList;
        } else {
            // A new model starts with an empty address list and all four numeric arguments set to
            // zero.
            config = new SisgeoLegacyModel("ConfigDig",
                    App.context.getString(R.string.manufacturer_sisgeo), addresses,
                    0, 0, 0, 0, typeOfSensor, ConfigType
                    .SENSOR_CONFIG_DIGITAL);
            viewModel.sensorConfiguration = config;
        }
        // Seeds the view model's address list with the model's list before the child fragment is
        // created.
        viewModel.updateDigAddressesList(addresses);
        viewModel.sensorConfiguration = config;

        setUpView();

        return binding.getRoot();
    }

    private void setUpView() {
        if (!viewModel.ralriNexEnabledLiveData.getValue()) {
            viewModel.setRalriNexEnabled(true);
        }
        if (!viewModel.saveEnabledLiveData.getValue()) {
            viewModel.enableSaveButton();
        }


        // The threshold field accepts decimals from 0 to 24; the filter reports its result as an
        // error code through errorMessage.
        powerSupplyFilter = new DecimalRangeFilter(0.0f, 24.0f, 2, 1);
        // Both delays are limited to 0 to 255, the value quoted in their error text.
        warmingDelayFilter = new IntRangeFilter(0, 255);
        addressDelayFilter = new IntRangeFilter(0, 255);

        binding.etPowerSupplyThreshold.setFilters(new InputFilter[]{powerSupplyFilter});
        binding.etAddressDelay.setFilters(new InputFilter[]{addressDelayFilter});
        binding.etWarmingDelay.setFilters(new InputFilter[]{warmingDelayFilter});

        // On entry the delay warning is shown if either stored delay is non-zero; otherwise the
        // header is left as it is.
        if (config.addressDelay != 0 || config.warmingDelay != 0) {
            isWarningVisible(true);
        }
        binding.etAddressDelay.setText(String.valueOf(config.addressDelay));
        binding.etWarmingDelay.setText(String.valueOf(config.warmingDelay));

        // The threshold is stored in tenths of a unit
        if (config.powerSupplyThreshold != 0) {
           // A zero threshold means none is set, so the checkbox and threshold views stay in their
           // layout state.
           binding.cbPowerSupply.setChecked(true);
           // For example, a stored 125 is shown as "12.5"; Locale.ROOT keeps the decimal point so
           // Float.parseFloat can read the value back.
           binding.etPowerSupplyThreshold.setText(String.format(Locale.ROOT,"%.1f",
                   config.powerSupplyThreshold * 0.1f));
           binding.tvPowerSupplyLabel.setVisibility(View.VISIBLE);
           binding.tvPowerSupplyUnit.setVisibility(View.VISIBLE);
           binding.etPowerSupplyThreshold.setVisibility(View.VISIBLE);
        }

        // Listeners and watchers are attached after the initial values are set, so restoring them
        // does not trigger updates.
        binding.cbPowerSupply.setOnCheckedChangeListener(this::onPowerSupplyChecked);
        binding.etAddressDelay.addTextChangedListener(new AddressDelayWatcher(this));
        binding.etWarmingDelay.addTextChangedListener(new WarmingDelayWatcher(this));

        warmingDelayFilter.isValid.observe(getViewLifecycleOwner(), this::observeValidWarmingDelayValue);
        addressDelayFilter.isValid.observe(getViewLifecycleOwner(), this::observeValidAddressDelayValue);
        powerSupplyFilter.errorMessage.observe(getViewLifecycleOwner(),
                this::observeValidPowerSupplyThreshold);

        setAddressesList();

        viewModel.digAddressesListLiveData.observe(getViewLifecycleOwner(),
                this::updateAddressesList);
    }

    /**
     * Unchecking stores 0, which setUpView reads as no threshold. Checking converts the text to
     * tenths, so 12.34 becomes round(123.4) = 123. An empty field keeps the previous value.
     * INVISIBLE hides the views but keeps their layout space.
     */
    private void onPowerSupplyChecked(CompoundButton buttonView, boolean isSet) {
        if (!isSet) {
            config.powerSupplyThreshold = 0;
        } else {
            String valueStr = binding.etPowerSupplyThreshold.getText().toString();
            if (!valueStr.isEmpty()) {
                float value = Float.parseFloat(valueStr);
                config.powerSupplyThreshold = Math.round(value * 10);
            }
        }

        binding.tvPowerSupplyLabel.setVisibility(isSet ? View.VISIBLE : View.INVISIBLE);
        binding.tvPowerSupplyUnit.setVisibility(isSet ? View.VISIBLE : View.INVISIBLE);
        binding.etPowerSupplyThreshold.setVisibility(isSet ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * numberOfChannels is kept equal to the address count, so three addresses give three channels.
     */
    private void updateAddressesList(List<Integer> addresses) {
        this.addresses = addresses;
        config.addressesList = this.addresses;
        config.numberOfChannels = this.addresses.size();
    }


    /**
     * Invalid input leaves config.addressDelay unchanged and only marks the field.
     */
    private void observeValidAddressDelayValue(boolean isValid) {
        if (isValid) {
           config.addressDelay = Integer.parseInt(binding.etAddressDelay.getText().toString());
        } else {
            String errorText = getString(R.string.warning_and_address_delay_max_value_warning);
            errorText += " 255";
            binding.etAddressDelay.setError(errorText);
        }
    }

    /**
     * Code 0 means valid, so "7.5" is stored as 75. Code 1 reports too many decimals and code 2 a
     * value above the maximum. Any other code sets an empty error.
     */
    private void observeValidPowerSupplyThreshold(int validationResult) {
        if (validationResult == 0) {
            String valueStr = binding.etPowerSupplyThreshold.getText().toString();
            float value = Float.parseFloat(valueStr);
            config.powerSupplyThreshold = Math.round(value * 10);
        } else {
            String errorText = "";
            if (validationResult == 1) {
                errorText = getString(R.string.invalid_format_decimals);
                errorText += " " + powerSupplyFilter.getMaxDecimalDigits();
            } else if (validationResult == 2) {
                errorText = getString(R.string.max_value_is);
                errorText += " " + powerSupplyFilter.getMax();
            }
            binding.etPowerSupplyThreshold.setError(errorText);
        }
    }


    private void observeValidWarmingDelayValue(boolean isValid) {
        if (isValid) {
            config.warmingDelay = Integer.parseInt(binding.etWarmingDelay.getText().toString());
        } else {
            String errorText = getString(R.string.warning_and_address_delay_max_value_warning);
            errorText += " 255";
            binding.etWarmingDelay.setError(errorText);
        }
    }

    /**
     * Called by the delay text watchers after either delay field changes: the header shows the
     * delay warning while either field holds a non-zero number, and the generic explanation
     * otherwise.
     */
    public static void onDelayTextChanged(DigSisgeoLegacyConfigurationFragment fragment) {
        fragment.isWarningVisible(isNonZero(fragment.binding.etAddressDelay.getText())
                || isNonZero(fragment.binding.etWarmingDelay.getText()));
    }

    /**
     * Empty or non-numeric text counts as zero, because the parse exception yields false.
     */
    private static boolean isNonZero(CharSequence text) {
        try {
            return Integer.parseInt(text.toString()) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Despite the name, this only sets the header text in the view model: the delay warning or the
     * generic settings explanation.
     */
    private void isWarningVisible(boolean isVisible) {
        if (isVisible) {
            String description = getString(R.string.warming_and_address_delay_warning);
            viewModel.updateDigTitleLiveData(description);
        } else {
            String description = getString(R.string.generic_sensor_settings_explanation);
            viewModel.updateDigTitleLiveData(description);
        }
    }

    /**
     * Unlike the RST fragment, the child fragment receives no manufacturerModel argument; it reads
     * the list from config, which is the same list as addresses.
     */
    private void setAddressesList() {
        AddressesListFragment addressesFragment = new AddressesListFragment();

        Bundle args = new Bundle();

        args.putSerializable("typeOfSensor", typeOfSensor);
        args.putIntegerArrayList("addressesList", (ArrayList<Integer>) config.addressesList);

        addressesFragment.setArguments(args);

        getChildFragmentManager().beginTransaction().replace(R.id.addressesListContainer,
                addressesFragment).commit();
    }
}
