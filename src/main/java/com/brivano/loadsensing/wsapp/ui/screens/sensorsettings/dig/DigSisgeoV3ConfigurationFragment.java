/*
 * Builds the settings screen for one digital sensor type and edits a SisgeoV3Model held in the
 * activity-wide SensorSettingsViewModel. When the view is created, it reuses the view model's
 * configuration if that is already a SisgeoV3Model, and otherwise creates one and stores it there.
 * It then adds range filters, listeners and observers. Values the filters accept in the two delay
 * fields and the power-supply field are written back into the config through the filters'
 * LiveData. A child AddressesListFragment changes the address list through the view model's
 * addresses LiveData. The header text switches between a delay warning and a generic explanation,
 * depending on whether either delay is non-zero.
 */
package com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.input.DecimalRangeFilter;
import app.input.IntRangeFilter;
import app.sensor.config.SisgeoV3Model;
import app.sensor.settings.SensorSettingsViewModel;
import app.ui.helpers.ViewModelFactory;
import app.di.AppComponent;
import app.databinding.FragmentDigSisgeoV3ConfigurationBinding;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.ls.lib.nodes.dig.DigNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import watchers.AddressDelayTextWatcher;
import watchers.WarmingDelayTextWatcher;

import app.ui.base.BaseFragment;

public class DigSisgeoV3ConfigurationFragment extends BaseFragment
{
    /**
     * Passed to the child address list fragment under the "typeOfSensor" key.
     */
    public static final DigNode.TypeOfSensor sensorType = DigNode.TypeOfSensor.SISGEO_V3;

    public FragmentDigSisgeoV3ConfigurationBinding binding;
    public SensorSettingsViewModel viewModel;
    public FragmentActivity activity;
    /**
     * Reassigned in onCreateView and on every list update, so it can point at the same list object
     * as config.addressesList.
     */
    public List<Integer> addresses = new ArrayList<>();

    /**
     * Filled by the injection in onAttach, which must happen before the ViewModelProvider line
     * uses it.
     */
    @Inject
    public ViewModelFactory viewModelFactory;
    public SisgeoV3Model config;
    public IntRangeFilter warmingDelayFilter;
    public IntRangeFilter addressDelayFilter;
    public DecimalRangeFilter powerSupplyFilter;


    public DigSisgeoV3ConfigurationFragment()
    {

    }

    public static DigSisgeoV3ConfigurationFragment getInstance()
    {
        return new DigSisgeoV3ConfigurationFragment();
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        activity = getActivity();
        ((AppComponent) ((App) activity.getApplication()).getAppComponent()).inject(this);
        // Scoped to the activity, so this fragment shares the configuration and flags with the
        // activity and its other fragments.
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(SensorSettingsViewModel.class);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentDigSisgeoV3ConfigurationBinding.inflate(inflater, container, false);
        // Reset every time a view is created, so a stale list from an earlier view is not carried
        // over.
        addresses = new ArrayList<>();

        // Keeps edits made on an earlier view. In that case addresses aliases
        // config.addressesList.
        if (viewModel.sensorConfiguration instanceof SisgeoV3Model)
        {
            config = (SisgeoV3Model) viewModel.sensorConfiguration;
            addresses = config.addressesList;
        }
        else
        {
            config = new SisgeoV3Model(
                    "ConfigDig",
                    App.context.getString(R.string.manufacturer_sisgeo),
                    addresses,
                    0,
                    0,
                    100,
                    0,
                    DigNode.TypeOfSensor.SISGEO_V3, com.brivano.loadsensing.wsapp.models.ConfigType.SENSOR_CONFIG_DIGITAL);
            // The new config holds the empty list created above as its address list.
            viewModel.sensorConfiguration = config;
        }
        // Publishes the list; the observer registered later in setUpView receives this latest
        // value once the view lifecycle is active.
        viewModel.updateDigAddressesList(addresses);
        viewModel.sensorConfiguration = config;

        setUpView();
        return binding.getRoot();
    }

