/*
 * Shows one manufacturer's sensor models in a spinner and hosts the configuration screen for the
 * chosen model in a child container. onCreateView inflates the binding and calls setUpView, which
 * reads the "manufacturerView" argument, then fills the header, then builds the spinner; the
 * header and spinner steps depend on manufacturerView, selectedConfig and configsByName being set
 * by the argument step first. Picking a spinner item looks its label up in configsByName, pushes
 * the sensor type and model to the activity-scoped SensorSettingsViewModel, and swaps in that
 * model's configuration fragment. Because the view model is scoped to the activity, other
 * fragments of the same activity see these updates.
 */
package com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.sensor.config.GeosenseConfig;
import app.sensor.config.GenericModbusConfig;
import app.sensor.config.ManufacturerInfo;
import app.sensor.config.SensorModelInfo;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.models.gmm.GenericModbusCfgsManager;
import com.brivano.ls.lib.nodes.dig.DigNode;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import app.sensor.settings.SensorSettingsViewModel;

import app.ui.helpers.ViewModelFactory;

import app.di.AppComponent;

import app.databinding.FragmentDigConfigurationBinding;

import app.ui.base.BaseFragment;

public class DigConfigurationFragment extends BaseFragment
        implements AdapterView.OnItemSelectedListener {


    @Inject
    public ViewModelFactory viewModelFactory;

    public SensorSettingsViewModel viewModel;
    public FragmentDigConfigurationBinding binding;

    @Inject
    public Context context;
    /**
     * Model whose description is shown and which the spinner preselects: first entry by default,
     * then the entry matching the stored sensor configuration, then each spinner pick.
     */
    public SensorModelInfo selectedConfig;
    public ManufacturerInfo manufacturerView;
    /**
     * Holds the manufacturer's selectionLabel, not its manufacturerName; shown in tvModel and
     * compared with the "undefined" string.
     */
    public String manufacturerName;
    /**
     * Keyed by each entry's model string; the spinner labels are these keys, and onItemSelected
     * maps a label back to its entry here.
     */
    public HashMap<String, SensorModelInfo> configsByName;
    /**
     * Only false for an "undefined" manufacturer with at most one model; it decides whether the
     * model row is shown.
     */
    public boolean hasMultipleConfigs;


    public DigConfigurationFragment() {
        // Constructor empty
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection must come before the ViewModelProvider call, because viewModelFactory is only
        // set by inject.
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
        binding = FragmentDigConfigurationBinding.inflate(
                inflater,
                container,
                false
        );
        setUpView();
        return binding.getRoot();
    }

    /**
     * If two entries share a model string, the later one replaces the earlier, so the spinner
     * shows one label per distinct model. HashMap key order is undefined, which is why the
     * manufacturer-specific ordering helpers exist.
     */
    private HashMap<String, SensorModelInfo> createMap(List<SensorModelInfo> list) {
        HashMap<String, SensorModelInfo> map = new HashMap<>();
        for(int i = 0; i < list.size(); i++) {
            map.put(list.get(i).model, list.get(i));
        }
        return map;
    }

    /**
     * When false, the model label, spinner and separator are removed from the layout.
     */
    private void isMultipleFragment(boolean isMultiple) {
        binding.tvModel.setVisibility(isMultiple ? View.VISIBLE : View.GONE);
        binding.spinnerModels.setVisibility(isMultiple ? View.VISIBLE :  View.GONE);
        binding.viewSeparator.setVisibility(isMultiple ? View.VISIBLE :  View.GONE);
    }

    private String[] orderGeosenseItems(String[] items) {
        // Arrays.asList gives a fixed-size list backed by the array; the result relies on
        // sortUsingComparator reordering this list in place, which that list allows.
        List<String> itemsList = Arrays.asList(items);

        List<String> principal = Arrays.asList(
                "Geosense Standard",
                "Modbus");

        viewModel.sortUsingComparator(itemsList, principal);
        return itemsList.toArray(new String[0]);
    }


    private String[] orderSisgeoItems(String[] items) {
        List<String> itemsList = Arrays.asList(items);

        List<String> principal = Arrays.asList(
                "Sisgeo 50 incl Sin",
                "Sisgeo V3",
                "INCLI360_1-2-3 (up to 40)",
                "INCLI360_1-4 (up to 50)",
                "INCLI360_2-5 (up to 50)",
                "INCLI360_3-6 (up to 50)",
                "INCLI360_Acc (up to 50)",
                "Sisgeo Legacy");

        viewModel.sortUsingComparator(itemsList, principal);
        return itemsList.toArray(new String[0]);
    }

    private void setConfigArguments() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            manufacturerView = (ManufacturerInfo)
                    bundle.getSerializable("manufacturerView");
            // Fails fast if the argument is missing, before the list lookups below.
            Objects.requireNonNull(manufacturerView);
            configsByName = createMap(manufacturerView
                    .manufacturerViewConfiguration);
            manufacturerName = manufacturerView.selectionLabel;
            // Requires at least one entry, since get(0) is used as the default.
            selectedConfig = manufacturerView
                    .manufacturerViewConfiguration.get(0);

            // Only an "undefined" manufacturer with zero or one model loads its child screen here;
            // in every other case the child is loaded from onItemSelected.
            if (manufacturerName.equals(App.context.getString(R.string.undefined)) && manufacturerView
                    .manufacturerViewConfiguration.size() <= 1) {

                updateCurrentFragment(manufacturerView, manufacturerView
                        .manufacturerViewConfiguration.get(0));
            } else {
                hasMultipleConfigs = true;

                // Each entry whose configurationModel has the same runtime class as the stored
                // configuration picks the preselection, so with several such entries the last
                // match wins.
                for (int i = 0; i < manufacturerView
                        .manufacturerViewConfiguration.size(); i++) {

                    // Preselect the model that matches the stored sensor configuration
                    SensorModel sensorConfiguration = viewModel.getSensorConfiguration();
                    if (sensorConfiguration != null) {
                        Class sensorClass = sensorConfiguration.getClass();
                        if (sensorClass.equals(manufacturerView
                                .manufacturerViewConfiguration.get(i).configurationModel.getClass())) {

                            // Geoflex entries match by model name: the stored Geosense config's
                            // model is compared against every entry, and the local variable
                            // shadows the field, hence this.selectedConfig.
                            if (manufacturerView.manufacturerViewConfiguration.get(i)
                                    .typeOfSensor == DigNode.TypeOfSensor.DGSI_GEOFLEX) {
                                GeosenseConfig selectedConfig =
                                        (GeosenseConfig) viewModel.getSensorConfiguration();
                                for (int j = 0; j < manufacturerView
                                        .manufacturerViewConfiguration.size(); j++) {
                                    if (manufacturerView
                                            .manufacturerViewConfiguration.get(j).model
                                            .equals(selectedConfig.getConfig().getModel())) {
                                        this.selectedConfig = manufacturerView
                                                .manufacturerViewConfiguration.get(j);
                                    }
                                }
                            } else if (manufacturerView.manufacturerViewConfiguration.get(i)
                                    .typeOfSensor == DigNode.TypeOfSensor.GMM) {
                                GenericModbusConfig selectedConfig =
                                        (GenericModbusConfig) viewModel.getSensorConfiguration();
                                for (int j = 0; j < manufacturerView
                                        .manufacturerViewConfiguration.size(); j++) {
                                    if (manufacturerView
                                            .manufacturerViewConfiguration.get(j).model
                                            .equals(GenericModbusCfgsManager.getInstance()
                                                            .getGenericModbusSingleCfg(
                                                                    selectedConfig.getConfigId())
                                                    .getSensorModel())) {
                                        this.selectedConfig = manufacturerView
                                                .manufacturerViewConfiguration.get(j);
                                    }
                                }
                            } else {
                                // Here no local shadows the field, so this assigns the field
                                // directly to entry i.
                                selectedConfig = manufacturerView
                                        .manufacturerViewConfiguration.get(i);
                            }
                        }
                    }
                }
            }
        }
    }

    private void setHeader() {
        binding.tvManufacturerName.setText(manufacturerView.manufacturerName);
        binding.tvDescription.setText(selectedConfig.description);
        binding.tvModel.setText(manufacturerName);
        isMultipleFragment(hasMultipleConfigs);

        // Lets other screens replace the description text while this view is alive.
        viewModel.digTitleLiveData.observe(getViewLifecycleOwner(),
                title -> updateHeader(title));
    }

    private void setSpinner() {
        String[] items = configsByName.keySet().toArray(new String[0]);

        // Sisgeo and Geosense labels get a fixed preferred order; any other manufacturer keeps the
        // HashMap key order.
        if (manufacturerView.manufacturerName
                .equals(App.context.getString(R.string.manufacturer_sisgeo))) {
            items = orderSisgeoItems(items);
        } else {
            items = configsByName.keySet().toArray(new String[0]);
        }

        if (manufacturerView.manufacturerName
                .equals(App.context.getString(R.string.manufacturer_geosense))) {
            items = orderGeosenseItems(items);
        }

        binding.spinnerModels.setOnItemSelectedListener(this);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_item,
                items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerModels.setAdapter(adapter);

        // With a single model there is nothing to choose, so the spinner stays visible but cannot
        // be changed.
        if (items.length < 2) {
            binding.spinnerModels.setEnabled(false);
        }

        if (selectedConfig != null) {
            // Selects the label equal to the preselected model, which in turn drives
            // onItemSelected to load that model's screen.
            binding.spinnerModels.setSelection(adapter.getPosition(selectedConfig.model));
        }
    }

    private void setUpView() {
        setConfigArguments();
        setHeader();
        setSpinner();
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        // Runs before the type and protocol updates so the view model state is cleared before the
        // new model is announced.
        viewModel.clearRalriNex(true);

        // The entry is looked up from the spinner's current label rather than position i, because
        // the labels were reordered after being taken from the map.
        selectedConfig = configsByName.get(binding.spinnerModels.getSelectedItem().toString());
        viewModel.updateDigTypeOfSensorLiveData(Objects.requireNonNull(selectedConfig).typeOfSensor);

        // The model name published here is observed by DigGenericModBusConfigurationFragment,
        // which turns it into a config id and clears its addresses.
        viewModel.updateDigProtocolLiveData(selectedConfig.model);

        updateCurrentFragment(manufacturerView, Objects.requireNonNull(
                configsByName.get(binding.spinnerModels.getSelectedItem().toString())));

     updateHeader(selectedConfig.description);
    }

    /**
     * Shared by the digTitleLiveData observer and by spinner selection, so the last writer decides
     * the shown description.
     */
    private void updateHeader(String updatedSensorConfig) {
        binding.tvDescription.setText(updatedSensorConfig);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    private void updateCurrentFragment(ManufacturerInfo manufacturerView, SensorModelInfo config) {

        // Each call gets a fresh fragment from the entry's configView, with both the manufacturer
        // and the chosen entry as arguments; the Generic Modbus screen reads
        // "manufacturerViewConfiguration" to find its config id.
        Fragment fragment = config.configView.getFragmentInstance();

        Bundle bundle = new Bundle();

        bundle.putSerializable("manufacturerView", manufacturerView);
        bundle.putSerializable("manufacturerViewConfiguration", config);


        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getChildFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any previous child in flFragmentContainer, and using the child manager
        // ties the child to this fragment's lifecycle.
        fragmentTransaction.replace(R.id.flFragmentContainer, fragment).commit();

    }
}
