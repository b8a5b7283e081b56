/*
 * Edits a Generic Modbus sensor configuration for the model chosen by the parent screen. The model
 * name from the "manufacturerViewConfiguration" argument is mapped to a numeric config id; the
 * view model's stored configuration is reused when it is a GenericModbusConfig with that id, and
 * otherwise a fresh one replaces it. The power-supply threshold is edited through a switch and a
 * filtered text field and stored as an integer in tenths, so 2.0 is kept as 20. Addresses are
 * edited by a child AddressesListFragment and come back through digAddressesListLiveData, while a
 * later model change arrives through digProtocolLiveData and resets the id and addresses.
 */
package com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.sensor.config.GenericModbusConfig;
import app.sensor.config.SensorModelInfo;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.models.gmm.GenericModbusCfgBase;
import com.brivano.ls.lib.models.gmm.GenericModbusCfgsManager;
import com.brivano.ls.lib.nodes.dig.DigGenericModbusConfig;
import com.brivano.ls.lib.nodes.dig.DigNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import app.sensor.settings.SensorSettingsViewModel;

import app.ui.helpers.ViewModelFactory;

import app.di.AppComponent;

import app.databinding.FragmentDigGenericModbusConfigurationBinding;

import app.input.DecimalRangeFilter;

import app.ui.base.BaseFragment;

public class DigGenericModBusConfigurationFragment extends BaseFragment {

    @Inject
    public ViewModelFactory viewModelFactory;

    /**
     * Limits for the threshold text filter: values 0 to 24, up to two integer digits and one
     * decimal.
     */
    private final static int PWR_SUPPLY_MAX_VALUE = 24;
    private final static int PWR_SUPPLY_MAX_INTEGERS = 2;
    private final static int PWR_SUPPLY_MAX_DECIMALS = 1;
    /*
    Config ids of the GenericModbus models whose power supply threshold
    defaults to 100 instead of 0
    */
    public final List<Integer> powerSupplyConfigIds = Arrays
            .asList(20, 38, 39, 40, 41, 42);
    public SensorSettingsViewModel viewModel;

    public FragmentDigGenericModbusConfigurationBinding binding;

    /**
     * Set from the argument and again on each model change; null when no base config has the
     * requested model name.
     */
    public Integer configId;
    public List<Integer> addresses = new ArrayList<>();
    /**
     * Either the object returned by the view model or a new one registered with it; all threshold
     * and address setters below act on this object.
     */
    public GenericModbusConfig genericConfig;
    public GenericModbusCfgsManager cfgsManager;
    public DecimalRangeFilter decimalFilter;


    public static DigGenericModBusConfigurationFragment getInstance() {
        return new DigGenericModBusConfigurationFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity fragmentActivity = getActivity();
        AppComponent appComponent = (AppComponent) ((App) fragmentActivity.getApplication()).getAppComponent();
        appComponent.inject(this);
        viewModel = new ViewModelProvider(fragmentActivity, viewModelFactory)
                .get(SensorSettingsViewModel.class);

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentDigGenericModbusConfigurationBinding.inflate(
                inflater,
                container,
                false
        );

        // Starts empty on each view creation, so a fresh config built by resetConfig gets no
        // addresses.
        addresses = new ArrayList<>();

        // Must be set before setConfigArguments, which reads the base config map from it.
        cfgsManager = GenericModbusCfgsManager.getInstance();

        setConfigArguments();


        SensorModel sensorConfig = viewModel.getSensorConfiguration();

        // A null or non-Modbus stored configuration also fails this test and leads to a reset.
        if (sensorConfig instanceof GenericModbusConfig) {
            genericConfig = (GenericModbusConfig) sensorConfig;
            // A different model's stored addresses and threshold are discarded; only a matching id
            // keeps the saved addresses.
            if (!genericConfig.getConfigId().equals(configId)) {
                resetConfig();
            } else {
                addresses = genericConfig.getAddresses();
            }
        } else {
            resetConfig();
        }

        // Only config ids that support a power-supply threshold show the threshold row; the others
        // hide it and its separator.
        if (DigGenericModbusConfig.isPwrSupportThd(genericConfig.getConfigId())) {
            setInputSupplyThreshold();
        } else {
            binding.llPowerSupplyThreshold.setVisibility(View.GONE);
            binding.viewSeparator.setVisibility(View.GONE);
        }

        // Publishes the starting address list so observers see the same list this screen uses.
        viewModel.updateDigAddressesList(addresses);

        setUpView();
        return binding.getRoot();
    }

