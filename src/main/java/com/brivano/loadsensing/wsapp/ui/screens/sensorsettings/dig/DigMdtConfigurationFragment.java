/*
 * Shows one switch bound to the samplingEnabled flag of a DigMdtModel and keeps that model as the
 * shared view model's sensorConfiguration. onAttach obtains the activity-scoped
 * SensorSettingsViewModel. onCreateView then picks or creates the model, enables saving and wires
 * the switch. The switch listener writes straight into the model, so the view model sees the
 * change without a separate copy step.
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

import app.databinding.DigMdtConfigurationBinding;
import app.di.AppComponent2;
import app.sensor.config.DigMdtModel;
import app.sensor.settings.SensorSettingsViewModel;
import app.ui.base.BaseFragment;
import app.ui.helpers.ViewModelFactory;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.nodes.dig.DigNode;

import javax.inject.Inject;

/**
 * Screen for the MDT digital sensor. Its only setting is whether the node samples the sensor,
 * edited in the DigMdtModel shared through SensorSettingsViewModel.
 */
public class DigMdtConfigurationFragment extends BaseFragment {

    /**
     * Gives a newly created model its label and sensor type.
     */
    public static final DigNode.TypeOfSensor typeOfSensor = DigNode.TypeOfSensor.MDT;

    @Inject
    public ViewModelFactory viewModelFactory;
    public SensorSettingsViewModel viewModel;
    public FragmentActivity activity;
    public DigMdtConfigurationBinding binding;
    /**
     * After onCreateView this is the same object as viewModel.sensorConfiguration, so edits made
     * through it reach the shared view model.
     */
    public DigMdtModel config;

    public static DigMdtConfigurationFragment getInstance() {
        return new DigMdtConfigurationFragment();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        ((AppComponent2) ((App) activity.getApplication()).getAppComponent()).inject(this);
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(SensorSettingsViewModel.class);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DigMdtConfigurationBinding.inflate(inflater, container, false);

        // A stored MDT model is edited in place; any other model is replaced by a new one with
        // sampling on.
        SensorModel model = viewModel.sensorConfiguration;
        if (model instanceof DigMdtModel) {
            config = (DigMdtModel) model;
        } else {
            config = new DigMdtModel("ConfigDig", typeOfSensor.getLabel(), true, typeOfSensor,
                    ConfigType.SENSOR_CONFIG_DIGITAL);
            viewModel.sensorConfiguration = config;
        }

        // Both calls run on every view creation, whether the model was found or created, so saving
        // is offered even if the switch is never touched.
        viewModel.setRalriNexEnabled(true);
        viewModel.enableSaveButton();

        // The stored state is applied before the listener is attached, so restoring it does not
        // write back into the model.
        binding.swEnabled.setChecked(config.samplingEnabled);
        binding.swEnabled.setOnCheckedChangeListener(this::onEnabledChecked);
        return binding.getRoot();
    }

    private void onEnabledChecked(CompoundButton buttonView, boolean isChecked) {
        config.samplingEnabled = isChecked;
    }
}
