/*
 * Shows one switch that turns a laser sensor configuration on or off, where that configuration is
 * held by the activity-scoped SensorSettingsViewModel. onAttach injects the factory and fetches
 * that shared view model, so it has to run before onCreateView. onCreateView then casts the view
 * model's sensorConfiguration to LaserTil90eSensorConfig and binds it. setUpViews reports the done
 * and ralriNex states once, and after that each switch change writes only into the shared config
 * object.
 */
package com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.lasertil90;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;

import app.ui.base.BaseFragment;

import app.databinding.LaserTil90ConfigurationBinding;

import app.di.AppComponent2;

import app.ui.helpers.ViewModelFactory;

import javax.inject.Inject;

import laserconfig.LaserTil90eSensorConfig;

import app.sensor.settings.SensorSettingsViewModel;

public class LaserTil90eConfigurationFragment extends BaseFragment {

    public LaserTil90ConfigurationBinding binding;
    /**
     * The same object as viewModel.sensorConfiguration, so edits made here change the shared
     * configuration directly.
     */
    public LaserTil90eSensorConfig sensorConfig;
    public FragmentActivity activity;


 // --------------------------------------------------------------------------
    //                        VIEW MODEL
    // --------------------------------------------------------------------------
    @Inject
    public ViewModelFactory viewModelFactory;
    public SensorSettingsViewModel viewModel;


    // --------------------------------------------------------------------------
    //                        LIFE CYCLE
    // --------------------------------------------------------------------------

    public LaserTil90eConfigurationFragment() {
    }

    public static LaserTil90eConfigurationFragment getInstance() {
        LaserTil90eConfigurationFragment f = new LaserTil90eConfigurationFragment();
        return f;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        // Casts the application to App and its component to AppComponent2; inject fills
        // viewModelFactory, which the ViewModelProvider call below needs.
        AppComponent2 appComponent = (AppComponent2) ((App) activity.getApplication()).getAppComponent();
        appComponent.inject(this);

        //Get only once sensorSettingsViewModel so it is the same for all fragments
        viewModel = new ViewModelProvider(activity,
                viewModelFactory).get(SensorSettingsViewModel.class);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = LaserTil90ConfigurationBinding.inflate(inflater, container, false);
        // Throws ClassCastException if the view model holds a configuration of another type.
        sensorConfig = (LaserTil90eSensorConfig) viewModel.sensorConfiguration;
        setUpViews();
        return binding.getRoot();
    }



    // --------------------------------------------------------------------------
    //                        BUSINESS LOGIC
    // --------------------------------------------------------------------------

   private void setUpViews() {
       // Both states are taken from the configuration as it stands when the view is built.
       viewModel.setDoneEnabled(
               viewModel.checkConfig()
       );
       viewModel.setRalriNexEnabled(sensorConfig.ralriNexEnabled);

       // Set before the listener is registered, so this initial value does not call
       // onSwitchChanged.
       binding.swEnabled.setChecked(sensorConfig.enabled);
       binding.swEnabled.setOnCheckedChangeListener(
               (compoundButton, isChecked) -> onSwitchChanged(compoundButton, isChecked)
       );
    }

    /**
     * Only the enabled flag changes here; the view model's done and ralriNex states are not
     * recomputed.
     */
    private void onSwitchChanged(CompoundButton compoundButton, boolean b) {
        sensorConfig.enabled = b;
    }

}