    /**
     * Toggles the Power supply threshold functionality :
     * if false -> th goes back to 0 and is hidden, otherwise th is read from the input and shown
     *
     * @param buttonView
     * @param isChecked
     */
    private void toggleSupplyThreshold(CompoundButton buttonView, boolean isChecked) {
        // Switching off stores 0, which setInputSupplyThreshold treats as disabled. Switching on
        // with text stores tenths, e.g. "12.5" becomes 125; with empty text the previous value is
        // kept.
        if (!isChecked) {
            genericConfig.setPowerSupplyThreshold(0);
        } else if (!binding.etPowerSupplyTh.getText().toString().isEmpty()) {
            genericConfig.setPowerSupplyThreshold(Math.round
                    (Float.parseFloat(binding.etPowerSupplyTh.getText().toString()) * 10));
        }

        // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when
        // toggling.
        binding.tilPowerSupply.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        binding.etPowerSupplyThUnits.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        binding.etPowerSupplyTh.setVisibility(!isChecked ? View.INVISIBLE : View.VISIBLE);

    }

    /**
     * Observes whether the PowerSupplyThreshold is valid, displaying any errors.
     * If there is no error the threshold is stored in the config
     *
     * @param error
     */
    private void observeValidPowerSupplyThreshold(int error) {
        String errorMsg = "";

        // Code 1 reports too many decimals and code 2 a value above the maximum; 0 means valid.
        switch (error) {
            case 1:
                errorMsg = getString(R.string.invalid_format_decimals) + " "
                        + decimalFilter.getMaxDecimalDigits();
                break;
            case 2:
                errorMsg = getString(R.string.max_value_is) + " "
                        + decimalFilter.getMax();
                break;
        }

        if (error != 0) {
            binding.etPowerSupplyTh.setError(errorMsg);
        } else {
            // Only a valid value is stored, converted to tenths, e.g. "3.4" becomes 34.
            genericConfig.setPowerSupplyThreshold(Math.round(
                    Float.parseFloat(binding.etPowerSupplyTh.getText().toString()) * 10));
        }
    }

    private void resetConfig() {
        // The new config uses the current configId and address list, and a threshold of 100 or 0
        // from setPowerSupplyDefaultConfig.
        genericConfig = new GenericModbusConfig("ConfigDig", App.context.getString(R.string.manufacturer_generic_modbus),
                ConfigType.SENSOR_CONFIG_DIGITAL, configId, DigNode.TypeOfSensor.GMM, addresses,
                setPowerSupplyDefaultConfig(configId));
        viewModel.setSensorConfiguration(genericConfig);
    }

