/*
 * Edits the configuration of a Geosense RST digital sensor: the ASCII switch and the list of
 * addresses. onCreateView takes the DigRstModel from the view model (forcing its protocol to RST)
 * or creates a default one with an empty list and stores it back. It then seeds the view model's
 * address list and calls setUpViews. Addresses are edited in a child AddressesListFragment, and
 * changes come back through digAddressesListLiveData to replace config.addresses.
 * setConfigArguments must run before setAddressesList, because the child's arguments read
 * viewConfig.model.
 */
package com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import config.DigRstModel;
import app.sensor.config.SensorModelInfo;

import app.databinding.DigRstConfigurationBinding;

import app.di.AppComponent2;

import javax.inject.Inject;

import app.sensor.settings.SensorSettingsViewModel;

import app.ui.helpers.ViewModelFactory;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.nodes.dig.DigNode;
import com.brivano.ls.lib.nodes.dig.DigRstGeosenseConfig;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseFragment;

/**
 * Fragment that displays Geosense protocol configuration..
 */
public class DigRstConfigurationFragment extends BaseFragment {

    @Inject
    public ViewModelFactory viewModelFactory;
    /**
     * Used both for a newly created model and for the child list fragment's arguments.
     */
    public static final DigNode.TypeOfSensor typeOfSensor = DigNode.TypeOfSensor.GEOSENSE_RST_ASCII;

    public FragmentActivity activity;
    public DigRstConfigurationBinding binding;

    public SensorSettingsViewModel viewModel;
    public DigRstModel config;
    public SensorModelInfo viewConfig;
    /**
     * Shares its list by reference with config: the default model is built around it, and an
     * existing model's list is adopted.
     */
    public List<Integer> addresses = new ArrayList<>();

    public static DigRstConfigurationFragment getInstance() {
        return new DigRstConfigurationFragment();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        ((AppComponent2) ((App) activity
                .getApplication()).getAppComponent()).inject(this);

        viewModel = new ViewModelProvider(activity, viewModelFactory).get(
                SensorSettingsViewModel.class
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DigRstConfigurationBinding.inflate(inflater, container, false);

        // Reset each time the view is created, so a new default model starts from its own empty
        // list.
        addresses = new ArrayList<>();

        SensorModel model = viewModel.sensorConfiguration;

        if (model instanceof DigRstModel) {
            config = (DigRstModel) viewModel.sensorConfiguration;
            // A stored model is forced to RST as well, whatever protocol it held before.
            config.protocol = DigRstGeosenseConfig.StringProtocol.RST;
            addresses = config.addresses;
        } else {
            config = new DigRstModel("ConfigDig",
                    App.context.getString(R.string.manufacturer_geosense), addresses,
                    DigRstGeosenseConfig.StringProtocol.RST, false, typeOfSensor,
                    ConfigType.SENSOR_CONFIG_DIGITAL);
            viewModel.sensorConfiguration = config;
        }

        // Seeds the view model's address list with this model's addresses before the child
        // fragment and the observer are set up.
        viewModel.updateDigAddressesList(addresses);

        setUpViews();

        return binding.getRoot();
    }

    private void onCheckedChange(CompoundButton buttonView, boolean switchChecked) {
        config.asciiEnabled = switchChecked;
    }

    private void updateAddressesList(List<Integer> addresses) {
        this.addresses = addresses;
        config.addresses = this.addresses;
    }

    private void setUpViews() {

        // Each flag is only turned on when it is currently off.
        if (!viewModel.ralriNexEnabledLiveData.getValue()) {
            viewModel.setRalriNexEnabled(true);
        }
        if (!viewModel.saveEnabledLiveData.getValue()) {
            viewModel.enableSaveButton();
        }

        // The saved value is applied before the listener is attached, so it is not written back on
        // start.
        binding.ipiSwitch.setChecked(config.asciiEnabled);
        binding.ipiSwitch.setOnCheckedChangeListener(this::onCheckedChange);

        setConfigArguments();

        setAddressesList();

        viewModel.digAddressesListLiveData.observe(
                getViewLifecycleOwner(), this::updateAddressesList);
    }

    /**
     * Requires a SensorModelInfo under "manufacturerViewConfiguration"; without arguments
     * viewConfig stays null, yet setAddressesList reads its model.
     */
    private void setConfigArguments() {
        Bundle args = getArguments();
        if (args != null) {
            viewConfig = (SensorModelInfo) args.getSerializable("manufacturerViewConfiguration");
        }
    }

    private void setAddressesList() {
        AddressesListFragment addressesFragment = new AddressesListFragment();

        Bundle args = new Bundle();

        args.putSerializable("typeOfSensor", typeOfSensor);
        // The cast requires the list to be an ArrayList, which holds for the list created in
        // onCreateView.
        args.putIntegerArrayList("addressesList", (ArrayList<Integer>) addresses);
        args.putString("manufacturerModel", viewConfig.model);

        addressesFragment.setArguments(args);

        // replace swaps in a fresh child each time the view is rebuilt, rather than stacking
        // copies in the container.
        getChildFragmentManager()
                .beginTransaction().replace(R.id.addressesListContainer,
                addressesFragment)
                .commit();
    }
}
