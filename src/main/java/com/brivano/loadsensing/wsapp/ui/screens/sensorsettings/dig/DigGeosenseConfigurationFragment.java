/*
 * Reuses or creates an RstGeosenseConfig held in the shared SensorSettingsViewModel, publishes its
 * address list, and embeds an AddressesListFragment to edit those addresses. onAttach must run
 * first: it injects the factory and obtains the view model that onCreateView reads. onCreateView
 * picks the config, and setUpInputs observes digAddressesListLiveData so later list updates are
 * written back into the config through updateAddressesList.
 */
package com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.ls.lib.nodes.dig.DigNode;
import com.brivano.ls.lib.nodes.dig.DigRstGeosenseConfig;

import config.RstGeosenseConfig;

import databinding.FragmentDigGeosenseConfigurationBinding;

import app.di.AppComponent2;

import app.ui.helpers.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.sensor.settings.SensorSettingsViewModel;

/**
 * Fragment for DIG Geosense configurations.
 * Extends {@link BaseFragment}.
 */
public class DigGeosenseConfigurationFragment extends BaseFragment {

    public RstGeosenseConfig geosenseConfig;
    public FragmentDigGeosenseConfigurationBinding binding;
    public SensorSettingsViewModel viewModel;
    public FragmentActivity activity;
    /**
     * Filled by appComponent.inject(this) in onAttach, which must happen before the
     * ViewModelProvider is built with it.
     */
    @Inject
    public ViewModelFactory viewModelFactory;
    /**
     * Replaced in onCreateView by a list that is the same object as geosenseConfig.addressesList,
     * so changes to either are seen by both.
     */
    public List<Integer> addresses = new ArrayList<>();

    public static DigGeosenseConfigurationFragment getInstance() {
        return new DigGeosenseConfigurationFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        AppComponent2 appComponent = (AppComponent2) ((App) activity.getApplication()).getAppComponent();
        appComponent.inject(this);
        // Passing the activity as owner gives every fragment of this activity the same
        // SensorSettingsViewModel, so the config and address list stored here are shared with
        // them.
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(SensorSettingsViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentDigGeosenseConfigurationBinding.inflate(inflater, container, false);

        // A reused config is always switched to the GEOSENSE protocol, and the addresses field
        // shares its list.
        if (viewModel.sensorConfiguration instanceof RstGeosenseConfig) {
            geosenseConfig = (RstGeosenseConfig) viewModel.sensorConfiguration;
            geosenseConfig.stringProtocol = DigRstGeosenseConfig.StringProtocol.GEOSENSE;
            addresses = geosenseConfig.addressesList;
        }
        else {
            addresses = new ArrayList<>();
            // Create a new GeosenseConfig with default values.
            geosenseConfig = new RstGeosenseConfig("ConfigDig",
                        App.instance.getString(R.string.manufacturer_geosense),
                        addresses,  DigRstGeosenseConfig.StringProtocol.GEOSENSE, false,
                        DigNode.TypeOfSensor.GEOSENSE_RST_ASCII, ConfigType.SENSOR_CONFIG_DIGITAL);
        }
        // Storing the config in the view model lets a later onCreateView take the reuse branch
        // instead of building a fresh default config with an empty address list.
        viewModel.sensorConfiguration = geosenseConfig;
        viewModel.updateDigAddressesList(addresses);
        setUpInputs();
        return binding.rootView;
    }

    /**
     * Update locally addresses list with argument.
     *
     * @param addresses th list to be updated locally
     */
    private void updateAddressesList(List<Integer> addresses) {
        // Both references are reassigned together so the config never keeps an older list than the
        // one this fragment holds.
        this.addresses = addresses;
        geosenseConfig.addressesList = addresses;
    }

    private void setUpInputs() {
        viewModel.setRalriNexEnabled(true);
        viewModel.enableSaveButton();
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // re-added on the next onCreateView.
        viewModel.digAddressesListLiveData.
                observe(getViewLifecycleOwner(), this::updateAddressesList);
        Bundle bundle = new Bundle();
        AddressesListFragment fragmentAddresses = new AddressesListFragment();
        // The sensor type passed here matches the type given to a newly built config,
        // GEOSENSE_RST_ASCII.
        bundle.putSerializable("typeOfSensor", DigNode.TypeOfSensor.GEOSENSE_RST_ASCII);
        // The cast requires the config's list to be an ArrayList at runtime; the default branch
        // always builds one.
        bundle.putIntegerArrayList("addressesList", (ArrayList<Integer>) geosenseConfig.addressesList);
        fragmentAddresses.setArguments(bundle);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentAddressesTransaction =
                fragmentManager.beginTransaction();
        // replace is used, so each call swaps in a new list fragment in the container. It runs once
        // per onCreateView.
        fragmentAddressesTransaction.replace(R.id.addressesListContainer, fragmentAddresses);
        fragmentAddressesTransaction.commit();
    }

}
