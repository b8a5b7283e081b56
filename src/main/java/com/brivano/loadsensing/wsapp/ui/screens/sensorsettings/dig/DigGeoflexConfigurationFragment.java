package com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.ls.lib.nodes.dig.DigGeoFlexConfig;
import com.brivano.ls.lib.nodes.dig.DigNode;

import app.message.DigCustomCommand;

import app.sensor.config.GeosenseConfig;
import app.sensor.config.ManufacturerInfo;

import databinding.FragmentDigGeoflexConfigurationBinding;

import app.di.AppComponent2;

import dialogs.ConfirmationDialog;

import app.ui.helpers.ViewModelFactory;

import app.input.DecimalRangeFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

import app.meldador.DigCustomCmdMessage;
import app.meldador.GeoflexResult;

import app.sensor.settings.SensorSettingsViewModel;

/**
 * This is the fragment for DIG Geoflex configuration.
 * This fragment contains a button used to start the dialog with the autosetup routine.
 */
public class DigGeoflexConfigurationFragment extends BaseFragment {

    /**
     * Type of sensor required to handle AddressesListFragment correctly.
     */
    public final static DigNode.TypeOfSensor sensorType = DigNode.TypeOfSensor.DGSI_GEOFLEX;
    public ManufacturerInfo manufacturerView;
    public GeosenseConfig config;
    public FragmentDigGeoflexConfigurationBinding binding;
    public SensorSettingsViewModel viewModel;
    public FragmentActivity activity;
    public ViewModelFactory viewModelFactory;
    public List<Integer> addresses = new ArrayList<>();
    public int sensorCount;
    public DecimalRangeFilter inputFilter;
    public ConfirmationDialog dialog;

