/*
 * Sets up the configuration screen for the YIELDPOINT digital sensor. It makes sure the
 * activity-wide SensorSettingsViewModel holds a GenericSensorModel, then turns on the view model's
 * flags. It sets no values, listeners or observers on its own layout.
 */
package com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.sensor.config.GenericSensorModel;
import app.sensor.settings.SensorSettingsViewModel;
import app.ui.helpers.ViewModelFactory;
import app.di.AppComponent;
import app.databinding.FragmentDigYieldpointConfigurationBinding;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.ls.lib.nodes.dig.DigNode;

import javax.inject.Inject;

import app.ui.base.BaseFragment;

public class DigYieldpointConfigurationFragment extends BaseFragment
{
    public FragmentDigYieldpointConfigurationBinding binding;
    public SensorSettingsViewModel viewModel;
    public FragmentActivity activity;


    @Inject
    public ViewModelFactory viewModelFactory;


    public DigYieldpointConfigurationFragment()
    {

    }

    public static DigYieldpointConfigurationFragment getInstance()
    {
        return new DigYieldpointConfigurationFragment();
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        activity = getActivity();
        ((AppComponent) ((App) activity.getApplication()).getAppComponent()).inject(this);
        // The factory is injected on the line above, so injection must come first. The view model
        // is scoped to the activity and shared with the other settings fragments.
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(SensorSettingsViewModel.class);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentDigYieldpointConfigurationBinding.inflate(inflater, container, false);


        // An existing GenericSensorModel is left in place, so configuration kept from an earlier
        // view survives.
        if (viewModel.sensorConfiguration instanceof GenericSensorModel)
        {
            GenericSensorModel config = (GenericSensorModel) viewModel.sensorConfiguration;
        }
        else
        {
            // Otherwise a new model for the YIELDPOINT type is created with the digital sensor
            // config type and stored in the view model.
            GenericSensorModel config = new GenericSensorModel(
                    "ConfigDig",
                    App.context.getString(R.string.manufacturer_yieldpoint),
                    DigNode.TypeOfSensor.YIELDPOINT, com.brivano.loadsensing.wsapp.models.ConfigType.SENSOR_CONFIG_DIGITAL);
            viewModel.sensorConfiguration = config;
        }


        setUpView();
        return binding.getRoot();
    }

    private void setUpView()
    {
        // Whenever this screen is shown, the flag is forced on and the save button is enabled, the
        // same as on the SISGEO_V3 screen.
        if (!viewModel.ralriNexEnabledLiveData.getValue())
        {
            viewModel.setRalriNexEnabled(true);
        }

        if (!viewModel.saveEnabledLiveData.getValue())
        {
            viewModel.enableSaveButton();
        }
    }
}
