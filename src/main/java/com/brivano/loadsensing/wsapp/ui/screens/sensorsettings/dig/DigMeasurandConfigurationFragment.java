/*
 * Lets the user choose the regular or low-power protocol for a measurand digital sensor, edit its
 * segment count, and send the protocol to the sensor as a custom command. onAttach injects the
 * factory and fetches the activity-scoped SensorSettingsViewModel. onCreateView then reuses the
 * view model's DigMeasurandModel or creates a default one and stores it back, so measurandConfig
 * is the same object the view model holds. setUpView binds the form to that object, and the radio
 * buttons and segment filter write into it directly. The setup button opens a confirmation dialog
 * whose accept sends the command, and the reply arriving through digCustomCmdMessageLiveData turns
 * that same dialog into a success or failure message.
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

import config.DigMeasurandModel;

import app.input.IntRangeFilter;

import app.databinding.DigMeasurandConfigurationBinding;

import app.di.AppComponent2;

import javax.inject.Inject;

import app.meldador.DigCustomCmdMessage;
import app.meldador.MeasurandResult;

import app.message.DigCustomCommand;

import app.sensor.settings.SensorSettingsViewModel;

import app.ui.helpers.ViewModelFactory;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.nodes.dig.DigMeasurandConfig;
import com.brivano.ls.lib.nodes.dig.DigNode;

import timber.log.Timber;

import textfields.SegmentsTransformationMethod;

import dialogs.ConfirmationDialog;

import app.ui.base.BaseFragment;

public class DigMeasurandConfigurationFragment extends BaseFragment {

    /**
     * Filled by inject in onAttach, so injection must run before the ViewModelProvider call that
     * uses it.
     */
    @Inject
    public ViewModelFactory viewModelFactory;
    public SensorSettingsViewModel viewModel;

    public FragmentActivity activity;
    public DigMeasurandConfigurationBinding binding;
    /**
     * Segment count from the last successful command reply that carried one; it starts at 0 and is
     * appended to the success message.
     */
    public int numOfSegments;
    /**
     * The dialog is replaced in showProtocolSetupDialog; the reply observer always updates
     * whichever instance this field currently holds.
     */
    public ConfirmationDialog dialog;
    /**
     * Protocol that accept will send; kept in step with the checked radio button and with
     * measurandConfig.protocol.
     */
    public DigMeasurandConfig.MeasurandProtocol protocol;
    public DigMeasurandModel measurandConfig;
    /**
     * True when the view model already held a DigMeasurandModel; when false, the setup button
     * first calls setConfigForDigCustomCommand.
     */
    public boolean configExists;

    public static DigMeasurandConfigurationFragment getInstance() {
        return new DigMeasurandConfigurationFragment();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        activity = getActivity();
        ((AppComponent2) ((App) activity
                .getApplication()).getAppComponent()).inject(this);

        // Scoping the view model to the activity gives every settings fragment shown here the same
        // instance and the same sensorConfiguration.
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(
                SensorSettingsViewModel.class
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = DigMeasurandConfigurationBinding.inflate(inflater, container, false);

        SensorModel config = viewModel.sensorConfiguration;

        if (config instanceof DigMeasurandModel) {
            measurandConfig = (DigMeasurandModel) config;
            configExists = true;
        } else {
            // The default model has zero segments, the REGULAR protocol and the MEASURAND_SAAV
            // type. Storing it back means later edits are visible through
            // viewModel.sensorConfiguration.
            measurandConfig = new DigMeasurandModel("ConfigDig", App.context.getString(
                    R.string.manufacturer_measurand),
                    Integer.parseInt("0"), DigMeasurandConfig.MeasurandProtocol
                    .REGULAR, DigNode.TypeOfSensor.MEASURAND_SAAV, ConfigType
                    .SENSOR_CONFIG_DIGITAL);
            viewModel.sensorConfiguration = measurandConfig;
            configExists = false;
        }


        setUpView();

        return binding.getRoot();
    }

    private void setUpView() {

        // Both flags are set without checking them first, unlike the other two fragments.
        viewModel.setRalriNexEnabled(true);
        viewModel.enableSaveButton();

        binding.etNumberOfSegments.setTransformationMethod(new SegmentsTransformationMethod());

        dialog = new ConfirmationDialog(activity);

        // The 0 to 100 limits are passed as strings. The filter's isValid LiveData feeds
        // observeValidNumOfSegments, which shows the max-segments error or copies the parsed text
        // into the model.
        IntRangeFilter intFilter = new IntRangeFilter("0", "100");
        intFilter.isValid.observe(getViewLifecycleOwner(), this::observeValidNumOfSegments);

        binding.etNumberOfSegments.setFilters(new InputFilter[]{intFilter});

        if (measurandConfig != null) {
            // Any protocol other than REGULAR is shown as low power, with its note and info icon.
            if (measurandConfig.protocol == DigMeasurandConfig.MeasurandProtocol.REGULAR) {
                protocol = DigMeasurandConfig.MeasurandProtocol.REGULAR;
                binding.rbRegularProtocol.setChecked(true);
            } else {
                protocol = DigMeasurandConfig.MeasurandProtocol.LP;
                binding.rbLowPowerProtocol.setChecked(true);
                binding.tvLowPower.setVisibility(View.VISIBLE);
                binding.ivInfo.setVisibility(View.VISIBLE);
            }
            binding.etNumberOfSegments.setText(String.valueOf(measurandConfig.numOfSegments));
        }

        // Listeners are attached after the saved protocol is checked, so restoring the initial
        // state does not fire them.
        binding.rbLowPowerProtocol.setOnCheckedChangeListener(this::onLpProtocolChecked);
        binding.rbRegularProtocol.setOnCheckedChangeListener(this::onRegularProtocolChecked);

        binding.btnUpdateProtocol.setOnClickListener(this::onSetupButtonClick);

        viewModel.digCustomCmdMessageLiveData.observe(getViewLifecycleOwner(),
                this::observeCustomCommand);
    }

    /**
     * A newly created model is first handed to the view model for the custom command, then the
     * user is asked to confirm.
     */
    private void onSetupButtonClick(View v) {
        if (! configExists) {
            viewModel.setConfigForDigCustomCommand();
        }
        showProtocolSetupDialog();
    }

    /**
     * Only the checked event acts. Unchecking the other button fires that button's listener with
     * false, which is ignored. Clears isForTakingSample and stores the protocol in the shared
     * model.
     */
    private void onLpProtocolChecked(CompoundButton buttonView, boolean protocolChecked) {
        if (protocolChecked) {
            binding.tvLowPower.setVisibility(View.VISIBLE);
            binding.ivInfo.setVisibility(View.VISIBLE);
            protocol = DigMeasurandConfig.MeasurandProtocol.LP;
            binding.rbRegularProtocol.setChecked(false);
            viewModel.isForTakingSample = false;
            measurandConfig.protocol = protocol;
        }
    }

    private void onRegularProtocolChecked(CompoundButton buttonView, boolean protocolChecked) {
        if (protocolChecked) {
            binding.tvLowPower.setVisibility(View.GONE);
            binding.ivInfo.setVisibility(View.GONE);
            protocol = DigMeasurandConfig.MeasurandProtocol.REGULAR;
            binding.rbLowPowerProtocol.setChecked(false);
            viewModel.isForTakingSample = false;
            measurandConfig.protocol = protocol;
        }
    }

    /**
     * A fresh dialog is built each time so a progress bar, hidden buttons or the success listener
     * left from an earlier run do not carry over.
     */
    private void showProtocolSetupDialog() {
        dialog.dismiss();

        dialog = new ConfirmationDialog(activity);
        dialog.setTitleText(R.string.protocol_setup);
        dialog.setDescription(R.string.measurand_change_protocol_confirmation);
        dialog.setPositiveButton(R.string.accept, this::retryProtocolSetup);
        dialog.setNegativeButton(R.string.cancel, this::dismissProtocolDialog);
        dialog.show();
    }

    /**
     * Shows progress and hides both buttons, so the user cannot resend or cancel until the reply
     * arrives. The protocol code is mapped to its custom command code.
     */
    private void retryProtocolSetup(View v) {
        dialog.showProgressBar();
        dialog.setDescription(R.string.please_wait_this_process_might_take_a_while);
        dialog.showNegativeButton(false);
        dialog.showPositiveButton(false);

        // Sends the selected protocol to the sensor as a custom command
        viewModel.requestDigCustomCommand(DigNode.TypeOfSensor.MEASURAND_SAAV,
                DigCustomCommand.getCustomCmdCodeByCode(protocol.getCode()));
    }


    private void dismissProtocolDialog(View v) {
        dialog.dismiss();
    }

    private void dismissSuccessDialog(View v) {
        dialog.dismiss();
    }


    /**
     * On success the segment count is applied before the text is built, so a reply with 12
     * segments shows the success string followed by " 12". The result code is looked up and logged
     * at error level in both cases. A null message only closes the dialog.
     */
    private void observeCustomCommand(DigCustomCmdMessage msg) {
        if (msg != null) {
            if (msg.successCmd) {
                observeNumOfSegments(msg.measurandResultSegments);
                observeSuccessCommand(msg.successCmd);
            } else {
                observeSuccessCommand(false);
            }

            MeasurandResult result = MeasurandResult.getMeasurandResultWithCode(msg.resultCode);
            Timber.e(result.resultMessage);
        } else {
            dialog.dismiss();
        }
    }

    /**
     * A null count keeps the previous value, so the success message then repeats the old count.
     */
    private void observeNumOfSegments(Integer segments) {
        if (segments != null) {
            numOfSegments = segments;
            measurandConfig.numOfSegments = numOfSegments;
            binding.etNumberOfSegments.setText(String.valueOf(segments));
        }
    }

    /**
     * Both outcomes end with a single accept button that only closes the dialog.
     */
    private void observeSuccessCommand(Boolean result) {
        if (result) {
           dialog.setTitleText(R.string.setup_success);

           String text = getResources().getString(R.string.protocol_configured_successfully);
           String description = text + " " + numOfSegments;
           dialog.setDescription(description);
        } else {
            dialog.setTitleText(R.string.setup_failed);
            dialog.setDescription(R.string.protocol_configuration_failed);
        }
        dialog.hideProgressBar();
        dialog.showNegativeButton(false);
        dialog.showPositiveButton(true);
        dialog.setPositiveButton(R.string.accept, this::dismissSuccessDialog);
    }

    /**
     * Valid text is parsed into the model; invalid text shows the max-segments error and leaves
     * the model unchanged.
     */
    private void observeValidNumOfSegments(Boolean isValid) {
        if (!isValid) {
            binding.etNumberOfSegments.setError(getResources().getString(
                    R.string.max_segments_value));
        } else if (measurandConfig != null){
            measurandConfig.numOfSegments = Integer.parseInt(binding.etNumberOfSegments.getText().toString());
        }
    }
}