    private void setConfigArguments() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getSerializable("manufacturerViewConfiguration") != null) {
            SensorModelInfo config = (SensorModelInfo) bundle.getSerializable("manufacturerViewConfiguration");
            // The chosen model is published as a config id so other observers of the view model
            // learn which Modbus config is active.
            configId = getConfigIdFromModelName(cfgsManager.getBaseMapConfig(), config.model);
            viewModel.updateDigConfigIdLiveData(configId);
        }
    }

    /**
     * Sets up the Power Supply Input functionalities
     * We call observeValidPowerSupplyThreshold to display errors or store the value
     */
    @SuppressLint("DefaultLocale")
    private void setInputSupplyThreshold() {
        binding.llPowerSupplyThreshold.setVisibility(View.VISIBLE);
        binding.viewSeparator.setVisibility(View.VISIBLE);

        decimalFilter = new DecimalRangeFilter(0,
                PWR_SUPPLY_MAX_VALUE, PWR_SUPPLY_MAX_INTEGERS, PWR_SUPPLY_MAX_DECIMALS);

        binding.etPowerSupplyTh.setFilters(new InputFilter[]{decimalFilter});

        Integer powerSupplyThreshold = genericConfig.getPowerSupplyThreshold();
        // A null or zero threshold leaves the switch off and the field hidden.
        if (powerSupplyThreshold != null && powerSupplyThreshold != 0) {
            binding.swPowerSupplyTh.setChecked(true);

         /*   we have powerSupplyThreshold working as int with 1 decimal precision
             therefore we need to transform it to float with precision 1
             For 20 -> 2.0*/
            binding.etPowerSupplyTh.setText(String.format(Locale.ROOT, "%.1f",
                    genericConfig.getPowerSupplyThreshold() * 0.1f));

            binding.tilPowerSupply.setVisibility(View.VISIBLE);
            binding.etPowerSupplyThUnits.setVisibility(View.VISIBLE);
            binding.etPowerSupplyTh.setVisibility(View.VISIBLE);
        }
        // The listener is attached after setChecked, so restoring the saved state does not run
        // toggleSupplyThreshold.
        binding.swPowerSupplyTh.setOnCheckedChangeListener((buttonView, isChecked)
                -> toggleSupplyThreshold(buttonView, isChecked));

        // Each edit checked by the filter reports a code here, which either shows an error or
        // stores the value.
        decimalFilter.getErrorMessage()
                .observe(getViewLifecycleOwner(),
                        error -> observeValidPowerSupplyThreshold(error));
    }


    /**
     * Sets the default config for Power Supply based on the configId
     *
     * @param configId
     * @return powerSupplyThreshold -> 100 by default or 0
     */
    private int setPowerSupplyDefaultConfig(int configId) {
        int powerSupplyThreshold = 0;
        // For example, id 38 gives 100 (10.0 in tenths), while an id not in the list gives 0.
        if (powerSupplyConfigIds.contains(configId)) {
            powerSupplyThreshold = 100;
        }
        return powerSupplyThreshold;
    }

    private void setUpView() {
        setUpInputs();
    }

    private void setUpInputs() {
        Bundle bundle = new Bundle();

        // Boolean.FALSE.equals leaves a null value alone, so only an explicit false is switched
        // back on.
        if (Boolean.FALSE.equals(viewModel.getRalriNexEnabledLiveData().getValue())) {
            viewModel.setRalriNexEnabled(true);
        }

        if (Boolean.FALSE.equals(viewModel.getSaveEnabledLiveData().getValue())) {
            viewModel.enableSaveButton();
        }

        if (genericConfig != null) {
            // The cast requires the stored list to be an ArrayList, or it throws
            // ClassCastException.
            bundle.putIntegerArrayList("addressesList", (ArrayList<Integer>) genericConfig.getAddresses());
        }

        //Listener to update the config's Address List
        viewModel.digAddressesListLiveData.observe(getViewLifecycleOwner(),
                addressesList -> updateAddressesList(addressesList));

        viewModel.digProtocolLiveData.observe(getViewLifecycleOwner(),
                protocol -> updateConfigId(protocol));

        Fragment addressesFragment = new AddressesListFragment();

        bundle.putSerializable("typeOfSensor", DigNode.TypeOfSensor.GMM);
        // Unboxes configId, so it must be set by now.
        bundle.putInt("configId", configId);

        addressesFragment.setArguments(bundle);

        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.addressesListContainerGmm,
                        addressesFragment)
                .commit();
    }

    /**
     * Keeps the field and the config's list pointing to the same list.
     */
    private void updateAddressesList(List<Integer> addressesList) {
        addresses = addressesList;
        genericConfig.setAddressesList(addressesList);
    }


    /**
     * Updates the configId for the corresponding model(max1,max2..) and resets the addresses
     *
     * @param model
     */
    private void updateConfigId(String model) {
        // A new model starts with an empty address list; config id and model id are both set to
        // the same id.
        addresses = new ArrayList<>();
        configId = DigGenericModBusConfigurationFragment.this
                .getConfigIdFromModelName(cfgsManager.getBaseMapConfig(), model);
        genericConfig.setConfigId(configId);
        genericConfig.setModelId(configId);
        genericConfig.setAddressesList(addresses);

        viewModel.updateDigConfigIdLiveData(configId);

    }

    /**
     * Gets the configId from corresponding model
     *
     * @param map -> configs by configId
     * @param model -> model provided by the user
     * @return configId of the model, or null if no config matches
     */
    public static Integer getConfigIdFromModelName(Map<Integer, GenericModbusCfgBase> map,
                                                   String model) {
        // Linear scan returning the first key whose base config has this sensor model name; with
        // duplicate names the map's iteration order decides, and a null model never matches, so
        // null is returned.
        Iterator iterator = map.keySet().iterator();

        Integer configId;
        GenericModbusCfgBase baseConfig;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            configId = (Integer) iterator.next();
            baseConfig = map.get(configId);
            // Throws if a key maps to a null base config rather than skipping it.
            Objects.requireNonNull(baseConfig);
        } while (!baseConfig.getSensorModel().equals(model));

        return configId;
    }


}