    public static DigGeoflexConfigurationFragment getInstance() {
        return new DigGeoflexConfigurationFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        AppComponent2 appComponent = (AppComponent2) ((App) activity.getApplication()).getAppComponent();
        appComponent.inject(this);
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(SensorSettingsViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentDigGeoflexConfigurationBinding.inflate(inflater, container, false);

        addresses = new ArrayList<>();
        setConfigArguments();
        // An existing config is reused only when it is a GeosenseConfig for the same manufacturer
        // passed in the arguments. Otherwise a default config is built around the fresh empty
        // list, so that list and config.addressesList are the same object.
        if (viewModel.sensorConfiguration instanceof GeosenseConfig &&
                ((GeosenseConfig) viewModel.sensorConfiguration).geoflexModel.getManufacturer().equals(manufacturerView.manufacturerName) ) {
            config = (GeosenseConfig) viewModel.sensorConfiguration;
            addresses = config.addressesList;
        } else {
            // Create a new GeosenseConfig with default values.
            config = new GeosenseConfig("ConfigDig", manufacturerView.manufacturerName,
                    addresses, DigGeoFlexConfig.GeoflexModel.getGeoflexModelWithManufacturer(manufacturerView.manufacturerName), 0,
                    true, true, false, sensorType, ConfigType.SENSOR_CONFIG_DIGITAL);
        }

        // The view model gets the addresses, config and protocol before setUpView registers its
        // observers. The digProtocolLiveData observer then re-applies the model to this config
        // when it receives the current value.
        viewModel.updateDigAddressesList(addresses);
        viewModel.sensorConfiguration = config;
        viewModel.updateDigProtocolLiveData(config.geoflexModel.getModel());
        setUpView();
        return binding.rootView;
    }

    /**
     * Updates the addresses list with the arguments.
     *
     * @param addresses the list to be set as the current addresses list
     */
    private void updateAddressesList(List<Integer> addresses) {
        // The field and config.addressesList must point to the same list, since autosetup clears
        // and refills this.addresses in place.
        this.addresses = addresses;
        config.addressesList = addresses;
    }

    /**
     * Updates the Geoflex model in Config Model.
     *
     * @param model the model that will be set in config
     */
    private void updateGeoflexModel(String model) {
        config.geoflexModel = DigGeoFlexConfig.GeoflexModel.getGeoflexModelWithModel(model);
    }

    /**
     * Dismisses dialog with success.
     *
     * @param view the view that clicked
     */
    private void dismissSuccessDialog(View view) {
        dialog.dismiss();
    }

    /**
     * Toggles setup, updating the config model with this information.
     * @param button The button that checked
     * @param isChecked The status
     */
    private void toggleSetUp(CompoundButton button, boolean isChecked) {
        if (!isChecked) {
            // A threshold of 0 means the check is off. setUpView uses the same rule when restoring
            // the switch.
            config.powerSupplyThreshold = 0;
        } else {
            // The threshold is kept in tenths.
            String thresholdText = binding.powerSupplyThresholdInput.getText().toString();
            if (!thresholdText.isEmpty()) {
                config.powerSupplyThreshold = Math.round(Float.parseFloat(thresholdText) * 10);
            }
        }
        // INVISIBLE rather than GONE keeps the layout space, so the rows do not shift.
        binding.powerSupplyThresholdLabel.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        binding.powerSupplyThresholdUnit.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        binding.powerSupplyThresholdInput.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Prepares the DigCustomCommand and, if possible, opens the ConfirmationDialog.
     *
     * @param view the view that has been clicked.
     */
    private void startAutoSetup(View view) {
        // setConfigForDigCustomCommand decides isForDigCustomCommand. The dialog only opens when
        // it is set.
        viewModel.setConfigForDigCustomCommand();
        if (viewModel.isForDigCustomCommand) {
            showAutoSetupDialog();
        }
    }

    /**
     * Requests Auto setup process to be started.
     *
     * @param v the view that clicked
     */
    private void requestAutoSetup(View v) {
        // Both buttons are hidden while waiting, so only one command can be sent per dialog. The
        // reply arrives through digCustomCmdMessageLiveData in observeAutoSetupCommand.
        dialog.showProgressBar();
        dialog.setDescription(R.string.please_wait_this_process_might_take_a_while);
        dialog.showNegativeButton(false);
        dialog.showPositiveButton(false);
        viewModel.requestDigCustomCommand(DigNode.TypeOfSensor.DGSI_GEOFLEX,
                DigCustomCommand.getCustomCmdCodeByCode(0));
    }

    /**
     * Cancels autosetup, dismissing dialog.
     *
     * @param v the view that clicked.
     */
    private void cancelAutoSetup(View v) {
        dialog.dismiss();
    }

    /**
     * Observes the autosetup command and prints out the result.
     *
     * @param customCmdMessage the autosetup command
     */
    private void observeAutoSetupCommand(DigCustomCmdMessage customCmdMessage) {
        if (customCmdMessage != null) {
            // The sensors must be processed before the success text is built, because that text
            // shows sensorCount.
            if (customCmdMessage.successCmd) {
                observeAutoconfiguredSensors(customCmdMessage.geoflexResultData);
                observeSuccessCommand(customCmdMessage.successCmd);
            } else {
                observeSuccessCommand(false);
            }
            // The result description is logged for every message, successful or not.
            Timber.e(GeoflexResult.getGeoflexResultWithCode(customCmdMessage.resultCode).description);
        } else {
            // A null message closes whatever dialog is open.
            dialog.dismiss();
        }
    }

    /**
     * Fills the addresses list with sequential addresses for the number of configured sensors.
     *
     * @param geoflexResult number of configured sensors
     */
    private void observeAutoconfiguredSensors(Integer geoflexResult) {
        // With a null count, the addresses and sensorCount keep their previous values, and the
        // success text shows the old count.
        if (geoflexResult != null) {
            sensorCount = geoflexResult;
            addresses.clear();
            // Addresses run sequentially from 1. For example, a count of 3 gives [1, 2, 3], and 0
            // gives an empty list.
            for (int i = 1; i <= geoflexResult; i++) {
                addresses.add(i);
            }
            config.addressesList = addresses;
            // The child list fragment is rebuilt so that it shows the new addresses.
            setAddressesList();
        }
    }

    /**
     * Informs success in AutoSetup command. If success, a number of added sensors will be shown.
     *
     * @param success determines if autosetup was success or not
     */
    private void observeSuccessCommand(Boolean success) {
        String descriptionText = getResources().getString(R.string.autosetup_configured_successfully);
        if (success) {
            dialog.setTitleText(R.string.autosetup_success);
            // The text is the success string followed by a space and the count, for example "...
            // 3".
            dialog.setDescription(descriptionText + " " + sensorCount);
        } else {
            dialog.setTitleText(R.string.autosetup_failed);
            dialog.setDescription(R.string.autosetup_configuration_failed);
        }
        dialog.hideProgressBar();
        dialog.showNegativeButton(false);
        dialog.showPositiveButton(true);
        // After the result, only Accept remains, and it just closes the dialog.
        dialog.setPositiveButton(R.string.accept, this::dismissSuccessDialog);
    }

    /**
     * This method handles the validation result of the power supply threshold from {@link DecimalRangeFilter}.
     * @param result the result that will warn the user about mistakes in the number field.
     */
    private void observeValidPowerSupplyThreshold(int result) {
        // If valid:
        if (result == 0) {
            // Result 0 means the text passed the filter, so it is stored in tenths as in
            // toggleSetUp.
            config.powerSupplyThreshold = Math.round(Float.parseFloat(binding.powerSupplyThresholdInput.getText().toString()) * 10);

        } else {
            // Not valid.
            String errorMessage = "";
            // 1 is a decimals error and 2 is an over-maximum error. Any other code sets an empty
            // error text.
            if (result == 1) {
                errorMessage = getString(R.string.invalid_format_decimals) + " " + inputFilter.getMaxDecimalDigits();

            } else if (result == 2) {
                errorMessage = getString(R.string.max_value_is) + " " + inputFilter.getMax();
            }
            binding.powerSupplyThresholdInput.setError(errorMessage);
        }
    }

    /**
     * Sets addresses list information in {@link AddressesListFragment}.
     */
    private void setAddressesList() {
        Bundle bundle = new Bundle();
        AddressesListFragment fragmentAddresses = new AddressesListFragment();
        bundle.putSerializable("typeOfSensor", sensorType);
        // The cast requires config.addressesList to be an ArrayList. The bundle carries the list
        // as it is at this call.
        bundle.putIntegerArrayList("addressesList", (ArrayList<Integer>) config.addressesList);
        fragmentAddresses.setArguments(bundle);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentAddressesTransaction =
                fragmentManager.beginTransaction();
        // replace, not add, so repeated calls after autosetup do not stack list fragments in the
        // container.
        fragmentAddressesTransaction.replace(R.id.addressesListContainer, fragmentAddresses);
        fragmentAddressesTransaction.commit();
    }

    /**
     * Sets up argument from bundle into local variables of {@link DigGeoflexConfigurationFragment}.
     */
    private void setConfigArguments() {
        Bundle arguments = getArguments();
        // Without arguments, manufacturerView keeps its current value.
        if (arguments != null) {
            manufacturerView = (ManufacturerInfo) arguments.getSerializable
                    ("manufacturerView");
        }
    }

    /**
     * Sets up viewmodel, dialogs, addresses and listeners.
     */
    private void setUpView() {
        viewModel.digProtocolLiveData.observe(getViewLifecycleOwner(),
                this::updateGeoflexModel);
        // Both LiveData must already hold a value, because getValue() is unboxed here.
        if (!viewModel.ralriNexEnabledLiveData.getValue())
            viewModel.setRalriNexEnabled(true);
        if (!viewModel.saveEnabledLiveData.getValue())
            viewModel.enableSaveButton();
        // A dialog is created up front so that showAutoSetupDialog always has one to dismiss.
        dialog = new ConfirmationDialog(activity);

        /**
         * Sets up input for setup threshold.
         */
        inputFilter = new DecimalRangeFilter(0f, 24f, 2, 1);
        binding.powerSupplyThresholdInput.setFilters(new InputFilter[]{inputFilter});
        // A stored value of 125 is shown as "12.5". Locale.ROOT keeps '.' as the separator, which
        // Float.parseFloat expects when reading the text back.
        if (config.powerSupplyThreshold != 0) {
            binding.powerSupplyThresholdSwitch.setChecked(true);
            binding.powerSupplyThresholdInput.setText(String.format(Locale.ROOT, "%.1f",
                    (float)config.powerSupplyThreshold*0.1f));
            binding.powerSupplyThresholdLabel.setVisibility(View.VISIBLE);
            binding.powerSupplyThresholdUnit.setVisibility(View.VISIBLE);
            binding.powerSupplyThresholdInput.setVisibility(View.VISIBLE);
        }
        // The listener is attached after setChecked, so restoring a saved threshold does not
        // trigger toggleSetUp and reparse the text.
        binding.powerSupplyThresholdSwitch.setOnCheckedChangeListener(this::toggleSetUp);

        binding.autoSetupButton.setOnClickListener(this::startAutoSetup);
        viewModel.digCustomCmdMessageLiveData.
                observe(getViewLifecycleOwner(), this::observeAutoSetupCommand);
        inputFilter.errorMessage.observe(getViewLifecycleOwner(),
                this::observeValidPowerSupplyThreshold);

        /**
         * Sets up addresses in {@link AddressesListFragment}, and an observer.
         */
        setAddressesList();
        // The list fragment is built from config first. Later list changes from the view model
        // then flow into config via updateAddressesList.
        viewModel.digAddressesListLiveData.
                observe(getViewLifecycleOwner(), this::updateAddressesList);
    }

    /**
     * Shows to the user a dialog informing the start of the autosetup process.
     */
    private void showAutoSetupDialog() {
        // A new dialog replaces the old one so that the progress bar, hidden buttons and result
        // title from an earlier run do not carry over.
        dialog.dismiss();
        dialog = new ConfirmationDialog(activity);
        dialog.setTitleText(R.string.autosetup_addresses);
        dialog.setDescription(R.string.geoflex_autosetup_addresses_confirmation);
        dialog.setPositiveButton(R.string.accept, this::requestAutoSetup);
        dialog.setNegativeButton(R.string.cancel, this::cancelAutoSetup);
        dialog.show();
    }

}