    private void setUpView()
    {
        // Whenever this screen is shown, the flag is forced on and the save button is enabled.
        if (!viewModel.ralriNexEnabledLiveData.getValue())
        {
            viewModel.setRalriNexEnabled(true);
        }

        if (!viewModel.saveEnabledLiveData.getValue())
        {
            viewModel.enableSaveButton();
        }

        powerSupplyFilter = new DecimalRangeFilter(0, 24, 2, 1);
        // Both delays are limited to 0..255, which matches the " 255" appended to their error
        // messages.
        addressDelayFilter = new IntRangeFilter(0, 255);
        warmingDelayFilter = new IntRangeFilter(0, 255);

        binding.powerSupplyTh.setFilters(new InputFilter[] { powerSupplyFilter });
        binding.addressDelayInput.setFilters(new InputFilter[] { addressDelayFilter });
        binding.warmingDelayInput.setFilters(new InputFilter[] { warmingDelayFilter });

        // For example, addressDelay 5 shows the warning header. When both delays are zero the
        // header is left unchanged.
        if(config.addressDelay != 0 || config.warmingDelay != 0) isWarningVisible(true);

        // The text is set before the text watchers are added below, so these initial values do not
        // trigger them.
        binding.addressDelayInput.setText(String.valueOf(config.addressDelay));
        binding.warmingDelayInput.setText(String.valueOf(config.warmingDelay));

        // The threshold is stored in tenths
        if(config.powerSupplyThreshold != 0)
        {
            binding.powerSupplyThSwitch.setChecked(true);
            // For example, a stored 125 is shown as "12.5". When the threshold is 0, the switch
            // stays unchecked and the fields keep their layout visibility.
            binding.powerSupplyTh.setText(String.format(Locale.ROOT, "%.1f", 0.1f*config.powerSupplyThreshold));
            binding.powerSupplyLayout.setVisibility(View.VISIBLE);
            binding.powerSupplyThUnits.setVisibility(View.VISIBLE);
            binding.powerSupplyTh.setVisibility(View.VISIBLE);
        }

        // Attached after setChecked above, so the initial state does not run onCheckedChanged and
        // rewrite the threshold.
        binding.powerSupplyThSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(buttonView, isChecked));
        binding.addressDelayInput.addTextChangedListener(new AddressDelayTextWatcher(this));
        binding.warmingDelayInput.addTextChangedListener(new WarmingDelayTextWatcher(this));
        warmingDelayFilter.isValid.observe(getViewLifecycleOwner(), (errorCode) -> observeValidWarmingDelayValue(errorCode));
        addressDelayFilter.isValid.observe(getViewLifecycleOwner(), (errorCode) -> observeValidAddressDelayValue(errorCode));
        // Codes from the power-supply filter: 0 means valid, 1 means too many decimals, 2 means
        // above the maximum.
        powerSupplyFilter.errorMessage.observe(getViewLifecycleOwner(), (errorCode) -> observeValidPowerSupplyThreshold(errorCode));
        setAddressesList();
        viewModel.digAddressesListLiveData.observe(getViewLifecycleOwner(), (selectedAddresses) -> updateAddressesList(selectedAddresses));
    }

    private void setAddressesList()
    {
        // After the fragment is recreated, the child fragment manager restores the existing list
        // fragment, so adding another would duplicate it.
        if (getChildFragmentManager().findFragmentById(R.id.addressesListContainer) != null)
        {
            return;
        }
        Bundle bundle = new Bundle();
        Fragment fragment = new AddressesListFragment();
        bundle.putSerializable("typeOfSensor", sensorType);
        // putIntegerArrayList needs an ArrayList. config.addressesList must be one, or this cast
        // throws ClassCastException.
        bundle.putIntegerArrayList("addressesList", (ArrayList<Integer>) config.addressesList);
        fragment.setArguments(bundle);
        FragmentManager transaction = getChildFragmentManager();
        transaction.beginTransaction().add(R.id.addressesListContainer, fragment, null).commit();
    }

    private void updateAddressesList(List<Integer> selectedAddresses)
    {
        // For example, selecting three addresses sets numberOfChannels to 3.
        addresses = selectedAddresses;
        // numberOfChannels is kept equal to the size of the selected list.
        config.addressesList = selectedAddresses;
        config.numberOfChannels = selectedAddresses.size();

    }

    private void observeValidWarmingDelayValue(boolean result)
    {
        if(result)
        {
            // Only values the filter has accepted are copied into the config. A rejected value
            // shows an error and leaves the config unchanged.
            config.warmingDelay = Integer.parseInt(binding.warmingDelayInput.getText().toString());
        }
        else
        {
            String text = getString(R.string.warning_and_address_delay_max_value_warning) + " 255";
            binding.warmingDelayInput.setError(text);
        }
    }

    private void observeValidPowerSupplyThreshold(int errorCode)
    {
        // For any other non-zero code the error text stays empty.
        String text = "";
        if(errorCode != 0)
        {
            if(errorCode == 1)
            {
                text =  getString(R.string.invalid_format_decimals) + " " + powerSupplyFilter.getMaxDecimalDigits();
            }
            else if(errorCode == 2)
            {
                text = getString(R.string.max_value_is) + " " + powerSupplyFilter.getMax();
            }
            binding.powerSupplyTh.setError(text);
        }
        else
        {
            // Converts to tenths, for example "12.5" becomes 125.
            config.powerSupplyThreshold = Math.round(Float.parseFloat(binding.powerSupplyTh.getText().toString())*10);
        }
    }

    private void observeValidAddressDelayValue(boolean result)
    {
        if(result)
        {
            config.addressDelay = Integer.parseInt(binding.addressDelayInput.getText().toString());
        }
        else
        {
            String text = getString(R.string.warning_and_address_delay_max_value_warning) + " 255";
            binding.addressDelayInput.setError(text);
        }
    }


    private void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if(!isChecked)
        {
            // Zero is also what setUpView reads as "threshold off" when the screen is loaded
            // again.
            config.powerSupplyThreshold = 0;
        }
        else
        {
            String threshold = binding.powerSupplyTh.getText().toString();
            // An empty field stores 0, so the threshold counts as off until a value is typed.
            config.powerSupplyThreshold = threshold.isEmpty() ? 0 : Math.round(Float.parseFloat(threshold)*10);
        }
        // INVISIBLE keeps the layout space, so surrounding views do not shift when the switch is
        // toggled.
        binding.powerSupplyLayout.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        binding.powerSupplyThUnits.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        binding.powerSupplyTh.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Called by the delay text watchers after either delay field changes: the header shows the
     * delay warning while either field holds a non-zero number, and the generic explanation
     * otherwise.
     */
    public static void onDelayTextChanged(DigSisgeoV3ConfigurationFragment fragment)
    {
        fragment.isWarningVisible(isNonZero(fragment.binding.addressDelayInput.getText())
                || isNonZero(fragment.binding.warmingDelayInput.getText()));
    }

    private static boolean isNonZero(CharSequence text)
    {
        try
        {
            // Empty or non-numeric text counts as zero, so it never shows the warning.
            return Integer.parseInt(text.toString()) != 0;
        }
        catch (NumberFormatException e)
        {
            return false;
        }
    }

    /**
     * The header is set through the view model rather than on this fragment's own views.
     */
    private void isWarningVisible(boolean visible)
    {
        if(visible)
        {
            viewModel.updateDigTitleLiveData(getString(R.string.warming_and_address_delay_warning));
        }
        else
        {
            viewModel.updateDigTitleLiveData(getString(R.string.generic_sensor_settings_explanation));
        }
    }
}
